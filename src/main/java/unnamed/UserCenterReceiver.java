package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.dezhiwkc.user.UserCenterActivity;

/**
 * Registered receivers get an empty onReceive, so broadcasts reaching it have no effect.
 */
public class UserCenterReceiver extends BroadcastReceiver {
    final UserCenterActivity userCenterActivity;

    public UserCenterReceiver(UserCenterActivity userCenterActivity) {
        this.userCenterActivity = userCenterActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }

}
