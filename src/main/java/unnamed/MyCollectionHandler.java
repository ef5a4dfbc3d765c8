/*
 * Runs messages for MyCollectionActivity: 100 refreshes the activity's views, 365 opens
 * LoginActivity and finishes the activity, and other codes are ignored.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.example.dezhiwkc.collection_watch.MyCollectionActivity;
import com.example.dezhiwkc.login.LoginActivity;

public class MyCollectionHandler extends Handler {
    final MyCollectionActivity activity;

    public MyCollectionHandler(MyCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                MyCollectionActivity.updateViews(activity);
                break;
            case 365:
                // 跳转到登录界面
                Intent lg = new Intent(activity, LoginActivity.class);
                // Finishing the activity after starting the login screen removes it from the back
                // stack, so back navigation does not return to it.
                activity.startActivity(lg);
                activity.finish();
                break;

            default:
                break;
        }
    }
}
