/*
 * Handles the result of sending feedback from the advices screen. A failure shows the formatted
 * error code as a toast, while a success logs the reply, thanks the user and clears the input box.
 * Both paths close the activity's loading dialog when there is one.
 */
package unnamed;

import com.example.dezhiwkc.net.Err;
import com.example.dezhiwkc.net.PostManager;
import com.example.dezhiwkc.user.AdvicesActivity;
import com.example.dezhiwkc.utils.P;
import com.example.dezhiwkc.utils.TispToastFactory;

public class AdvicesSubmitCallback implements PostManager.ICallBack {

	final AdvicesActivity activity;

	public AdvicesSubmitCallback(AdvicesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailed(Integer errcode) {
		TispToastFactory.getToast(activity, Err.formatError(errcode)).show();
		if (AdvicesActivity.getDialog(activity) != null) {
			AdvicesActivity.getDialog(activity).close();
		}
	}

	@Override
	public void onSuccess(String result) {
		P.systemOut("意见反馈----> " + result);
		TispToastFactory.getToast(activity, "感谢您的反馈，我们会尽快处理您反馈的问题。").show();
		// The box is cleared only on success, so after a failure the typed text is still there to
		// send again.
		AdvicesActivity.getInputEditText(activity).setText("");
		if (AdvicesActivity.getDialog(activity) != null) {
			AdvicesActivity.getDialog(activity).close();
		}
	}
}
