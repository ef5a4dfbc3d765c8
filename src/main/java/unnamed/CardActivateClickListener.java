/*
 * Reads the serial number and activation code from WeikeCardActivity's inputs and stops with a
 * toast if either is empty. It then shows a loading dialog and sends a signed activation request
 * whose reply goes to CardActivateCallback. The dialog is stored on the activity before the
 * request starts, because the callbacks fetch it from there to close it.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.net.PostManager;
import com.example.dezhiwkc.user.WeikeCardActivity;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.utils.TispToastFactory;
import com.example.dezhiwkc.view.LoadingDialog;

import java.util.TreeMap;

public class CardActivateClickListener implements View.OnClickListener
{
	final WeikeCardActivity activity;

	public CardActivateClickListener(final WeikeCardActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
    public void onClick(View v)
    {

		String cardNumberContent = WeikeCardActivity.getCardNumberInput(this.activity).getText().toString();
        String cardPasswordContent = WeikeCardActivity.getCardPasswordInput(this.activity).getText().toString();
        // The checks run in order, so when both fields are empty only the serial-number prompt is
        // shown.
        if (TextUtils.isEmpty(cardNumberContent))
        {
            TispToastFactory.getToast(this.activity, "请输入序列号").show();
            return;
        }
        
        if (TextUtils.isEmpty(cardPasswordContent))
        {
        	TispToastFactory.getToast(this.activity, "请输入激活码").show();
            return;
        }

        // Each click creates a new dialog and stores it in place of any earlier one.
        WeikeCardActivity.setLoadingDialog(this.activity, new LoadingDialog(this.activity , "加载中..."));
        WeikeCardActivity.getLoadingDialog(this.activity).show();
        
        // A TreeMap iterates its keys in sorted order, so addSigned receives the parameters in the
        // same order on every request.
        TreeMap<String, String> params = new TreeMap<String, String>(); 
        params.put("userid",Global.UserID);
        params.put("card",cardNumberContent);
        params.put("code", cardPasswordContent);
        params.put("phpsessid", Global.PHPSESSID);
        params.put("period", "1021");
        params.put("mac", MyUtil.getMacAddress(this.activity));
        params.put("commandid",Global.METHOD_ACTIVEMEMBERCARD);
        
        String url = MyUtil.addSigned(params);
        
        PostManager postManager = new PostManager();
		// The reply is handled in CardActivateCallback, which keeps this listener as owner to
		// reach the activity.
		postManager.doInBackground(url, new CardActivateCallback(this));
    }
}
