/*
 * Handles the reply to a third-party login for LoginActivity. It reaches the activity, the
 * activity's handler and its loading dialog through the activity field of the LoginHandler it is
 * given. The loading dialog is closed on every path, and a failed request does nothing else. A
 * successful login is persisted to preferences and announced with code 200, an account list is
 * announced with code 300, and a rejected login ends with a toast of the server's message.
 */
package unnamed;

import android.content.Intent;

import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.jsonfor.JsonForChooseAccount;
import com.example.dezhiwkc.jsonfor.JsonForLogin;
import com.example.dezhiwkc.jsonfor.JsonForOpenLogin;
import com.example.dezhiwkc.login.LoginActivity;
import com.example.dezhiwkc.login.ThirdPartyLoginChoose;
import com.example.dezhiwkc.net.PostManagerForLogin;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.utils.P;
import com.example.dezhiwkc.utils.TispToastFactory;
import com.umeng.analytics.MobclickAgent;

class ThirdPartyLoginCallback implements PostManagerForLogin.ICallBack {

	final LoginHandler handler;

	ThirdPartyLoginCallback(LoginHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onFailed(Integer error) {
		if(LoginActivity.getLoadingDialog(handler.activity) != null) {
			LoginActivity.getLoadingDialog(handler.activity).close();
		}
	}

	@Override
	public void onSuccess(String result) {
		P.systemOut("第三方登录******---->" + result);
		// Routing goes by the decoded reply: status "999" opens ThirdPartyLoginChoose, a list of
		// accounts opens account choice, and everything else is treated as a login.
		JsonForOpenLogin jofo = new JsonForOpenLogin();
		// Both decoders are built up front, but the account decoder runs only when the open-login
		// test fails, because && and else-if short-circuit.
		JsonForChooseAccount jsonForChooseAccount = new JsonForChooseAccount();
		// getStatus is read only after decodeVido accepted the reply, and putting the "999"
		// literal first keeps a null status from throwing.
		if (jofo.decodeVido(result) && "999".equals(jofo.getStatus())) {
			if (LoginActivity.getLoadingDialog(handler.activity) != null) {
				LoginActivity.getLoadingDialog(handler.activity).close();
			}
			handler.activity.startActivity(new Intent(handler.activity, ThirdPartyLoginChoose.class));
		} else if(jsonForChooseAccount.decodeVido(result)) {
			P.systemOut("选择账号--->" + result);
			// The account list is stored before 300 is posted, so it is already in place when the
			// handler acts on that code.
			LoginActivity.setCachedList(handler.activity, jsonForChooseAccount.getAccountList());
			handler.activity.handler.sendEmptyMessage(300);
			if(LoginActivity.getLoadingDialog(handler.activity) != null) {
		    	LoginActivity.getLoadingDialog(handler.activity).close();
		    }
		} else {
			JsonForLogin jfo = new JsonForLogin();
			// This is a third decode of the same reply, and the user fields are kept only if it
			// succeeds.
			if (jfo.decodeVido(result)) {
				Global.UserID = jfo.getmUserid();
				// This branch also saves Global.SITE and the account name, which neither automatic
				// login callback writes.
				MyUtil.savePreference(handler.activity, "site", Global.SITE);
				MyUtil.savePreference(handler.activity, "userid",
						jfo.getmUserid());
				MyUtil.savePreference(handler.activity, "account",
						jfo.getmAccount());
				MyUtil.savePreference(handler.activity, "phonevalid",
						jfo.getmPhonevalid());
				MyUtil.savePreference(handler.activity, "grade", jfo.getGrade());
				MyUtil.savePreference(handler.activity, "nickname", jfo.getNickname());
				MyUtil.savePreference(handler.activity, "memberinfo",
						jfo.getmMemberinfo());
				MyUtil.savePreference(handler.activity, "memberexptime",
						jfo.getmMemberexptime());
				MyUtil.savePreference(handler.activity, "memberperiod",
						jfo.getmMemberperiod());
				MyUtil.savePreference(handler.activity, "membersubjectid",
						jfo.getmMembersubjectid());
				String mAvatar = jfo.getmAvatar();
				MyUtil.savePreference(handler.activity, "mAvatar", mAvatar);
				MyUtil.savePreference(handler.activity, "invitemessage",
						jfo.getInvitemessage());
				MyUtil.savePreference(handler.activity, "hostdate",
						jfo.getHostDate());
				// The dialog is closed before the analytics sign-in and the 200 message.
				if(LoginActivity.getLoadingDialog(handler.activity) != null) {
					LoginActivity.getLoadingDialog(handler.activity).close();
				}
				MobclickAgent.onProfileSignIn(Global.UserID);
				handler.activity.handler.sendEmptyMessage(200);
			} else {
				if(LoginActivity.getLoadingDialog(handler.activity) != null) {
					LoginActivity.getLoadingDialog(handler.activity).close();
				}
				// The toast text comes from the login decoder's message field.
				TispToastFactory.getToast(handler.activity, jfo.getmMessage()).show();
			}
		}
	}
}
