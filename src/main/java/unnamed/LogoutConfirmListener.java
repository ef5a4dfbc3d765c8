/*
 * Logs the user out on a dialog click. It empties Global.UserID, writes empty strings over seven
 * stored preferences, sends code 365 to the handler and dismisses the dialog.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.utils.MyUtil;

public class LogoutConfirmListener implements DialogInterface.OnClickListener
{
	private final Context context;
	private final Handler handler;
	
	public LogoutConfirmListener(final Context context, final Handler handler)
	{
		this.context = context;
		this.handler = handler;
	}
	
	@Override
    public void onClick(DialogInterface dialog, int which)
    {
        Global.UserID = "";
        MyUtil.savePreference(this.context, "phonevalid", "");
		MyUtil.savePreference(this.context, "memberinfo", "");
		MyUtil.savePreference(this.context, "memberexptime", "");
		MyUtil.savePreference(this.context, "memberperiod", "");
		MyUtil.savePreference(this.context, "mAvatar", "");
		MyUtil.savePreference(this.context, "account", "");
		MyUtil.savePreference(this.context, "password", "");
        
        Message message = new Message();
		// The code 365 is the only difference from LogoutConfirmAltListener, which sends 364.
		message.what = 365;
		this.handler.sendMessage(message);
        dialog.dismiss();

    }
}
