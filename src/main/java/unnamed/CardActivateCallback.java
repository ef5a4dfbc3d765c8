/*
 * Handles the server reply to the card-activation request sent by CardActivateClickListener. A
 * failure code becomes a toast and closes the activity's loading dialog. A reply that JsonForCard
 * decodes as success goes on to WeikeCardActivity.callLoadPersonInfo and leaves the dialog open
 * here. Any other reply shows its message, as an alert for two login messages and as a toast
 * otherwise.
 */
package unnamed;

import com.example.dezhiwkc.jsonfor.JsonForCard;
import com.example.dezhiwkc.net.Err;
import com.example.dezhiwkc.net.PostManager;
import com.example.dezhiwkc.user.WeikeCardActivity;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.utils.P;
import com.example.dezhiwkc.utils.TispToastFactory;

class CardActivateCallback implements PostManager.ICallBack
{
	final CardActivateClickListener owner;

	CardActivateCallback(final CardActivateClickListener owner)
	{
		this.owner = owner;
	}
	
	@Override
    public void onFailed(Integer error)
    {
         
		TispToastFactory.getToast(this.owner.activity, Err.formatError(error)).show();
        // The loading dialog is fetched from the activity and may be null, so it is checked before
        // being closed.
        if(WeikeCardActivity.getLoadingDialog(this.owner.activity) != null)
        {
        	WeikeCardActivity.getLoadingDialog(this.owner.activity).close();
        }
    }
     
    @Override
    public void onSuccess(String msg)
    {

        P.systemOut("会员卡激活  ==>" + msg);
        JsonForCard fCard = new JsonForCard();
        if (fCard.decodeVido(msg)) // success
        {
			WeikeCardActivity.callLoadPersonInfo(this.owner.activity);
        }
        else 
        {
        	// The messages for a login on another device and for a login timeout go to
        	// showMyAlertDialog with the activity's handler instead of a toast, and the dialog is
        	// closed first.
        	if (fCard.getMsg().equals("你的帐号已在其它设备上登录") || fCard.getMsg().equals("登录超时"))
        	{
        		if(WeikeCardActivity.getLoadingDialog(this.owner.activity) != null)
                {
					WeikeCardActivity.getLoadingDialog(this.owner.activity).close();
                }
        		MyUtil.showMyAlertDialog(this.owner.activity, fCard.getMsg(), WeikeCardActivity.getHandler(this.owner.activity));
        	}
        	else
        	{
        		TispToastFactory.getToast(this.owner.activity, fCard.getMsg()).show();
        		if(WeikeCardActivity.getLoadingDialog(this.owner.activity) != null)
                {
					WeikeCardActivity.getLoadingDialog(this.owner.activity).close();
                }
        	}
        }
    }
}
