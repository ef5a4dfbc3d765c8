/*
 * Handles the reply to a verification-code request. On a decoded success it disables and greys the
 * code button and starts a daemon Timer. The Timer runs a VerifyCountdownTask at once and then
 * every second, and VerifyCountdownHandler uses those ticks to count down and later re-enable the
 * button. Every path sets the can-send flag back to true.
 */
package unnamed;

import com.example.dezhiwkc.R;
import com.example.dezhiwkc.jsonfor.JsonForSms;
import com.example.dezhiwkc.login.VerifyActivity;
import com.example.dezhiwkc.net.Err;
import com.example.dezhiwkc.net.PostManager;
import com.example.dezhiwkc.utils.P;
import com.example.dezhiwkc.utils.TispToastFactory;

import java.util.Timer;

public class VerifyCodeCallback implements PostManager.ICallBack {

	final VerifyActivity activity;

	public VerifyCodeCallback(VerifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailed(Integer errcode) {
		TispToastFactory.getToast(activity, Err.formatError(errcode)).show();
		if (VerifyActivity.getLoadingDialog(activity) != null) {
			VerifyActivity.getLoadingDialog(activity).close();
		}
		// Re-allowing sends after a transport failure lets the user try again at once.
		VerifyActivity.setCanSendCode(activity, true);
	}

	@Override
	public void onSuccess(String result) {
		P.systemOut("获取验证码 ==> " + result);
		JsonForSms mJsonForSms = new JsonForSms();
		if (mJsonForSms.decodeVido(result)) {
			VerifyActivity.getCodeView(activity).setEnabled(false);
			VerifyActivity.getCodeView(activity).setTextColor(activity.getResources().getColor(R.color.font_grey));
			TispToastFactory.getToast(activity, "发送成功,请注意查收").show();
			// Timer and task are stored on the activity so the countdown handler can cancel both
			// when the count reaches zero.
			VerifyActivity.setTimer(activity, new Timer(true));
			VerifyActivity.setTimerTask(activity, new VerifyCountdownTask(activity));
			VerifyActivity.getTimer(activity).schedule(VerifyActivity.getTimerTask(activity), 0, 1000);
			if (VerifyActivity.getLoadingDialog(activity) != null) {
				VerifyActivity.getLoadingDialog(activity).close();
			}
		} else {
			TispToastFactory.getToast(activity, mJsonForSms.getMsg()).show();
			if (VerifyActivity.getLoadingDialog(activity) != null) {
				VerifyActivity.getLoadingDialog(activity).close();
			}
		}
		// The flag is reset on accepted and rejected replies alike; during a countdown the
		// disabled button is what blocks another request.
		VerifyActivity.setCanSendCode(activity, true);
	}
}
