/*
 * Runnable posted by MenuItemClickListener that hides the listener's SlidingMenu when it runs.
 */
package unnamed;

class MenuHideRunnable implements Runnable {
	final MenuItemClickListener listener;
	
	MenuHideRunnable(MenuItemClickListener clickListener) {
		listener = clickListener;
	}
	
	@Override
	public void run() {
		listener.menu.hideMenu();
	}
}
