/*
 * Handles the server reply to a registration submitted from RegisterActivity. Success, as judged
 * by JsonForRegister.decodeVido, sets Global.UserID from the new id, shows a toast, saves
 * Global.SITE as the "site" preference and posts message 777 to activity.handler. A refusal shows
 * the decoded message, and a request failure shows Err.formatError(errcode). The loading dialog is
 * closed on every path when present.
 */
package unnamed;

import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.jsonfor.JsonForRegister;
import com.example.dezhiwkc.login.RegisterActivity;
import com.example.dezhiwkc.net.Err;
import com.example.dezhiwkc.net.PostManager;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.utils.P;
import com.example.dezhiwkc.utils.TispToastFactory;

public class RegisterCallbackWithSite implements PostManager.ICallBack {

	final RegisterActivity activity;

	public RegisterCallbackWithSite(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailed(Integer errcode) {
		TispToastFactory.getToast(activity, Err.formatError(errcode)).show();
		if (RegisterActivity.getLoadingDialog(activity) != null) {
			RegisterActivity.getLoadingDialog(activity).close();
		}
	}

	@Override
	public void onSuccess(String result) {
		P.systemOut("注册 ==> " + result);
		JsonForRegister mJsonForRegister = new JsonForRegister();
		if (mJsonForRegister.decodeVido(result)) {
			// The id is stored globally before message 777 is posted, so the handler's processing
			// of that message can read it.
			Global.UserID = mJsonForRegister.getmId();
			TispToastFactory.getToast(activity, "注册成功").show();

			// The site is saved before 777 is posted, as in ChooseClassRegisterCallbackWithSite,
			// so code handling 777 can read the stored site.
			MyUtil.savePreference(activity, "site", Global.SITE);

			activity.handler.sendEmptyMessage(777);
			if (RegisterActivity.getLoadingDialog(activity) != null) {
				RegisterActivity.getLoadingDialog(activity).close();
			}
		} else {
			TispToastFactory.getToast(activity, mJsonForRegister.getMsg()).show();
			if (RegisterActivity.getLoadingDialog(activity) != null)
				RegisterActivity.getLoadingDialog(activity).close();
		}
	}
}
