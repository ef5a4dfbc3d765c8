/*
 * Handles the server reply to a nickname change for ChangeNameActivity. A network failure or an
 * ordinary error message shows a toast. Success stores the nickname locally and closes the screen
 * with RESULT_OK. The two session messages instead open an alert wired to the activity's handler.
 * Every path closes the loading dialog when one exists.
 */
package unnamed;

import android.app.Activity;

import com.example.dezhiwkc.jsonfor.JsonForChangeName;
import com.example.dezhiwkc.net.Err;
import com.example.dezhiwkc.net.PostManager.ICallBack;
import com.example.dezhiwkc.user.ChangeNameActivity;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.utils.P;
import com.example.dezhiwkc.utils.TispToastFactory;

public class ChangeNameCallback implements ICallBack {
	final ChangeNameActivity activity;

	public ChangeNameCallback(ChangeNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailed(Integer error) {
		TispToastFactory.getToast(activity, Err.formatError(error)).show();
		if (ChangeNameActivity.getLoadingDialog(activity) != null) {
			ChangeNameActivity.getLoadingDialog(activity).close();
		}
	}

	@Override
	public void onSuccess(String data) {
		P.systemOut("修改昵称--->" + data);
		JsonForChangeName jsonForChangeName = new JsonForChangeName();
		// decodeVido decides success; on false, getMessage carries the server text that the
		// branches below test.
		if (jsonForChangeName.decodeVido(data)) {
			TispToastFactory.getToast(activity, "修改昵称成功").show();
			
			// The saved value is read from the edit text, not from the reply, so it is exactly
			// what the user typed.
			MyUtil.savePreference(activity, "nickname",
					ChangeNameActivity.getNicknameEditText(activity).getText().toString());
			activity.setResult(Activity.RESULT_OK);

			activity.finish();
			if (ChangeNameActivity.getLoadingDialog(activity) != null) {
				ChangeNameActivity.getLoadingDialog(activity).close();
			}
		} else {
			// The messages for a login on another device and for a login timeout skip the toast
			// and go to the alert instead.
			if (!jsonForChangeName.getMessage().equals(
					"你的帐号已在其它设备上登录")
					&& !jsonForChangeName.getMessage().equals(
							"登录超时")) {
				TispToastFactory.getToast(activity,
						jsonForChangeName.getMessage()).show();
				if (ChangeNameActivity.getLoadingDialog(activity) != null) {
					ChangeNameActivity.getLoadingDialog(activity).close();
				}
			} else {
				if (ChangeNameActivity.getLoadingDialog(activity) != null) {
					ChangeNameActivity.getLoadingDialog(activity).close();
				}
				MyUtil.showMyAlertDialog(activity,
						jsonForChangeName.getMessage(), activity.handler);
			}
		}

	}

}
