/*
 * Linear layout built for a SlidingMenu that claims every touch event reaching it, so touches on
 * it never fall through to views behind.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import m.framework.ui.widget.slidingmenu.SlidingMenu;

public class ConsumeTouchLinearLayout extends LinearLayout {
	final SlidingMenu menu;
	
	public ConsumeTouchLinearLayout(SlidingMenu menu, Context context) {
		super(context);
		this.menu = menu;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning true consumes the event, including ACTION_DOWN, so the rest of the gesture is
		// delivered here.
		return true;
	}
}
