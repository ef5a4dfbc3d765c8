/*
 * Routes messages for the password screen. Message 200 restarts from SplashActivity and finishes
 * both this screen and the SettingActivity instance, 365 opens LoginActivity, and other codes do
 * nothing.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.example.dezhiwkc.SplashActivity;
import com.example.dezhiwkc.login.LoginActivity;
import com.example.dezhiwkc.user.ChangePasswordActivity;
import com.example.dezhiwkc.user.SettingActivity;

public class ChangePasswordHandler extends Handler {

	final ChangePasswordActivity activity;

	public ChangePasswordHandler(ChangePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 200:
			activity.startActivity(new Intent(activity, SplashActivity.class));
			activity.finish();
			// SettingActivity.instances must be non-null here, or this throws after the splash
			// screen has already been started.
			SettingActivity.instances.finish();
			break;
		case 365:
			Intent intent365 = new Intent(activity, LoginActivity.class);
			activity.startActivity(intent365);
			activity.finish();
			break;
		default:
			break;
		}

	}

}
