/*
 * Message handler for OpenRelateActivity that turns three message codes into UI actions. Code 1
 * advances the SMS countdown on the get-code view. Code 100 completes a successful open login,
 * records the login method and opens MainActivity. Code 200 sends an unregistered user to
 * RegisterActivity. The countdown state lives in the activity and is read and written through its
 * static accessors.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import com.example.dezhiwkc.ApplicationManage;
import com.example.dezhiwkc.MainActivity;
import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.login.OpenRelateActivity;
import com.example.dezhiwkc.login.RegisterActivity;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.utils.TispToastFactory;

public class OpenRelateHandler extends Handler
{
	final OpenRelateActivity activity;

	public OpenRelateHandler( OpenRelateActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public void handleMessage( Message msg )
	{
		switch ( msg.what )
		{
		case 1:
			// 剩余秒数减一
			OpenRelateActivity.setRemainingSeconds( activity, OpenRelateActivity.getRemainingSeconds( activity ) - 1 );
			// Example: with 3 seconds left, three ticks show "2s后重新获取", "1s后重新获取" and "0s后重新获取".
			// At 0 the label is immediately replaced by the get-code prompt, and the view turns
			// white and is enabled again.
			OpenRelateActivity.getGetCodeView( activity )
					.setText( OpenRelateActivity.getRemainingSeconds( activity ) + "s后重新获取" );
			if ( OpenRelateActivity.getRemainingSeconds( activity ) == 0 )
			{
				// 取消任务
				if ( OpenRelateActivity.getCountdownTask( activity ) != null )
				{
					OpenRelateActivity.getCountdownTask( activity ).cancel();
					OpenRelateActivity.getCountdownTimer( activity ).cancel();
					// Resetting to the maximum lets the next successful code request count down
					// from the start again.
					OpenRelateActivity.setRemainingSeconds( activity, OpenRelateActivity
							.getMaxSeconds( activity ) );
				}
				OpenRelateActivity.getGetCodeView( activity ).setText( "获取短信验证码" );
				OpenRelateActivity.getGetCodeView( activity ).setTextColor(
						Color.parseColor( "#FFFFFF" ) );
				OpenRelateActivity.getGetCodeView( activity ).setEnabled( true );
			}
			break;

		case 100:
			// 登陆成功
			TispToastFactory.getToast( activity, "登录成功" ).show();
			MyUtil.savePreference( activity, "logingmethod",
					"openlogin" );
			activity.startActivity( new Intent( activity, MainActivity.class ) );
			ApplicationManage.getAplicationManageInstance()
					.finishBeforeLoginActivity();
			break;

		case 200:
			// 用户没有注册
			TispToastFactory.getToast( activity, "帐号不存在，请注册" ).show();
			Global.REGISTER = "2";
			activity.startActivity( new Intent( activity, RegisterActivity.class ) );
			 break;
		}
		super.handleMessage( msg );
	}

}
