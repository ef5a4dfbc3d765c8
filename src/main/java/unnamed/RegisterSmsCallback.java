/*
 * Handles the reply to requesting a registration SMS code. On a decoded success it disables and
 * greys the code view and shows a sent notice. It then stores a new daemon Timer and a
 * RegisterCountdownTask on the activity and schedules the task every 1000 ms with no initial
 * delay. Otherwise it shows the server message. Every path closes the loading dialog and sets
 * canSendCode back to true, so another request is allowed.
 */
package unnamed;

import com.example.dezhiwkc.R;
import com.example.dezhiwkc.jsonfor.JsonForSms;
import com.example.dezhiwkc.login.RegisterActivity;
import com.example.dezhiwkc.net.Err;
import com.example.dezhiwkc.net.PostManager.ICallBack;
import com.example.dezhiwkc.utils.P;
import com.example.dezhiwkc.utils.TispToastFactory;

import java.util.Timer;

/**
 * 说明:		获取注册验证码的回调<br>
 **/
public class RegisterSmsCallback implements ICallBack
{
	final RegisterActivity activity;
	public RegisterSmsCallback( RegisterActivity activity )
	{
		this.activity = activity;
	}

	public void onFailed( Integer error )
	{
		TispToastFactory.getToast( activity, Err.formatError( error ) ).show();
		// 关闭加载对话框
		RegisterActivity.getLoadingDialog( activity ).close();
		// 设置可以获取验证码
		RegisterActivity.setCanSendCode( activity, true );
	}

	public void onSuccess( String data )
	{
		P.systemOut( "获取验证码 ==> " + data );
		JsonForSms mJsonForSms = new JsonForSms();
		boolean isSendCodeFinish = mJsonForSms.decodeVido( data );
		if ( isSendCodeFinish )
		{
			// 将获取验证码,设置为不可点击状态
			RegisterActivity.getCodeView( activity ).setEnabled( false );
			// 将 [获取验证码] 设置为灰色
			RegisterActivity.getCodeView( activity )
					.setTextColor(
							activity.getResources().getColor( R.color.reggray ) );
			// 提示消息

			TispToastFactory.getToast( activity, "发送成功,请注意查收" ).show();
			// Each success creates a fresh timer and task; RegisterHandler cancels them through
			// the same activity accessors when the count reaches zero.
			RegisterActivity.setTimer( activity, new Timer( true ) );
			RegisterActivity.setTimerTask( activity, new RegisterCountdownTask(activity));
			RegisterActivity.getTimer( activity ).schedule(
					RegisterActivity.getTimerTask( activity ), 0, 1000 );
			// 关闭加载对话框
			RegisterActivity.getLoadingDialog( activity ).close();
		}
		else
		{
			// 提示消息
			TispToastFactory.getToast( activity, mJsonForSms.getMsg() ).show();
			// 关闭加载对话框
			RegisterActivity.getLoadingDialog( activity ).close();
		}
		// 设置可以获取验证码
		RegisterActivity.setCanSendCode( activity, true );
	}

}
