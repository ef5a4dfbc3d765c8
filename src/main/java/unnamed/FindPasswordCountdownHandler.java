/*
 * Handler that moves the find-password code-button countdown forward by one second for each
 * message 1 that FindPasswordCountdownTask posts, and shows the remaining count on the button.
 * Because it is built with the no-argument Handler constructor, it runs on the Looper of the
 * thread that created the task. Once the count reaches zero, the button is restored so a new code
 * can be requested.
 */
package unnamed;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import com.example.dezhiwkc.R;
import com.example.dezhiwkc.login.FindPasswordActivity;

class FindPasswordCountdownHandler extends Handler {
	final FindPasswordCountdownTask timerTask;

	FindPasswordCountdownHandler(FindPasswordCountdownTask timerTask) {
		super();
		this.timerTask = timerTask;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// For example, with 2 seconds left, the first message shows "1s后重新获取" and the second
		// reaches 0, which triggers the reset below.
		case 1:
			FindPasswordActivity.setRemainingSeconds(timerTask.activity,
					FindPasswordActivity.getRemainingSeconds(timerTask.activity)-1);
			FindPasswordActivity.getCodeButtonView(timerTask.activity).setText(
					FindPasswordActivity.getRemainingSeconds(timerTask.activity) + "s后重新获取");
			// At zero the task and its timer are cancelled and the counter reset to the maximum, so
			// the next send starts a full countdown.
			if(FindPasswordActivity.getRemainingSeconds(timerTask.activity) == 0) {
				// Cancelling and resetting happen only when a task is stored on the activity; the
				// button text, colour, background and enabled state are restored either way.
				if(FindPasswordActivity.getCountdownTask(timerTask.activity) != null) {
					FindPasswordActivity.getCountdownTask(timerTask.activity).cancel();
					FindPasswordActivity.getCountdownTimer(timerTask.activity).cancel();
					FindPasswordActivity.setRemainingSeconds(timerTask.activity,
							FindPasswordActivity.getMaxCountdown(timerTask.activity));
				}
				FindPasswordActivity.getCodeButtonView(timerTask.activity).setText("获取验证码");
				FindPasswordActivity.getCodeButtonView(timerTask.activity).setTextColor(Color.parseColor("#FFFFFF"));
				FindPasswordActivity.getCodeButtonView(timerTask.activity)
				.setBackgroundResource(R.drawable.register_code_button_bg);
				// Re-enabled only here, matching the disable in FindPasswordSmsCallback.
				FindPasswordActivity.getCodeButtonView(timerTask.activity).setEnabled(true);
			}
			break;
		default:
		}
		super.handleMessage(msg);
	}
}
