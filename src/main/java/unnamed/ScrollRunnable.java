/*
 * Runnable that scrolls the view from SlidingMenu.d(menu) horizontally to the offset from
 * SlidingMenu.e(menu), with a vertical position of 0.
 */
package unnamed;

import m.framework.ui.widget.slidingmenu.SlidingMenu;

class ScrollRunnable implements Runnable {
	final ScrollOnLayoutListener listener;
	
	ScrollRunnable(ScrollOnLayoutListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void run() {
		SlidingMenu.d(listener.menu).scrollTo(SlidingMenu.e(listener.menu), 0);
	}
}
