/*
 * Timer tick for the bind-screen SMS countdown: each run posts a message with what = 1, the code
 * OpenRelateHandler treats as one elapsed second, to the activity's handler.
 */
package unnamed;

import android.os.Message;

import com.example.dezhiwkc.login.OpenRelateActivity;

import java.util.TimerTask;

/**
 * 倒计时任务,每次执行向Handler发送消息<br>
 **/
public class OpenRelateCountdownTask extends TimerTask
{
	final OpenRelateActivity activity;
	OpenRelateCountdownTask(OpenRelateActivity activity)
	{
		this.activity = activity;
	}
	public void run()
	{
		Message msg = new Message();
		msg.what = 1;
		activity.handler.sendMessage( msg );
	}

}
