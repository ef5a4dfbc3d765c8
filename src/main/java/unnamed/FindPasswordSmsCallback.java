/*
 * Handles the reply to a request for a find-password verification code. On a successful JsonForSms
 * decode it posts 555, greys out and disables the code button, and starts a daemon Timer that runs
 * a new FindPasswordCountdownTask at once and then every second. Otherwise it shows the decoded
 * message. Both success and refusal close the loading dialog, and they and onFailed all set the
 * activity's can-send flag back to true.
 */
package unnamed;

import com.example.dezhiwkc.R;
import com.example.dezhiwkc.jsonfor.JsonForSms;
import com.example.dezhiwkc.login.FindPasswordActivity;
import com.example.dezhiwkc.net.Err;
import com.example.dezhiwkc.net.PostManager;
import com.example.dezhiwkc.utils.P;
import com.example.dezhiwkc.utils.TispToastFactory;

import java.util.Timer;

public class FindPasswordSmsCallback implements PostManager.ICallBack {
	final FindPasswordActivity activity;

	public FindPasswordSmsCallback(FindPasswordActivity activity) {
		this.activity = activity;
	}

	/**
	 * On a transport failure only the send flag is reset; the button keeps its current state,
	 * since it is disabled only on success.
	 */
	@Override
	public void onFailed(Integer error) {
		TispToastFactory.getToast(activity, Err.formatError(error)).show();
		FindPasswordActivity.getLoadingDialog(activity).close();
		FindPasswordActivity.setCanSendCode(activity, true);
	}

	@Override
	public void onSuccess(String result) {
		P.systemOut("获取找回密码的验证码 ==> " + result);
        JsonForSms jsonForSms = new JsonForSms();
        if (jsonForSms.decodeVido(result)) {
        	activity.handler.sendEmptyMessage(555);
        	// The button stays disabled until FindPasswordCountdownHandler reaches zero and re-enables
        	// it.
        	FindPasswordActivity.getCodeButtonView(activity).setEnabled(false);
			FindPasswordActivity.getCodeButtonView(activity)
					.setTextColor(activity.getResources()
							.getColor(R.color.light));
			FindPasswordActivity.getCodeButtonView(activity).setBackgroundResource(
					R.drawable.real_button_bg_gray_button);
			// new Timer(true) creates a daemon timer thread. The timer and the task are stored on
			// the activity so that FindPasswordCountdownHandler can cancel both when the count
			// hits zero.
			FindPasswordActivity.setCountdownTimer(activity, new Timer(true));
			FindPasswordActivity.setCountdownTask(activity, new FindPasswordCountdownTask(activity));
			// With delay 0 and period 1000 ms the first tick fires at once. So with N seconds
			// remaining, the label shows N-1 immediately and reaches 0 about N-1 seconds later.
			FindPasswordActivity.getCountdownTimer(activity)
					.schedule(FindPasswordActivity.getCountdownTask(activity), 0, 1000);
			if(FindPasswordActivity.getLoadingDialog(activity) != null) {
	    		FindPasswordActivity.getLoadingDialog(activity).close();
	    	}
        } else {
        	TispToastFactory.getToast(activity, jsonForSms.getMsg()).show();
        	if(FindPasswordActivity.getLoadingDialog(activity) != null) {
	    		FindPasswordActivity.getLoadingDialog(activity).close();
	    	}
        }
    	// This line runs after both branches, so canSendCode is true again whether or not the
    	// server accepted the request.
    	FindPasswordActivity.setCanSendCode(activity, true);
	}
}
