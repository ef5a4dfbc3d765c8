/*
 * Each what = 1 message lowers the activity's countdown by one and shows the seconds left on the
 * code button. If the count starts at N, the first tick shows N−1 and the Nth tick reaches 0. At 0
 * the task and timer are cancelled, the count is reset to its total, and the button gets back its
 * label, white colour and enabled state.
 */
package unnamed;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import com.example.dezhiwkc.login.VerifyActivity;

public class VerifyCountdownHandler extends Handler {

	final VerifyActivity activity;

	public VerifyCountdownHandler(VerifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			VerifyActivity.setCountdown(activity, VerifyActivity.getCountdown(activity) - 1);
			VerifyActivity.getCodeView(activity).setText(VerifyActivity.getCountdown(activity) + "s后重新获取");
			if (VerifyActivity.getCountdown(activity) == 0) {
				// The timers are cancelled and the count reset only when a task exists; the button
				// is restored either way.
				if (VerifyActivity.getTimerTask(activity) != null) {
					VerifyActivity.getTimerTask(activity).cancel();
					VerifyActivity.getTimer(activity).cancel();
					VerifyActivity.setCountdown(activity, VerifyActivity.getCountdownTotal(activity));
				}
				VerifyActivity.getCodeView(activity).setText("获取验证码");
				VerifyActivity.getCodeView(activity).setTextColor(Color.parseColor("#FFFFFF"));
				VerifyActivity.getCodeView(activity).setEnabled(true);
			}
			break;
		}
	}
}
