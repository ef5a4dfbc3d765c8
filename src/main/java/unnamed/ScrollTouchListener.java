/*
 * Touch listener that asks the activity's scroll view not to intercept the gesture, so the touched
 * view can scroll itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.example.dezhiwkc.user.OpenMemberActivity;

public class ScrollTouchListener implements View.OnTouchListener {
    final OpenMemberActivity activity;

    public ScrollTouchListener(OpenMemberActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View view, MotionEvent event) {
        // The request is made on every event, including the first down event, so it is in place
        // before the scroll view would intercept. Returning false leaves normal handling to the
        // touched view.
        OpenMemberActivity.getScrollView(this.activity).requestDisallowInterceptTouchEvent(true);
        return false;
    }
}
