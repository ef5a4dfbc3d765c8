package unnamed;

import m.framework.ui.widget.slidingmenu.SlidingMenu;

class ScrollRunnable implements Runnable {
	final ScrollOnLayoutListener listener;
	
	ScrollRunnable(ScrollOnLayoutListener s) {
		listener = s;
	}
	
	@Override
	public void run() {
		SlidingMenu.d(listener.menu).scrollTo(SlidingMenu.e(listener.menu), 0);
	}
}
