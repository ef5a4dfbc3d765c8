package unnamed;

class HideMenuRunnable implements Runnable {
	final HideOnLayoutListener listener;
	
	HideMenuRunnable(HideOnLayoutListener h) {
		listener = h;
	}
	
	@Override
	public void run() {
		listener.menu.hideMenu();
	}
}
