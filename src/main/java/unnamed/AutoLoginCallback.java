/*
 * Handles the server reply to the splash screen's automatic login and reports the outcome to the
 * splash activity's handler as a message code. A failed request and a reply that decodeVido
 * rejects both post 202. An accepted reply first copies the decoded user fields into Global.UserID
 * and saved preferences, then signs the user in with MobclickAgent, and only then posts 200. The
 * preference writes are all issued before the 200 message is posted.
 */
package unnamed;

import android.os.Message;

import com.example.dezhiwkc.SplashActivity;
import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.jsonfor.JsonForLogin;
import com.example.dezhiwkc.net.PostManagerForLogin;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.utils.P;
import com.example.dezhiwkc.utils.TispToastFactory;
import com.umeng.analytics.MobclickAgent;

public class AutoLoginCallback implements PostManagerForLogin.ICallBack {
	final SplashActivity activity;
	public AutoLoginCallback(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailed(Integer error) {
		// A failed request is reported with the same code 202 as a rejected reply, so the splash
		// handler receives no way to tell the two apart.
		Message message = new Message();
		message.what = 202;
		SplashActivity.getSplashHandler(activity).sendMessage(message);
	}

	@Override
	public void onSuccess(String response) {
		P.systemOut("自动登录 ==> " + response);
		JsonForLogin jsonForLogin = new JsonForLogin();
		if (jsonForLogin.decodeVido(response)) {
			// 登录成功
			Global.UserID = jsonForLogin.getmUserid();
			MyUtil.savePreference(activity, "phonevalid", jsonForLogin.getmPhonevalid());
			MyUtil.savePreference(activity, "grade", jsonForLogin.getGrade());
			MyUtil.savePreference(activity, "nickname", jsonForLogin.getNickname());
			MyUtil.savePreference(activity, "memberinfo", jsonForLogin.getmMemberinfo());
			MyUtil.savePreference(activity, "memberexptime", jsonForLogin.getmMemberexptime());
			MyUtil.savePreference(activity, "memberperiod", jsonForLogin.getmMemberperiod());
			MyUtil.savePreference(activity, "membersubjectid", jsonForLogin.getmMembersubjectid());
			String mAvatar = jsonForLogin.getmAvatar();
			MyUtil.savePreference(activity, "mAvatar", mAvatar);
			MyUtil.savePreference(activity, "invitemessage", jsonForLogin.getInvitemessage());
			MobclickAgent.onProfileSignIn(Global.UserID);
			MyUtil.savePreference(activity, "hostdate", jsonForLogin.getHostDate());
			Message message = new Message();
			message.what = 200;
			SplashActivity.getSplashHandler(activity).sendMessage(message);

		} else {
			// 登录失败
			TispToastFactory.getToast(activity, jsonForLogin.getmMessage()).show();
			Message message = new Message();
			message.what = 202;
			SplashActivity.getSplashHandler(activity).sendMessage(message);
		}
	}
}
