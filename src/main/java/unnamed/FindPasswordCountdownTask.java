/*
 * A TimerTask that posts message 1 to its own FindPasswordCountdownHandler each time it runs.
 * FindPasswordSmsCallback schedules it every 1000 ms, so each tick updates the countdown on the
 * handler's thread rather than on the timer thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.example.dezhiwkc.login.FindPasswordActivity;

import java.util.TimerTask;

public class FindPasswordCountdownTask extends TimerTask {
	final FindPasswordActivity activity;

	FindPasswordCountdownTask(FindPasswordActivity activity) {
		super();
		this.activity = activity;
	}

	Handler countdownHandler = new FindPasswordCountdownHandler(this);

	@Override
	public void run() {
		Message msg = new Message();
		msg.what = 1;
		countdownHandler.sendMessage(msg);
	}
}
