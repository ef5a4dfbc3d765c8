/*
 * Handles the reply to a password login from LoginActivity. A decoded success copies the user id
 * into Global.UserID and saves the typed account and password plus the profile, membership,
 * avatar, host-date and invitation fields as preferences. It then reports the sign-in to Umeng and
 * posts message 100 to the activity's handler. A failed decode shows the server message, and
 * status "998" also opens VerifyActivity. The loading dialog is closed on every path, with a final
 * close after the branches.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.jsonfor.JsonForLogin;
import com.example.dezhiwkc.login.LoginActivity;
import com.example.dezhiwkc.login.VerifyActivity;
import com.example.dezhiwkc.net.Err;
import com.example.dezhiwkc.net.PostManagerForLogin.ICallBack;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.utils.P;
import com.example.dezhiwkc.utils.TispToastFactory;
import com.umeng.analytics.MobclickAgent;

/**
 * 说明:		登录请求的回调<br>
 *          	执行登陆失败的回调<br>
 *          	执行登陆成功的回调<br>
 **/
public class PasswordLoginCallback implements ICallBack
{
	final LoginActivity activity;

	public PasswordLoginCallback( LoginActivity activity )
	{
		this.activity = activity;
	}

	/**
	 * Shows the readable text that Err.formatError gives for the error code and closes the loading
	 * dialog.
	 */
	public void onFailed( Integer error )
	{
		TispToastFactory.getToast( activity, Err.formatError( error ) ).show();
		// 关闭加载对话框
		LoginActivity.getLoadingDialog( activity ).close();
	}

	public void onSuccess( String data )
	{
		P.systemOut( "登录 =====> " + data );
		JsonForLogin mJsonForLogin = new JsonForLogin();
		boolean isLoginTo = mJsonForLogin.decodeVido( data );
		if ( !isLoginTo )
		{
			// 关闭加载对话框
			if ( LoginActivity.getLoadingDialog( activity ) != null )
				LoginActivity.getLoadingDialog( activity ).close();
			// 提示消息
			TispToastFactory.getToast( activity, mJsonForLogin.getmMessage() )
					.show();

			// 状态为998时需要验证
			if ( mJsonForLogin.getStatus().equals( "998" ) )
			{
				// 跳转到验证页
				Intent acccountFreezeIntent = new Intent( activity,
						VerifyActivity.class );

				// The bundle carries the account text as typed under "phone" and the uid from the
				// response, so the verify screen receives both the account entered here and the
				// user id returned by the server.
				Bundle mBundle = new Bundle();

				// 将输入的账号传入到验证页
				mBundle.putString( "phone",
						LoginActivity.getAccountInput( activity ).getText()
								.toString() );

				// 将userId传入到验证页
				mBundle.putString( "uid", mJsonForLogin.getUid() );

				acccountFreezeIntent.putExtras( mBundle );

				activity.startActivity( acccountFreezeIntent );

			}
			else
			{
				// 提示消息
				TispToastFactory.getToast( activity, mJsonForLogin.getmMessage() )
						.show();
				// 关闭加载对话框
				LoginActivity.getLoadingDialog( activity ).close();
			}
		}
		else
		{
			// 修改全局数据
			Global.UserID = mJsonForLogin.getmUserid();
			// 将账号,密码保存到本地
			MyUtil.savePreference( activity, "account", LoginActivity
					.getAccountInput( activity ).getText().toString() );
			// The account and password come from the input fields, not the response, so what is
			// stored is exactly what the user typed for this login.
			MyUtil.savePreference( activity, "password", LoginActivity
					.getPasswordInput( activity ).getText().toString() );
			//是否绑定手机号
			MyUtil.savePreference( activity, "phonevalid",
					mJsonForLogin.getmPhonevalid() );
			//年级
			MyUtil.savePreference( activity, "grade",
					mJsonForLogin.getGrade() );
			//昵称
			MyUtil.savePreference( activity, "nickname",
					mJsonForLogin.getNickname() );
			//会员信息
			MyUtil.savePreference( activity, "memberinfo",
					mJsonForLogin.getmMemberinfo() );
			//会员有效期
			MyUtil.savePreference( activity, "memberexptime",
					mJsonForLogin.getmMemberexptime() );
			MyUtil.savePreference( activity, "memberperiod",
					mJsonForLogin.getmMemberperiod() );
			MyUtil.savePreference( activity, "membersubjectid",
					mJsonForLogin.getmMembersubjectid() );
			//头像
			String avatar = mJsonForLogin.getmAvatar();
			MyUtil.savePreference( activity, "mAvatar", avatar );
			//host期号
			MyUtil.savePreference( activity, "hostdate",
					mJsonForLogin.getHostDate() );

			MyUtil.savePreference(activity, "invitemessage", mJsonForLogin.getInvitemessage());
			
			// 统计登录用户
			MobclickAgent.onProfileSignIn( Global.UserID );

			// Posted before the dialog is closed; what happens on 100 is decided by the activity's
			// handler.
			activity.handler.sendEmptyMessage( 100 );
			LoginActivity.getLoadingDialog( activity ).close();
		}
		// 关闭加载对话框
		LoginActivity.getLoadingDialog( activity ).close();
	}

}
