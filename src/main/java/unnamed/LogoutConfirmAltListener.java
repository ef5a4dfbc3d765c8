/*
 * Logs the user out when the dialog button is clicked. It clears the global user id and overwrites
 * the stored phone, member, avatar, account and password preferences with empty strings. It then
 * sends message code 364 to the handler and dismisses the dialog.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.utils.MyUtil;

public class LogoutConfirmAltListener implements DialogInterface.OnClickListener
{
	private final Context context;
	private final Handler handler;
	
	public LogoutConfirmAltListener(final Context context, final Handler handler)
	{
		this.context = context;
		this.handler = handler;
	}
	
	@Override
    public void onClick(DialogInterface dialog, int which)
    {
        Global.UserID = "";
        MyUtil.savePreference(context, "phonevalid", "");
		MyUtil.savePreference(context, "memberinfo", "");
		MyUtil.savePreference(context, "memberexptime", "");
		MyUtil.savePreference(context, "memberperiod", "");
		MyUtil.savePreference(context, "mAvatar", "");
		MyUtil.savePreference(context, "account", "");
		MyUtil.savePreference(context, "password", "");
		// The message is sent only after every preference has been blanked, so the handler's work
		// runs against the cleared state.
		Message message = new Message();
		message.what = 364;
		this.handler.sendMessage(message);
        dialog.dismiss();

    }
}
