/*
 * On each timer tick, posts a what = 1 message to the register activity's handler, so the work
 * runs on the handler's thread instead of the Timer's.
 */
package unnamed;

import android.os.Message;

import com.example.dezhiwkc.login.RegisterActivity;

import java.util.TimerTask;

public class RegisterCountdownTask extends TimerTask {

	final RegisterActivity activity;

	RegisterCountdownTask(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Message message = new Message();
		message.what = 1;
		activity.handler.sendMessage(message);
	}
}
