/*
 * Dialog button handler that closes the login screen: it dismisses the dialog first and then
 * finishes the LoginActivity it was built with.
 */
package unnamed;

import android.content.DialogInterface;

import com.example.dezhiwkc.login.LoginActivity;

public class LoginExitListener implements DialogInterface.OnClickListener
{
	final LoginActivity activity;
	public LoginExitListener( LoginActivity activity )
	{
		this.activity = activity;
	}

	public void onClick( DialogInterface dialog, int which )
	{
		dialog.dismiss();
		activity.finish();
	}

}
