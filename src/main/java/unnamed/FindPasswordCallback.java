/*
 * Receives the result of a find-password request for FindPasswordActivity. A reply that
 * JsonForFindPassword decodes as a success posts message 666 to activity.handler;
 * FindPasswordHandler reacts to 666 with a success toast and a return to LoginActivity. Otherwise
 * the decoded message is shown. Failures show the formatted error, and every outcome closes the
 * loading dialog.
 */
package unnamed;

import com.example.dezhiwkc.jsonfor.JsonForFindPassword;
import com.example.dezhiwkc.login.FindPasswordActivity;
import com.example.dezhiwkc.net.Err;
import com.example.dezhiwkc.net.PostManager;
import com.example.dezhiwkc.utils.P;
import com.example.dezhiwkc.utils.TispToastFactory;

public class FindPasswordCallback implements PostManager.ICallBack {
	final FindPasswordActivity activity;

	public FindPasswordCallback(FindPasswordActivity activity) {
		this.activity = activity;
	}

	/**
	 * Shows the formatted error and closes the loading dialog.
	 */
	@Override
	public void onFailed(Integer error) {
		TispToastFactory.getToast(activity, Err.formatError(error)).show();
		if(FindPasswordActivity.getLoadingDialog(activity) != null) {
			FindPasswordActivity.getLoadingDialog(activity).close();
		}
	}

	@Override
	public void onSuccess(String result) {
		P.systemOut("找回密码----》" + result);
        JsonForFindPassword jsonForFindPassword = new JsonForFindPassword();
        if(jsonForFindPassword.decodeVido(result)) {
        	// Both branches call close() directly, so this method expects getLoadingDialog to
        	// return a dialog.
        	activity.handler.sendEmptyMessage(666);
        	FindPasswordActivity.getLoadingDialog(activity).close();
        } else {
        	TispToastFactory.getToast(activity, jsonForFindPassword.getmMessage()).show();
        	FindPasswordActivity.getLoadingDialog(activity).close();
        }
	}
}
