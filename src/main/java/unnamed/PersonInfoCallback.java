package unnamed;

import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.jsonfor.JsonForPersonal;
import com.example.dezhiwkc.net.Err;
import com.example.dezhiwkc.net.PostManager;
import com.example.dezhiwkc.user.WeikeCardActivity;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.utils.P;
import com.example.dezhiwkc.utils.TispToastFactory;

/**
 * Handles the reply to a personal-info request made for WeikeCardActivity. On success it stores
 * the decoded info globally and saves its member info, expiry time and period to preferences. It
 * also shows a success toast, clears both card inputs, closes the loading dialog and finishes the
 * activity. A failure code or a rejected reply shows a message and closes the dialog. For the two
 * login messages an alert is opened through the activity's handler instead.
 */
public class PersonInfoCallback implements PostManager.ICallBack
{
	final WeikeCardActivity activity;

	public PersonInfoCallback(final WeikeCardActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
    public void onFailed(Integer error)
	{
		// Err.formatError turns the numeric failure code into the text shown in the toast.
		TispToastFactory.getToast(this.activity, Err.formatError(error)).show();
		if(WeikeCardActivity.getLoadingDialog(this.activity) != null)
		{
			WeikeCardActivity.getLoadingDialog(this.activity).close();
		}
    }
     
    @Override
    public void onSuccess(String msg)
    {
        P.systemOut("getPersonInfo == >" + msg);
        JsonForPersonal fPersonal = new JsonForPersonal();
        if (fPersonal.decodeVido(msg)) // success
        {
            // The global is assigned first, and the three saved values are read back from it.
            Global.PERSONALINFO = fPersonal.getpInfo();
            // These are three of the keys that the logout listeners blank, so a logout clears what
            // this writes.
            MyUtil.savePreference(activity, "memberinfo", Global.PERSONALINFO.getMemberinfo());
			MyUtil.savePreference(activity, "memberexptime", Global.PERSONALINFO.getMemberexptime());
			MyUtil.savePreference(activity, "memberperiod", Global.PERSONALINFO.getMemberperiod());
			TispToastFactory.getToast(this.activity, "恭喜您，已成功激活").show();
			// The inputs are emptied only after a successful decode, so a failed reply leaves the
			// entered card details in place.
			WeikeCardActivity.getCardNumberInput(this.activity).setText("");
			WeikeCardActivity.getCardPasswordInput(this.activity).setText("");
			if(WeikeCardActivity.getLoadingDialog(this.activity) != null)
	        {
				WeikeCardActivity.getLoadingDialog(this.activity).close();
	        }
			this.activity.finish();
        }
        else
        {
        	// Any other error message is shown and the loading dialog is closed.
        	if(fPersonal.getmMessage().equals("你的帐号已在其它设备上登录") || fPersonal.getmMessage().equals("登录超时"))
        	{
        		// Both branches close the loading dialog. They differ only in showing an alert
        		// through the handler or a toast.
        		if(WeikeCardActivity.getLoadingDialog(this.activity) != null)
            	{
					WeikeCardActivity.getLoadingDialog(this.activity).close();
            	}
        		MyUtil.showMyAlertDialog(this.activity, fPersonal.getmMessage(), WeikeCardActivity.getHandler(this.activity));
        	}
        	else
        	{
        		TispToastFactory.getToast(this.activity, fPersonal.getmMessage()).show();
        		if(WeikeCardActivity.getLoadingDialog(this.activity) != null)
            	{
					WeikeCardActivity.getLoadingDialog(this.activity).close();
            	}
        	}
        }
    }
}
