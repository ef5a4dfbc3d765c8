/*
 * Dialog button handler that takes the user from the login screen to the download manager: it
 * starts MyDownloadActivity, finishes the LoginActivity it was built with, and then dismisses the
 * dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.example.dezhiwkc.download.MyDownloadActivity;
import com.example.dezhiwkc.login.LoginActivity;

public class LoginDownloadListener implements DialogInterface.OnClickListener
{
	final LoginActivity activity;
	public LoginDownloadListener( LoginActivity activity )
	{
		this.activity = activity;
	}

	public void onClick( DialogInterface dialog, int which )
	{
		// 跳转到下载管理页面
		Intent mIntent = new Intent( activity, MyDownloadActivity.class );
		activity.startActivity( mIntent );
		
		// 结束登陆页面
		activity.finish();
		
		// 关闭弹窗
		dialog.dismiss();
	}
}
