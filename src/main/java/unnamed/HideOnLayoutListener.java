/*
 * Hides a SlidingMenu once, after its next layout pass: the listener unregisters itself, then
 * posts HideMenuRunnable to the menu's queue.
 */
package unnamed;

import android.view.ViewTreeObserver;

import m.framework.ui.widget.slidingmenu.SlidingMenu;

public class HideOnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final SlidingMenu menu;
	
	public HideOnLayoutListener(SlidingMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onGlobalLayout() {
		// Removing itself first keeps the hide from repeating on every later layout.
		menu.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		menu.post(new HideMenuRunnable(this));
	}
}
