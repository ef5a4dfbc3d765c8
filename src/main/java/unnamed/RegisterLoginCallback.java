/*
 * Handles the reply to the login that RegisterHandler sends for message 666 after registration. A
 * decoded success copies the user id into Global.UserID and saves the account returned by the
 * server with the profile, membership, avatar, host-date and invitation fields. It then reports
 * the sign-in to Umeng, opens MainActivity and asks ApplicationManage to finish the screens before
 * login. A failed decode shows the server message. The loading dialog is closed in each branch and
 * once more at the end, each time only if it exists.
 */
package unnamed;

import android.content.Intent;

import com.example.dezhiwkc.ApplicationManage;
import com.example.dezhiwkc.MainActivity;
import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.jsonfor.JsonForLogin;
import com.example.dezhiwkc.login.RegisterActivity;
import com.example.dezhiwkc.net.Err;
import com.example.dezhiwkc.net.PostManagerForLogin.ICallBack;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.utils.P;
import com.example.dezhiwkc.utils.TispToastFactory;
import com.umeng.analytics.MobclickAgent;

/**
 * 说明:		注册后登录请求的回调<br>
 *          	执行登陆失败的回调<br>
 *          	执行登陆成功的回调<br>
 **/
class RegisterLoginCallback implements ICallBack
{
	/**
	 * The handler gives access to the registration activity through its activity field; all UI and
	 * preference calls use handler.activity.
	 */
	final RegisterHandler handler;

	RegisterLoginCallback( RegisterHandler handler )
	{
		this.handler = handler;
	}

	/**
	 * A network failure shows the formatted error and closes the dialog; nothing is saved and the
	 * registration activity is not finished.
	 */
	public void onFailed( Integer error )
	{
		// 提示消息
		TispToastFactory.getToast( handler.activity, Err.formatError( error ) ).show();
		// 关闭加载对话框
		if ( RegisterActivity.getLoadingDialog( handler.activity ) != null )
			RegisterActivity.getLoadingDialog( handler.activity ).close();
	}

	public void onSuccess( String data )
	{
		P.systemOut( "登录 =====> " + data );
		JsonForLogin mJsonForLogin = new JsonForLogin();
		boolean isLoginTo = mJsonForLogin.decodeVido( data );
		if ( isLoginTo )
		{
			// 修改全局数据
			Global.UserID = mJsonForLogin.getmUserid();
			// 将账号保存到本地
			MyUtil.savePreference( handler.activity, "account",mJsonForLogin.getmAccount());
			//是否绑定手机号
			MyUtil.savePreference( handler.activity, "phonevalid",
					mJsonForLogin.getmPhonevalid() );
			//年级
			MyUtil.savePreference( handler.activity, "grade",
					mJsonForLogin.getGrade() );
			//昵称
			MyUtil.savePreference( handler.activity, "nickname",
					mJsonForLogin.getNickname() );
			//会员信息
			MyUtil.savePreference( handler.activity, "memberinfo",
					mJsonForLogin.getmMemberinfo() );
			//会员有效期
			MyUtil.savePreference( handler.activity, "memberexptime",
					mJsonForLogin.getmMemberexptime() );
			MyUtil.savePreference( handler.activity, "memberperiod",
					mJsonForLogin.getmMemberperiod() );
			MyUtil.savePreference( handler.activity, "membersubjectid",
					mJsonForLogin.getmMembersubjectid() );
			//头像
			MyUtil.savePreference( handler.activity, "mAvatar",
					mJsonForLogin.getmAvatar() );
			
			//host期号
			MyUtil.savePreference( handler.activity, "hostdate",
					mJsonForLogin.getHostDate() );
			
			// This callback stores no password, so the password preference that RegisterHandler
			// reads keeps whatever value it already had.
			MyUtil.savePreference( handler.activity, "invitemessage",
					mJsonForLogin.getInvitemessage() );

			// 统计登录用户
			MobclickAgent.onProfileSignIn( Global.UserID );
			//准备跳转
			handler.activity.startActivity(new Intent(handler.activity, MainActivity.class));
			
			//跳转到主界面后,则可以注销掉登录之前的页面
			ApplicationManage.getAplicationManageInstance().finishBeforeLoginActivity();
			
			// 关闭加载对话框
			if ( RegisterActivity.getLoadingDialog(handler.activity) != null )
				RegisterActivity.getLoadingDialog(handler.activity).close();
				
		}
		else
		{
			// 提示消息
			TispToastFactory.getToast( handler.activity, mJsonForLogin.getmMessage() ).show();
			// 关闭加载对话框
			if ( RegisterActivity.getLoadingDialog(handler.activity) != null )
				RegisterActivity.getLoadingDialog(handler.activity).close();
		}
		// 关闭加载对话框
		if ( RegisterActivity.getLoadingDialog(handler.activity) != null )
			RegisterActivity.getLoadingDialog(handler.activity).close();
	}

}
