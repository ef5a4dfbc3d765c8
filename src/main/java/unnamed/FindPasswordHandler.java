/*
 * Reacts to status codes posted to FindPasswordActivity. For 666 it shows a success toast, opens
 * LoginActivity and finishes the current screen. For 555 it only confirms that the verification
 * code was sent.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.example.dezhiwkc.login.FindPasswordActivity;
import com.example.dezhiwkc.login.LoginActivity;
import com.example.dezhiwkc.utils.TispToastFactory;

public class FindPasswordHandler extends Handler {
	final FindPasswordActivity activity;

	public FindPasswordHandler(FindPasswordActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// 666 is sent by FindPasswordCallback on success and 555 by FindPasswordSmsCallback. Other
		// codes are ignored.
		switch (msg.what) {
		case 666:
			TispToastFactory.getToast(activity, "找回密码成功").show();
			Intent intent = new Intent(activity, LoginActivity.class);
			activity.startActivity(intent);
			// finish() removes the find-password screen from the back stack, so pressing back from
			// LoginActivity does not return to it.
			activity.finish();
			break;
		case 555:
			TispToastFactory.getToast(activity, "验证码发送成功,请注意查收").show();
			break;
		default:
		}
	}
}
