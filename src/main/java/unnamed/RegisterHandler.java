/*
 * Message handler for RegisterActivity covering the SMS countdown and the login that follows
 * registration. Code 1 steps the countdown on the code view and, at zero, cancels the stored timer
 * and task and restores the button. Codes 666 and 777 both show a "正在登录" loading dialog and send
 * the same signed login request, built from the saved account and password. They differ only in
 * the callback, and in 777 first recording the login method as open login.
 */
package unnamed;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import com.example.dezhiwkc.ApplicationManage;
import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.login.RegisterActivity;
import com.example.dezhiwkc.net.PostManagerForLogin;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.utils.P;
import com.example.dezhiwkc.view.LoadingDialog;

import java.util.TreeMap;

/**
 * 注册页的Handler<br>
 * 处理倒计时,以及注册后的登录请求<br>
 **/
public class RegisterHandler extends Handler
{
	final RegisterActivity activity;

	public RegisterHandler( RegisterActivity activity )
	{
		this.activity = activity;
	}


	@Override
	public void handleMessage( Message msg )
	{
		switch ( msg.what )
		{
		// 倒计时---
		case 1:
			// 剩余秒数减一
			RegisterActivity.setCountdown( activity, RegisterActivity
					.getCountdown( activity ) - 1 );
			RegisterActivity.getCodeView( activity ).setText(
					RegisterActivity.getCountdown( activity ) + "s后重新获取" );
			// Example: with a countdown of 2, the first tick shows "1s后重新获取" and the second shows
			// "0s后重新获取". The view is then immediately reset to "获取验证码", white and enabled.
			if ( RegisterActivity.getCountdown( activity ) == 0 )
			{
				// 取消任务
				if ( RegisterActivity.getTimerTask( activity ) != null )
				{
					RegisterActivity.getTimerTask( activity ).cancel();
					RegisterActivity.getTimer( activity ).cancel();
					// The full total is restored only when a task was stored, so the next code
					// request starts the countdown from the top.
					RegisterActivity.setCountdown( activity, RegisterActivity
							.getCountdownTotal( activity ) );
				}
				RegisterActivity.getCodeView( activity ).setText( "获取验证码" );
				RegisterActivity.getCodeView( activity ).setTextColor(
						Color.parseColor( "#FFFFFF" ) );
				RegisterActivity.getCodeView( activity ).setEnabled( true );

			}
			break;

		case 666:
		{
			// 显示对话框
			RegisterActivity.setLoadingDialog( activity,
					new LoadingDialog( activity, "正在登录" ) );
			RegisterActivity.getLoadingDialog( activity ).show();


			String mac = MyUtil.getMacAddress( activity );
			P.systemOut( "mac:" + mac );
			// The parameters go into a TreeMap, so MyUtil.addSigned receives them ordered by key.
			// The account and password are read from preferences rather than from input fields.
			TreeMap<String, String> param = new TreeMap<String, String>();
			param.put( "version", MyUtil.getVersion( activity ) );
			param.put( "sequenceid", "1" );
			param.put( "deviceid", MyUtil.getDeviceId( activity ) );
			param.put( "commandid", Global.METHOD_LOGIN );
			param.put( "timestamp", MyUtil.getTimeStamp() );
			param.put( "account", MyUtil.getPreference(activity, "account" ) );
			param.put( "password", MyUtil.getPreference(activity, "password" ) );
			param.put( "mac", mac );
			// The isshared flag is added only when the application manager reports shared mode;
			// otherwise the key is absent rather than set to another value.
			if(ApplicationManage.getAplicationManageInstance().isShared)
			{
				param.put("isshared", "1");
				System.out.println("---------------------------isshared--------------------------------");
			}
			
			// 执行登陆的操作
			new PostManagerForLogin().doInBackground(
					MyUtil.addSigned( param ), new RegisterLoginCallback(this) );
			break;
		}
		case 777:
			// 显示对话框
			RegisterActivity.setLoadingDialog( activity,
					new LoadingDialog( activity, "正在登录" ) );
			RegisterActivity.getLoadingDialog( activity ).show();
			
			{
				// 记录登录方式
				MyUtil.savePreference( activity, "logingmethod",
						"openlogin" );
				// From here the request matches case 666 exactly; only the callback below differs.
				String mac = MyUtil.getMacAddress( activity );
				P.systemOut( "mac:" + mac );
				TreeMap<String, String> param2 = new TreeMap<String, String>();
				param2.put( "version", MyUtil.getVersion( activity ) );
				param2.put( "sequenceid", "1" );
				param2.put( "deviceid", MyUtil.getDeviceId( activity ) );
				param2.put( "commandid", Global.METHOD_LOGIN );
				param2.put( "timestamp", MyUtil.getTimeStamp() );
				param2.put( "account", MyUtil.getPreference(activity, "account" ) );
				param2.put( "password", MyUtil.getPreference(activity, "password" ) );
				param2.put( "mac", mac );
				if(ApplicationManage.getAplicationManageInstance().isShared)
				{
					param2.put("isshared", "1");
					System.out.println("---------------------------isshared--------------------------------");
				}
				
				// 执行登陆操作
				new PostManagerForLogin().doInBackground(
						MyUtil.addSigned( param2 ), new RegisterOpenLoginCallback(this) );
			}
			break;

		}
	}
}
