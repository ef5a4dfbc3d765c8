/*
 * Frame layout for a SlidingMenu that takes every touch away from its children while
 * SlidingMenu.c(menu) is false, and otherwise uses default FrameLayout interception.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import m.framework.ui.widget.slidingmenu.SlidingMenu;

public class InterceptFrameLayout extends FrameLayout {
	final SlidingMenu menu;
	
	public InterceptFrameLayout(SlidingMenu menu, Context context) {
		super(context);
		this.menu = menu;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Returning true steals the gesture from child views.
		if (!SlidingMenu.c(menu))
			return true;
		return super.onInterceptTouchEvent(ev);
	}
	
	
}
