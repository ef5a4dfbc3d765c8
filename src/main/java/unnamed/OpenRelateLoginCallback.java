/*
 * Handles the reply to the open login that OpenRelateBindCallback sends after binding an account.
 * A decoded success copies the user id into Global.UserID and saves the account, site, user id,
 * membership, profile, invitation and host-date fields as preferences. It then closes the loading
 * dialog, reports the sign-in to Umeng analytics and posts message 100 to the activity's handler.
 * A failed decode shows the server message and closes the dialog.
 */
package unnamed;

import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.jsonfor.JsonForLogin;
import com.example.dezhiwkc.login.OpenRelateActivity;
import com.example.dezhiwkc.net.PostManagerForLogin.ICallBack;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.utils.P;
import com.example.dezhiwkc.utils.TispToastFactory;
import com.umeng.analytics.MobclickAgent;

/**
 * 说明:		首次绑定成功,执行登陆<br>
 *          	保存本地数据<br>
 **/
class OpenRelateLoginCallback implements ICallBack
{
	/**
	 * Source of the activity: every UI and preference call goes through bindCallback.activity, so
	 * both callbacks act on the same screen.
	 */
	final OpenRelateBindCallback bindCallback;
	OpenRelateLoginCallback( OpenRelateBindCallback bindCallback )
	{
		this.bindCallback = bindCallback;
	}

	/**
	 * A network failure only closes the loading dialog, with no message shown.
	 */
	public void onFailed( Integer error )
	{
		// 关闭加载对话框
		if ( OpenRelateActivity.getLoadingDialog(bindCallback.activity) != null )
			OpenRelateActivity.getLoadingDialog(bindCallback.activity).close();
	}

	public void onSuccess( String data )
	{
		P.systemOut( "首次绑定成功执行登录--->" + data );
		JsonForLogin json = new JsonForLogin();
		boolean isTo = json.decodeVido( data );
		if ( isTo )
		{
			Global.UserID = json.getmUserid();
			// 记录数据
			MyUtil.savePreference(bindCallback.activity, "account", json.getmAccount() );
			MyUtil.savePreference(bindCallback.activity, "site", Global.SITE );
			MyUtil.savePreference(bindCallback.activity, "userid", json.getmUserid() );
			//是否绑定手机号
			MyUtil.savePreference(bindCallback.activity, "phonevalid",json.getmPhonevalid());
			//年级
			MyUtil.savePreference( bindCallback.activity, "grade",json.getGrade());
			//昵称
			MyUtil.savePreference( bindCallback.activity, "nickname",json.getNickname());
			//会员信息
			MyUtil.savePreference( bindCallback.activity, "memberinfo",json.getmMemberinfo());
			//会员有效期
			MyUtil.savePreference( bindCallback.activity, "memberexptime",json.getmMemberexptime());
			MyUtil.savePreference( bindCallback.activity, "memberperiod",json.getmMemberperiod());
			MyUtil.savePreference( bindCallback.activity, "membersubjectid",json.getmMembersubjectid());
			//头像
			String avatar = json.getmAvatar();
			MyUtil.savePreference( bindCallback.activity, "mAvatar",avatar );
			
			//邀请信息
			MyUtil.savePreference(bindCallback.activity, "invitemessage", json.getInvitemessage() );
			
			//host期号
			MyUtil.savePreference( bindCallback.activity, "hostdate",json.getHostDate());

			// 关闭加载对话框
			if ( OpenRelateActivity.getLoadingDialog( bindCallback.activity ) != null )
				OpenRelateActivity.getLoadingDialog( bindCallback.activity ).close();

			// 统计登录用户
			MobclickAgent.onProfileSignIn( Global.UserID );
			
			// Sent last, after the preferences are written and the dialog is closed, so the
			// handler's success step starts from saved user data.
			bindCallback.activity.handler.sendEmptyMessage( 100 );
		}
		else
		{
			// 提示消息
			TispToastFactory.getToast( bindCallback.activity, json.getmMessage() ).show();
			// 关闭加载对话框
			if ( OpenRelateActivity.getLoadingDialog( bindCallback.activity ) != null )
				OpenRelateActivity.getLoadingDialog( bindCallback.activity ).close();
		}
	}

}
