/*
 * Handles the personal-info reply. A decoded reply stores the info in Global.PERSONALINFO and
 * saves the memberinfo, memberexptime and memberperiod preferences from it. It then opens
 * MainActivity and finishes this activity. A login-expired message opens an alert tied to the pay
 * handler, and other messages show in a toast. A network failure shows the formatted error.
 */
package unnamed;

import android.content.Intent;

import com.example.dezhiwkc.MainActivity;
import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.jsonfor.JsonForPersonal;
import com.example.dezhiwkc.net.Err;
import com.example.dezhiwkc.net.PostManager.ICallBack;
import com.example.dezhiwkc.user.OpenMemberActivity;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.utils.P;
import com.example.dezhiwkc.utils.TispToastFactory;

public class PersonalInfoCallback implements ICallBack {
    final OpenMemberActivity activity;

    public PersonalInfoCallback(OpenMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed(Integer error) {
        TispToastFactory.getToast(this.activity, Err.formatError(error)).show();
        if (OpenMemberActivity.getLoadingDialog(this.activity) != null) {
            OpenMemberActivity.getLoadingDialog(this.activity).close();
        }
    }

    @Override
    public void onSuccess(String result) {
        P.systemOut("getPersonInfo == >" + result);
        if (OpenMemberActivity.getLoadingDialog(this.activity) != null) {
            OpenMemberActivity.getLoadingDialog(this.activity).close();
        }
        JsonForPersonal json = new JsonForPersonal();
        if (json.decodeVido(result)) {
            // Global is written first because the three saves below read from it. A null info
            // object throws on the first save.
            Global.PERSONALINFO = json.getpInfo();
            MyUtil.savePreference(this.activity, "memberinfo", Global.PERSONALINFO.getMemberinfo());
            MyUtil.savePreference(this.activity, "memberexptime", Global.PERSONALINFO.getMemberexptime());
            MyUtil.savePreference(this.activity, "memberperiod", Global.PERSONALINFO.getMemberperiod());
            // MainActivity is started before finish, so the main screen replaces this one.
            this.activity.startActivity(new Intent(this.activity, MainActivity.class));
            this.activity.finish();
        } else if (json.getmMessage().equals("你的帐号已在其它设备上登录") || json.getmMessage().equals("登录超时")) {
            P.systemOut("getPersonInfo == >  null");
            if (OpenMemberActivity.getLoadingDialog(this.activity) != null) {
                OpenMemberActivity.getLoadingDialog(this.activity).close();
            }
            MyUtil.showMyAlertDialog(this.activity, json.getmMessage(), OpenMemberActivity.getPayHandler(this.activity));
        } else {
            P.systemOut("getPersonInfo == >  null");
            // The server message is shown as is, before the dialog is closed.
            TispToastFactory.getToast(this.activity, json.getmMessage()).show();
            if (OpenMemberActivity.getLoadingDialog(this.activity) != null) {
                OpenMemberActivity.getLoadingDialog(this.activity).close();
            }
        }
    }
}
