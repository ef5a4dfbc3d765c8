/*
 * Touch listener that hides the grade menu on any touch of its view. It returns false so the event
 * is not consumed and the view still handles its own clicks and scrolls.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.example.dezhiwkc.user.UserInfoActivity;

public class UserInfoTouchListener implements View.OnTouchListener {
    final UserInfoActivity userInfoActivity;

    public UserInfoTouchListener(UserInfoActivity userInfoActivity) {
        this.userInfoActivity = userInfoActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        UserInfoActivity.callHideGradeMenu(userInfoActivity);
        return false;
    }

}
