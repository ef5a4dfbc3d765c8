/*
 * Receives the result of a login request made for ChooseClassHandler's activity. On success it
 * decodes the reply with JsonForLogin, stores the user id in Global.UserID, saves the profile
 * fields as preferences and reports the sign-in to MobclickAgent. It then opens MainActivity and
 * asks ApplicationManage to finish the activities before login. A rejected reply shows the decoded
 * message, a failed request shows the formatted error code, and every path closes the loading
 * dialog if one exists.
 */
package unnamed;

import android.content.Intent;

import com.example.dezhiwkc.ApplicationManage;
import com.example.dezhiwkc.MainActivity;
import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.jsonfor.JsonForLogin;
import com.example.dezhiwkc.login.ChooseClassActivity;
import com.example.dezhiwkc.net.Err;
import com.example.dezhiwkc.net.PostManagerForLogin;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.utils.P;
import com.example.dezhiwkc.utils.TispToastFactory;
import com.umeng.analytics.MobclickAgent;

/**
 * 登录请求回调
 */
class ChooseClassLoginCallback implements PostManagerForLogin.ICallBack {
	/**
	 * The activity held here is the context for the toasts, the saved preferences, the
	 * loading-dialog lookup and the MainActivity intent.
	 */
	final ChooseClassHandler holder;

	ChooseClassLoginCallback(ChooseClassHandler holder) {
		this.holder = holder;
	}

	/**
	 * Shows Err.formatError(error) and closes the loading dialog when one exists.
	 */
	@Override
	public void onFailed(Integer error) {
		TispToastFactory.getToast(holder.activity, Err.formatError(error)).show();
		if(ChooseClassActivity.getLoadingDialog(holder.activity) != null) {
			ChooseClassActivity.getLoadingDialog(holder.activity).close();
		}
	}

	@Override
	public void onSuccess(String result) {
		P.systemOut("登录 =====> " + result);
		JsonForLogin jsonForLogin = new JsonForLogin();
		// decodeVido reports whether the reply is a successful login. The getters below are read
		// only after it returns true, and getmMessage only after it returns false.
		if(jsonForLogin.decodeVido(result)) {
			Global.UserID = jsonForLogin.getmUserid();
			// Unlike ChooseClassOpenLoginCallback, this path saves "account" and "hostdate" and
			// stores no "userid" preference, so here the id is kept only in Global.UserID.
			MyUtil.savePreference(holder.activity, "account", jsonForLogin.getmAccount());
			MyUtil.savePreference(holder.activity, "phonevalid", jsonForLogin.getmPhonevalid());
			MyUtil.savePreference(holder.activity, "grade", jsonForLogin.getGrade());
			MyUtil.savePreference(holder.activity, "nickname", jsonForLogin.getNickname());
			MyUtil.savePreference(holder.activity, "memberinfo", jsonForLogin.getmMemberinfo());
			MyUtil.savePreference(holder.activity, "memberexptime", jsonForLogin.getmMemberexptime());
			MyUtil.savePreference(holder.activity, "memberperiod", jsonForLogin.getmMemberperiod());
			MyUtil.savePreference(holder.activity, "membersubjectid", jsonForLogin.getmMembersubjectid());
			MyUtil.savePreference(holder.activity, "mAvatar", jsonForLogin.getmAvatar());
			MyUtil.savePreference(holder.activity, "hostdate", jsonForLogin.getHostDate());
			// Global.UserID is assigned first, so onProfileSignIn receives the id of the user who
			// just logged in.
			MobclickAgent.onProfileSignIn(Global.UserID);
			Intent mainIntent = new Intent(holder.activity, MainActivity.class);
			holder.activity.startActivity(mainIntent);
			ApplicationManage.getAplicationManageInstance()
					.finishBeforeLoginActivity();
			if(ChooseClassActivity.getLoadingDialog(holder.activity) != null) {
				ChooseClassActivity.getLoadingDialog(holder.activity).close();
			}
		} else {
			TispToastFactory.getToast(holder.activity, jsonForLogin.getmMessage())
					.show();
			if(ChooseClassActivity.getLoadingDialog(holder.activity) != null) {
				ChooseClassActivity.getLoadingDialog(holder.activity).close();
			}
		}
		if(ChooseClassActivity.getLoadingDialog(holder.activity) != null) {
			ChooseClassActivity.getLoadingDialog(holder.activity).close();
		}
	}
}
