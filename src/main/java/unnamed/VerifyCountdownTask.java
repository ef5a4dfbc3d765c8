/*
 * Each timer tick posts a what = 1 message to the verify activity's handler, which runs the
 * countdown step on its own thread.
 */
package unnamed;

import android.os.Message;

import com.example.dezhiwkc.login.VerifyActivity;

import java.util.TimerTask;

public class VerifyCountdownTask extends TimerTask {

	final VerifyActivity activity;

	VerifyCountdownTask(VerifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Message message = new Message();
		message.what = 1;
		VerifyActivity.getHandler(activity).sendMessage(message);
	}
}
