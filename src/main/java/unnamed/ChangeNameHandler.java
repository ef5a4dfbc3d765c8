/*
 * Runs on the activity's handler: message 365 opens LoginActivity and finishes the nickname
 * screen, and any other code is ignored.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.example.dezhiwkc.login.LoginActivity;
import com.example.dezhiwkc.user.ChangeNameActivity;

public class ChangeNameHandler extends Handler {
	final ChangeNameActivity activity;

	public ChangeNameHandler(ChangeNameActivity activity) {// 强制登陆
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 365:
			Intent intent365 = new Intent(activity, LoginActivity.class);
			activity.startActivity(intent365);
			// Finishing after startActivity removes this screen, so pressing back from login does
			// not return to it.
			activity.finish();
			break;
		default:
			break;
		}

	}

}
