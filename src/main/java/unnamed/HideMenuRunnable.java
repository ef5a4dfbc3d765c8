/*
 * Runnable posted by HideOnLayoutListener that hides the listener's SlidingMenu when it runs.
 */
package unnamed;

class HideMenuRunnable implements Runnable {
	final HideOnLayoutListener listener;
	
	HideMenuRunnable(HideOnLayoutListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void run() {
		listener.menu.hideMenu();
	}
}
