/*
 * Dispatches messages posted to LoginActivity's handler: login success, the choose-account step,
 * cancelled or failed authorization, and completed third-party authorization. Message 4 carries
 * the platform name and that platform's result map. For it, the handler reads the user id and name
 * from the ShareSDK platform store, picks the openid by platform and sends a signed open-login
 * request through PostManagerForLogin. ThirdPartyLoginCallback, built with this handler, receives
 * the reply.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.example.dezhiwkc.MainActivity;
import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.login.ChooseAccountActivity;
import com.example.dezhiwkc.login.LoginActivity;
import com.example.dezhiwkc.net.PostManagerForLogin;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.utils.P;
import com.example.dezhiwkc.utils.TispToastFactory;

import java.io.Serializable;
import java.util.HashMap;
import java.util.TreeMap;

	public class LoginHandler extends Handler {
		final LoginActivity activity;

		public LoginHandler(LoginActivity activity) {
			super();
			this.activity = activity;
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Codes 100 and 200 share one branch: both show "登录成功", open MainActivity and finish
			// the login screen.
			case 100:
			case 200:
				TispToastFactory.getToast(activity, "登录成功").show();
				Intent mainIntent = new Intent(activity, MainActivity.class);
				activity.startActivity(mainIntent);
				activity.finish();
				break;
			case 300://选择账号登录页面
				Intent intent = new Intent(activity, ChooseAccountActivity.class);
				// The cached list is set by ThirdPartyLoginCallback before it sends 300.
				intent.putExtra("list", (Serializable) LoginActivity.getCachedList(activity));
				activity.startActivity(intent);
				break;
			// Codes 2 and 3 close the loading dialog if one exists and differ only in their toast
			// text.
			case 2:
			    if(LoginActivity.getLoadingDialog(activity) != null) {
	    			LoginActivity.getLoadingDialog(activity).close();
	    		}
				TispToastFactory.getToast(activity, "取消授权").show();
				break;
			case 3:
			     if(LoginActivity.getLoadingDialog(activity) != null) {
	    			LoginActivity.getLoadingDialog(activity).close();
	    		}
				TispToastFactory.getToast(activity, "授权失败").show();
				break;
			case 4:
				// msg.obj must be an Object[] holding the platform name as a String and the result
				// as a HashMap; any other shape fails with a ClassCastException.
				Object[] objs = (Object[]) msg.obj;
				String platFormName = (String) objs[0];
				HashMap<String,Object> res = (HashMap<String,Object>) objs[1];
				Platform platform = ShareSDK.getPlatform(platFormName);
				String openid = platform.getDb().getUserId();
				String openName = platform.getDb().getUserName();
				P.systemOut("用户的昵称----->" + openName);
				// unionid comes from the result map and openid from the platform's stored user id;
				// the platform name below decides which one is sent.
				String unionid = (String) res.get("unionid");
				P.systemOut("unionid---->" + unionid);
				Global.OPENUSERNAME = openName;
				P.systemOut("UserId---->" + openid);
				// The TreeMap keeps the keys in sorted order before the parameters are passed to
				// MyUtil.addSigned.
				TreeMap<String, String> params = new TreeMap<String, String>();
				params.put("commandid", Global.METHOD_OPENLOGIN);
				// Only "Wechat" sends unionid and only "QQ" sends the stored user id, and each
				// also saves it as the "openid" preference. Any other platform name sends the
				// request with no openid.
				if(platform.getName().equals("Wechat")){
					params.put("openid", unionid);
					MyUtil.savePreference(activity, "openid", unionid);
				}else if(platform.getName().equals("QQ")){
					params.put("openid", openid);
					MyUtil.savePreference(activity, "openid", openid);	
				}
				
				params.put("site", Global.SITE);
				params.put("mac", MyUtil.getMacAddress(activity));
				params.put("version", MyUtil.getVersion(activity));
				P.systemOut("&&&&&-------------->" + params);
				PostManagerForLogin postManager = new PostManagerForLogin();
				// The callback is given this handler rather than the activity.
				postManager.doInBackground(MyUtil.addSigned(params), new ThirdPartyLoginCallback(this));
				break;
			default:
			}
		}
	}
