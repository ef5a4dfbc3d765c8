/*
 * Dialog button handler that skips the offered update by closing the dialog and sending message 77
 * to the splash handler.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Message;

import com.example.dezhiwkc.SplashActivity;

public class CancelUpdateClickListener implements DialogInterface.OnClickListener {

	final SplashActivity activity;

	public CancelUpdateClickListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 暂时不更新版本
		dialog.dismiss();
		    // Code 77 makes SplashHandler carry on with start-up as if no upgrade were needed.
		    Message msg = new Message();
		    msg.what = 77;
		   SplashActivity.getSplashHandler(activity).sendMessage(msg);
	}
}
