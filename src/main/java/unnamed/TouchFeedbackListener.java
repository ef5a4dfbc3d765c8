/*
 * Touch listener that swaps a view's background: it uses resource a from SlidingMenu.b(menu) on
 * press, and resource b on release or cancel.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import m.framework.ui.widget.slidingmenu.SlidingMenu;

public class TouchFeedbackListener implements View.OnTouchListener {
	final SlidingMenu menu;
	
	public TouchFeedbackListener(SlidingMenu menu) {
		this.menu = menu;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				v.setBackgroundResource(SlidingMenu.b(menu).a);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				v.setBackgroundResource(SlidingMenu.b(menu).b);
				break;
		}
		// Returning false leaves the event unconsumed, so the view's own touch and click handling
		// still runs.
		return false;
	}
}
