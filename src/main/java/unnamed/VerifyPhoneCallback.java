/*
 * Handles the phone-verification reply. A transport failure shows the formatted error code. A
 * received reply first closes the loading dialog and is then judged by whether its raw text
 * contains 成功.
 */
package unnamed;

import com.example.dezhiwkc.jsonfor.JsonForSms;
import com.example.dezhiwkc.login.VerifyActivity;
import com.example.dezhiwkc.net.Err;
import com.example.dezhiwkc.net.PostManager;
import com.example.dezhiwkc.utils.P;
import com.example.dezhiwkc.utils.TispToastFactory;

public class VerifyPhoneCallback implements PostManager.ICallBack {

	final VerifyActivity activity;

	public VerifyPhoneCallback(VerifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailed(Integer errcode) {
		TispToastFactory.getToast(activity, Err.formatError(errcode)).show();
		if (VerifyActivity.getLoadingDialog(activity) != null) {
			VerifyActivity.getLoadingDialog(activity).close();
		}
	}

	@Override
	public void onSuccess(String result) {
		P.systemOut("验证手机号----->" + result);
		if (VerifyActivity.getLoadingDialog(activity) != null) {
			VerifyActivity.getLoadingDialog(activity).close();
		}
		// A substring test on the raw text decides success, not a decoded JSON field; on a match
		// the screen finishes.
		if (result.contains("成功")) {
			TispToastFactory.getToast(activity, "验证成功").show();
			activity.finish();
		} else {
			JsonForSms mJsonForSms = new JsonForSms();
			// Otherwise the reply is decoded only to get its message, and decodeVido's boolean
			// result is not used.
			mJsonForSms.decodeVido(result);
			TispToastFactory.getToast(activity, mJsonForSms.getMsg()).show();
		}
	}
}
