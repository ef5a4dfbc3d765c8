/*
 * Turns the version-check reply into a splash message: 66 when an upgrade is needed, and 77 in
 * every other case, including a failed request and a reply that does not decode.
 */
package unnamed;

import android.os.Message;

import com.example.dezhiwkc.SplashActivity;
import com.example.dezhiwkc.jsonfor.JsonForUpdateVersion;
import com.example.dezhiwkc.net.PostManager;
import com.example.dezhiwkc.utils.P;

public class VersionCheckCallBack implements PostManager.ICallBack {

	final SplashActivity activity;

	public VersionCheckCallBack(SplashActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onFailed(Integer error) {
		Message msg = new Message();
		msg.what = 77;
		SplashActivity.getSplashHandler(activity).sendMessage(msg);
	}

	@Override
	public void onSuccess(String result) {
		P.systemOut("检查版本 ==> " + result);
		JsonForUpdateVersion jfu = new JsonForUpdateVersion();
		boolean success = jfu.decodeVido(result);
		if (success) {
			// Only the exact string "1" means an upgrade is needed. The force flag, URL and
			// description are stored before message 66 is sent, because SplashHandler reads them
			// from the activity.
			if (jfu.getNeedUpgrade().equals("1")) {
				SplashActivity.setForce(activity ,jfu.getForce());
				SplashActivity.setApkUrl(activity, jfu.getDownload());
				SplashActivity.setUpdateDescription(activity, jfu.getContents());
				Message msg = new Message();
				msg.what = 66;
				SplashActivity.getSplashHandler(activity).sendMessage(msg);
			} else {// 不需要升级
				Message msg = new Message();
				msg.what = 77;
				SplashActivity.getSplashHandler(activity).sendMessage(msg);
			}
		} else {// 失败
			Message msg = new Message();
			msg.what = 77;
			SplashActivity.getSplashHandler(activity).sendMessage(msg);
		}
	}
}
