/*
 * Handles the server reply to a registration submitted from ChooseClassActivity, without storing
 * any site preference. A successful JsonForRegister decode puts the new id in Global.UserID, shows
 * a success toast and posts message 666 to the activity's handler. A rejected reply shows the
 * server message, and a failed request shows the formatted error code. Each path closes the
 * loading dialog when one exists.
 */
package unnamed;

import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.jsonfor.JsonForRegister;
import com.example.dezhiwkc.login.ChooseClassActivity;
import com.example.dezhiwkc.net.Err;
import com.example.dezhiwkc.net.PostManager;
import com.example.dezhiwkc.utils.P;
import com.example.dezhiwkc.utils.TispToastFactory;

public class ChooseClassRegisterCallbackNoSite implements PostManager.ICallBack {

	final ChooseClassActivity activity;

	public ChooseClassRegisterCallbackNoSite(ChooseClassActivity activity) {
		this.activity = activity;
	}

	/**
	 * Shows Err.formatError(error) and closes the loading dialog when one exists.
	 */
	@Override
	public void onFailed(Integer error) {
		TispToastFactory.getToast(activity, Err.formatError(error)).show();
		if(ChooseClassActivity.getLoadingDialog(activity) != null) {
			ChooseClassActivity.getLoadingDialog(activity).close();
		}
	}

	@Override
	public void onSuccess(String result) {
		P.systemOut("注册 ==> " + result);
        JsonForRegister jsonForRegister = new JsonForRegister();
        if (jsonForRegister.decodeVido(result)){
        	// Global.UserID is set before message 666 is posted, so the handler already sees the
        	// new id when it processes that message.
        	Global.UserID = jsonForRegister.getmId();
			TispToastFactory.getToast(activity, "注册成功").show();
			// Message 666 signals success. It differs from ChooseClassRegisterCallbackWithSite's 777,
			// which also saves "site".
			activity.handler.sendEmptyMessage(666);
			if(ChooseClassActivity.getLoadingDialog(activity) != null) {
				ChooseClassActivity.getLoadingDialog(activity).close();
			}
        } else {
        	TispToastFactory.getToast(activity, jsonForRegister.getMsg()).show();
    		if(ChooseClassActivity.getLoadingDialog(activity) != null) {
    			ChooseClassActivity.getLoadingDialog(activity).close();
    		}
        }
	}

}
