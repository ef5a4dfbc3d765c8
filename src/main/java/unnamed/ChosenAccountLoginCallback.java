/*
 * Receives the reply to the open-login request that AccountClickListener sends and decodes it with
 * JsonForLogin. On success it sets the global user id, saves the returned profile fields and the
 * tapped phone to preferences, closes the loading dialog and sends what = 200 to the activity's
 * handler. If the reply does not decode, the dialog closes and the decoded message is shown as a
 * toast.
 */
package unnamed;

import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.jsonfor.JsonForLogin;
import com.example.dezhiwkc.login.ChooseAccountActivity;
import com.example.dezhiwkc.net.PostManagerForLogin;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.utils.P;
import com.example.dezhiwkc.utils.TispToastFactory;

class ChosenAccountLoginCallback implements PostManagerForLogin.ICallBack
{
	final AccountClickListener parent;
	/**
	 * Phone of the tapped account, captured when the row was tapped and saved under "account" on
	 * success.
	 */
	private final String phone;

    ChosenAccountLoginCallback(AccountClickListener parent, String phone)
    {
        this.parent = parent;
        this.phone = phone;
    }

    @Override
    public void onFailed(Integer error)
    {
        // A network failure only closes the dialog. The error code is not used and no message is
        // shown.
        if(ChooseAccountActivity.getLoadingDialog(parent.activity) != null)
            ChooseAccountActivity.getLoadingDialog(parent.activity).close();
    }

    @Override
    public void onSuccess(String result)
    {
        JsonForLogin jsonforlogin = new JsonForLogin();
        // If the reply does not decode, nothing is saved or sent; the dialog closes and the server's
        // message is shown.
        if(jsonforlogin.decodeVido(result))
        {
            P.systemOut("\u9009\u62E9\u7684\u8D26\u6237\u767B\u5F55-->" + result);
            // Global.UserID is updated in memory as well as in the saved userid preference.
            Global.UserID = jsonforlogin.getmUserid();
            MyUtil.savePreference(parent.activity, "userid", jsonforlogin.getmUserid());
            MyUtil.savePreference(parent.activity, "site", Global.SITE);
            MyUtil.savePreference(parent.activity, "account", phone);
            MyUtil.savePreference(parent.activity, "phonevalid", jsonforlogin.getmPhonevalid());
            MyUtil.savePreference(parent.activity, "grade", jsonforlogin.getGrade());
            MyUtil.savePreference(parent.activity, "nickname", jsonforlogin.getNickname());
            MyUtil.savePreference(parent.activity, "memberinfo", jsonforlogin.getmMemberinfo());
            MyUtil.savePreference(parent.activity, "memberexptime", jsonforlogin.getmMemberexptime());
            MyUtil.savePreference(parent.activity, "memberperiod", jsonforlogin.getmMemberperiod());
            MyUtil.savePreference(parent.activity, "membersubjectid", jsonforlogin.getmMembersubjectid());
            MyUtil.savePreference(parent.activity, "mAvatar", jsonforlogin.getmAvatar());
            if(ChooseAccountActivity.getLoadingDialog(parent.activity) != null)
                ChooseAccountActivity.getLoadingDialog(parent.activity).close();
            // The dialog is closed before what = 200 is sent, so the handler's move to the main
            // screen starts with no dialog showing.
            ChooseAccountActivity.getHandler(parent.activity).sendEmptyMessage(200);
        }
        else
        {
            if(ChooseAccountActivity.getLoadingDialog(parent.activity) != null)
                ChooseAccountActivity.getLoadingDialog(parent.activity).close();
            TispToastFactory.getToast(parent.activity, jsonforlogin.getmMessage()).show();
        }
    }
}
