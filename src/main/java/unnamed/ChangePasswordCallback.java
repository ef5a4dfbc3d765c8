/*
 * Handles the server reply to a password change. Success shows a toast, stores the new password in
 * preferences, closes the loading dialog and sends message 200 to the activity handler. Other
 * replies show a toast or, for the two session messages, open an alert bound to that same handler.
 * Network failures show a toast with the formatted error code.
 */
package unnamed;

import com.example.dezhiwkc.jsonfor.JsonForPersonal;
import com.example.dezhiwkc.net.Err;
import com.example.dezhiwkc.net.PostManager.ICallBack;
import com.example.dezhiwkc.user.ChangePasswordActivity;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.utils.P;
import com.example.dezhiwkc.utils.TispToastFactory;

public class ChangePasswordCallback implements ICallBack {

	final ChangePasswordActivity activity;
	/**
	 * The new password is captured when the request is built and stored only after the server
	 * confirms the change.
	 */
	private final String password;

	public ChangePasswordCallback(ChangePasswordActivity activity,
			String password) {
		this.activity = activity;
		this.password = password;
	}

	@Override
	public void onFailed(Integer error) {
		TispToastFactory.getToast(activity, Err.formatError(error)).show();
		if (ChangePasswordActivity.getLoadingDialog(activity) != null) {
			ChangePasswordActivity.getLoadingDialog(activity).close();
		}
	}

	@Override
	public void onSuccess(String data) {
		P.systemOut("修改密码====》" + data);
		JsonForPersonal modifyPwJson = new JsonForPersonal();
		if (modifyPwJson.decodeVido(data)) {
			TispToastFactory.getToast(activity, "修改成功").show();
			MyUtil.savePreference(activity, "password", password);
			if (ChangePasswordActivity.getLoadingDialog(activity) != null) {
				ChangePasswordActivity.getLoadingDialog(activity).close();
			}
			// This is sent after the dialog is closed because ChangePasswordHandler finishes this
			// activity when it handles 200.
			ChangePasswordActivity.getHandler(activity).sendEmptyMessage(200);
		} else {
			// Exact text matches decide the branch; any other wording falls into the toast path.
			if (!modifyPwJson.getmMessage().equals(
					"你的帐号已在其它设备上登录")
					&& !modifyPwJson.getmMessage().equals(
							"登录超时")) {
				TispToastFactory.getToast(activity, modifyPwJson.getmMessage())
						.show();
				if (ChangePasswordActivity.getLoadingDialog(activity) != null) {
					ChangePasswordActivity.getLoadingDialog(activity).close();
				}
			} else {
				if (ChangePasswordActivity.getLoadingDialog(activity) != null) {
					ChangePasswordActivity.getLoadingDialog(activity).close();
				}
				MyUtil.showMyAlertDialog(activity, modifyPwJson.getmMessage(),
						ChangePasswordActivity.getHandler(activity));
			}
		}

	}

}
