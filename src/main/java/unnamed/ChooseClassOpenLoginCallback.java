/*
 * Receives the result of a login request for ChooseClassHandler's activity and, on success,
 * records the user and moves on to MainActivity. The reply is decoded with JsonForLogin, and the
 * user id goes into both Global.UserID and the "userid" preference before the other profile fields
 * are saved. It then calls MobclickAgent.onProfileSignIn, starts MainActivity and asks
 * ApplicationManage to finish the activities before login. Rejected replies show the decoded
 * message, failed requests show Err.formatError, and each path closes the loading dialog when
 * present.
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
class ChooseClassOpenLoginCallback implements PostManagerForLogin.ICallBack {
	final ChooseClassHandler holder;

	ChooseClassOpenLoginCallback(ChooseClassHandler holder) {
		this.holder = holder;
	}

	/**
	 * The error code goes straight to Err.formatError for the toast text. The dialog is closed
	 * only when getLoadingDialog returns a non-null value.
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
		// Compared with ChooseClassLoginCallback, this success path saves "userid" but saves
		// neither "account" nor "hostdate".
		if(jsonForLogin.decodeVido(result)) {
			Global.UserID = jsonForLogin.getmUserid();
			MyUtil.savePreference(holder.activity, "userid", jsonForLogin.getmUserid());
			MyUtil.savePreference(holder.activity, "phonevalid", jsonForLogin.getmPhonevalid());
			MyUtil.savePreference(holder.activity, "grade", jsonForLogin.getGrade());
			MyUtil.savePreference(holder.activity, "nickname", jsonForLogin.getNickname());
			MyUtil.savePreference(holder.activity, "memberinfo", jsonForLogin.getmMemberinfo());
			MyUtil.savePreference(holder.activity, "memberexptime", jsonForLogin.getmMemberexptime());
			MyUtil.savePreference(holder.activity, "memberperiod", jsonForLogin.getmMemberperiod());
			MyUtil.savePreference(holder.activity, "membersubjectid", jsonForLogin.getmMembersubjectid());
			MyUtil.savePreference(holder.activity, "mAvatar", jsonForLogin.getmAvatar());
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
