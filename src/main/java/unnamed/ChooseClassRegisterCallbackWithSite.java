/*
 * Handles the server reply to a registration from ChooseClassActivity and keeps the chosen site on
 * success. When JsonForRegister decodes the reply as a success, it sets Global.UserID, shows a
 * toast, saves Global.SITE under "site" and posts message 777 to activity.handler. Otherwise it
 * shows the decoded message. Both outcomes, and onFailed, close the loading dialog if one is
 * present.
 */
package unnamed;

import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.jsonfor.JsonForRegister;
import com.example.dezhiwkc.login.ChooseClassActivity;
import com.example.dezhiwkc.net.Err;
import com.example.dezhiwkc.net.PostManager;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.utils.P;
import com.example.dezhiwkc.utils.TispToastFactory;

public class ChooseClassRegisterCallbackWithSite implements PostManager.ICallBack {

	final ChooseClassActivity activity;

	public ChooseClassRegisterCallbackWithSite(ChooseClassActivity activity) {
		this.activity = activity;
	}

	/**
	 * Network or HTTP failure: shows Err.formatError(error) and closes the loading dialog.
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
        	Global.UserID = jsonForRegister.getmId();
			TispToastFactory.getToast(activity, "注册成功").show();
			// The site is saved before 777 is posted, so the handler's work for that message can
			// already read the stored "site" preference.
			MyUtil.savePreference(activity, "site", Global.SITE);
			activity.handler.sendEmptyMessage(777);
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
