/*
 * Drives the splash screen from message codes. Code 66 shows the update dialog from values stored
 * on the activity. Code 77 starts preference setup on a new thread and picks a login path. Codes
 * 200 and 202 send a first-time user to the guide, and otherwise to the main or login screen. Code
 * 88888 goes straight to login. Each routing case finishes the splash activity after starting the
 * next screen.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.example.dezhiwkc.ApplicationManage;
import com.example.dezhiwkc.MainActivity;
import com.example.dezhiwkc.R;
import com.example.dezhiwkc.SplashActivity;
import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.guide.GuideActivity;
import com.example.dezhiwkc.login.LoginActivity;
import com.example.dezhiwkc.utils.MyUtil;
import com.umeng.analytics.MobclickAgent;

public class SplashHandler extends Handler {

	final SplashActivity activity;

	public SplashHandler(SplashActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		
		// 需要升级，显示更新对话框
		case 66:
			// The force flag, description and URL are read here, so they must be stored on the
			// activity before code 66 is sent, as VersionCheckCallBack does.
			SplashActivity.dispatchUpdateResult(activity,SplashActivity.getForce(activity), SplashActivity.getUpdateDescription(activity),
					SplashActivity.getApkUrl(activity));

			break;
		// 不需要升级，等待信号,直接进入后续主程序
		case 77:
			// 开启一个新的线程来初始化偏好设置
			Thread initThread = new InitPreferencesThread(this);
			// The setup runs on its own thread so the login call below is not held back by it.
			initThread.start();
			
			// Both saved ids must be non-empty to try the third-party login; if either is missing,
			// the saved account and password are tried instead.
			if (TextUtils.isEmpty(MyUtil
					.getPreference(activity, "userid")) || TextUtils.isEmpty(MyUtil
					.getPreference(activity, "openid"))) {
				SplashActivity.runLoginWithAccount(activity);	
			} else {

				SplashActivity.runOpenLogin(activity);
			}
			
			break;

		case 200:

			// 打友盟登陆计数
			MobclickAgent.onProfileSignIn(Global.UserID);
			// 提交离线数据
			activity.sendOfflineData();

			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);

			// A missing key counts as first use, so a fresh install reads true.
			boolean isFirstUse = prefs.getBoolean("isFirstUse", true);
			// 是否第一次使用这个软件
			SplashActivity.setFirstUse(activity,isFirstUse);
			if (SplashActivity.isFirstUse(activity)) {
				activity.startActivity(new Intent(
						activity, GuideActivity.class));

				Editor editor = prefs.edit();

				// 存入数据
				editor.putBoolean("isFirstUse", false);
				// commit writes the flag synchronously, so later launches read false and skip the
				// guide.
				editor.commit();

			} else {
				activity.startActivity(new Intent(
						activity, MainActivity.class));

				ApplicationManage.getAplicationManageInstance().isShared = false;
			}
			// overridePendingTransition follows finish, so the custom in and out animations apply
			// to this screen switch.
			activity.finish();
			activity.overridePendingTransition(R.anim.in_1,
					R.anim.out_1);

			break;

		case 202:
			// Same first-use check as code 200, except that a returning user goes to the login
			// screen rather than the main screen, and no offline data is sent.
			SharedPreferences prefs2 = PreferenceManager.getDefaultSharedPreferences(activity);

			boolean isFirstUse2 = prefs2.getBoolean("isFirstUse", true);
			// 是否第一次使用这个软件
			SplashActivity.setFirstUse(activity,isFirstUse2);
			if (SplashActivity.isFirstUse(activity)) {
				activity.startActivity(new Intent(
						activity, GuideActivity.class));

				Editor editor2 = prefs2.edit();

				// 存入数据
				editor2.putBoolean("isFirstUse", false);
				editor2.commit();

			} else {
				activity.startActivity(new Intent(
						activity, LoginActivity.class));

				ApplicationManage.getAplicationManageInstance().isShared = false;
			}

			activity.finish();
			activity.overridePendingTransition(R.anim.in_1,
					R.anim.out_1);

			break;

		case 88888:

			activity.startActivity(new Intent(activity,
					LoginActivity.class));
			activity.finish();
			break;
		}
	}
}
