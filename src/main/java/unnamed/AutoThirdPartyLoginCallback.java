/*
 * Handles the reply to an automatic third-party login on the splash screen. When decodeVido
 * accepts the reply, it stores the user id in Global.UserID and in the "userid" preference, saves
 * the other decoded profile and membership fields, and sends empty message 200 to the splash
 * handler. Unlike the plain auto-login callback, it makes no analytics sign-in call and posts no
 * message on failure or on a rejected reply.
 */
package unnamed;

import com.example.dezhiwkc.SplashActivity;
import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.jsonfor.JsonForLogin;
import com.example.dezhiwkc.net.PostManagerForLogin;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.utils.P;

public class AutoThirdPartyLoginCallback implements PostManagerForLogin.ICallBack {
	final SplashActivity activity;
	public AutoThirdPartyLoginCallback(SplashActivity activity) {
		this.activity = activity;
	}

	/**
	 * Left empty, so a failed request sends no 202 and the splash handler is not told of it.
	 */
	@Override
	public void onFailed(Integer error) {
	}

    @Override
    public void onSuccess(String response) {
        JsonForLogin jsonForLogin = new JsonForLogin();
        if (jsonForLogin.decodeVido(response)) {
            P.systemOut("自动第三方登录-->" + response);
            // 登录成功
            Global.UserID = jsonForLogin.getmUserid();
            MyUtil.savePreference(activity, "userid",jsonForLogin.getmUserid());
            MyUtil.savePreference(activity, "phonevalid",jsonForLogin.getmPhonevalid());
            MyUtil.savePreference(activity, "grade",jsonForLogin.getGrade());
            MyUtil.savePreference(activity, "nickname",jsonForLogin.getNickname());
            MyUtil.savePreference(activity, "memberinfo",jsonForLogin.getmMemberinfo());
            MyUtil.savePreference(activity, "memberexptime",jsonForLogin.getmMemberexptime());
            MyUtil.savePreference(activity, "memberperiod",jsonForLogin.getmMemberperiod());
            MyUtil.savePreference(activity, "membersubjectid",jsonForLogin.getmMembersubjectid());
            String mAvatar = jsonForLogin.getmAvatar();
            MyUtil.savePreference(activity, "mAvatar",mAvatar);
            MyUtil.savePreference(activity, "invitemessage",jsonForLogin.getInvitemessage());
            MyUtil.savePreference(activity, "hostdate",jsonForLogin.getHostDate());
            // The empty message carries the same code 200 as the Message built by the plain
            // auto-login callback.
            SplashActivity.getSplashHandler(activity).sendEmptyMessage(200);
            }
    }
}
