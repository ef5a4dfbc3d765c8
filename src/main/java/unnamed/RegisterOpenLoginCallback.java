/*
 * Handles the reply to the open-login request that RegisterHandler sends for message 777. A
 * decoded success copies the user id into Global.UserID and saves it under "userid" along with the
 * phone-binding, grade, nickname, membership, avatar and invitation fields. It then reports the
 * sign-in to Umeng, opens MainActivity and finishes the screens before login through
 * ApplicationManage. A failed decode shows the server message. The loading dialog is closed, when
 * present, in each branch and again after them.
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
 * 第三方登录方式下的登录回调<br>
 * 登陆成功后,保存用户数据并进入主界面<br>
 **/
class RegisterOpenLoginCallback implements ICallBack
{
	/**
	 * Gives access to the registration activity; every UI and preference call uses
	 * handler.activity.
	 */
	final RegisterHandler handler;

	RegisterOpenLoginCallback( RegisterHandler handler )
	{
		this.handler = handler;
	}

	/**
	 * A network failure shows the formatted error and closes the dialog without saving anything.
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
			Global.UserID = mJsonForLogin.getmUserid();
			// Unlike RegisterLoginCallback, this path saves the user id but not the account, and
			// it writes no host date.
			MyUtil.savePreference( handler.activity, "userid",
					mJsonForLogin.getmUserid() );
			// 是否绑定手机号
			MyUtil.savePreference( handler.activity, "phonevalid",
					mJsonForLogin.getmPhonevalid() );
			MyUtil.savePreference( handler.activity, "grade",
					mJsonForLogin.getGrade() );
			MyUtil.savePreference( handler.activity, "nickname",
					mJsonForLogin.getNickname() );
			MyUtil.savePreference( handler.activity, "memberinfo",
					mJsonForLogin.getmMemberinfo() );
			MyUtil.savePreference( handler.activity, "memberexptime",
					mJsonForLogin.getmMemberexptime() );
			MyUtil.savePreference( handler.activity, "memberperiod",
					mJsonForLogin.getmMemberperiod() );
			MyUtil.savePreference( handler.activity, "membersubjectid",
					mJsonForLogin.getmMembersubjectid() );
			MyUtil.savePreference( handler.activity, "mAvatar",
					mJsonForLogin.getmAvatar() );
			
			MyUtil.savePreference( handler.activity, "invitemessage",
					mJsonForLogin.getInvitemessage() );
			
			// 统计登录用户
			MobclickAgent.onProfileSignIn( Global.UserID );

		// 准备跳转
		handler.activity.startActivity( new Intent( handler.activity,
				MainActivity.class ) );
		
		//跳转到主界面后,则可以注销掉登录之前的页面
		ApplicationManage.getAplicationManageInstance().finishBeforeLoginActivity();
			
		// 关闭加载对话框
		if ( RegisterActivity.getLoadingDialog( handler.activity ) != null )
			RegisterActivity.getLoadingDialog( handler.activity ).close();
		}
		else
		{
			// 提示消息
			TispToastFactory.getToast( handler.activity, mJsonForLogin.getmMessage() )
					.show();
			// 关闭加载对话框
			if ( RegisterActivity.getLoadingDialog( handler.activity ) != null )
				RegisterActivity.getLoadingDialog( handler.activity ).close();
		}
		// 关闭加载对话框
		if ( RegisterActivity.getLoadingDialog( handler.activity ) != null )
			RegisterActivity.getLoadingDialog( handler.activity ).close();
	}

}
