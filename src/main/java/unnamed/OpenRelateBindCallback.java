/*
 * Handles the server reply to binding a third-party account to an existing one. On a decoded
 * success it copies the returned user id into Global.UserID and at once sends a signed open-login
 * request; the reply goes to OpenRelateLoginCallback, which reuses this object's activity. On a
 * failed decode, status "999" closes the loading dialog and posts message 200 to the activity's
 * handler. Any other status shows the server message as a toast and closes the dialog.
 */
package unnamed;

import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.jsonfor.JsonForOpenRelate;
import com.example.dezhiwkc.login.OpenRelateActivity;
import com.example.dezhiwkc.net.PostManager.ICallBack;
import com.example.dezhiwkc.net.PostManagerForLogin;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.utils.P;
import com.example.dezhiwkc.utils.TispToastFactory;

import java.util.TreeMap;

/**
 * 说明:		绑定已有账号的回调,成功后执行登录<br>
 **/
public class OpenRelateBindCallback implements ICallBack
{
	final OpenRelateActivity activity;
	public OpenRelateBindCallback( OpenRelateActivity activity )
	{
		this.activity = activity;
	}

	/**
	 * A network failure only closes the loading dialog, if it exists; the error code is ignored
	 * and no message is shown.
	 */
	public void onFailed( Integer error )
	{
		// 关闭加载对话框
		if ( OpenRelateActivity.getLoadingDialog( activity ) != null )
			OpenRelateActivity.getLoadingDialog( activity ).close();
	}

	public void onSuccess( String data )
	{
		P.systemOut( "绑定已有账号---->" + data );
		JsonForOpenRelate relate = new JsonForOpenRelate();
		boolean isTo = relate.decodeVido( data );
		if ( isTo )
		{
			// Set before the request is built because the userid parameter reads it back from
			// Global.
			Global.UserID = relate.getUserid();
			// 执行登陆操作
			TreeMap<String, String> param = new TreeMap<String, String>();
			param.put( "commandid", Global.METHOD_OPENLOGIN );
			param.put( "openid",
					MyUtil.getPreference( activity, "openid" ) );
			param.put( "site", Global.SITE );
			param.put( "mac", MyUtil.getMacAddress( activity ) );
			param.put( "version", MyUtil.getVersion( activity ) );
			param.put( "userid", Global.UserID );
			new PostManagerForLogin().doInBackground(
					MyUtil.addSigned( param ), new OpenRelateLoginCallback(this) );
		}
		else
		{
			if ( "999".equals( relate.getStatus() ) )
			{
				// 关闭加载对话框
				if ( OpenRelateActivity.getLoadingDialog( activity ) != null )
					OpenRelateActivity.getLoadingDialog( activity ).close();
				
				activity.handler.sendEmptyMessage( 200 );
			}
			else
			{
				// 提示消息
				TispToastFactory.getToast( activity, relate.getMessage() ).show();
				// 关闭加载对话框
				if ( OpenRelateActivity.getLoadingDialog( activity ) != null )
					OpenRelateActivity.getLoadingDialog( activity ).close();
			}
		}
	}
}
