package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.dezhiwkc.user.UserCenterActivity;

/**
 * SHARED_GETMEMBER receiver: asks the server for the person info again, so a granted share gift shows.
 */
public class UserCenterReceiver extends BroadcastReceiver {
    final UserCenterActivity userCenterActivity;

    public UserCenterReceiver(UserCenterActivity userCenterActivity) {
        this.userCenterActivity = userCenterActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        UserCenterActivity.invokeRequestPersonInfo(userCenterActivity);
    }

}
