/*
 * Logs the user out from SettingActivity when its dialog button is pressed. It clears the shared
 * flag and Global.UserID, blanks each stored account preference, asks ApplicationManage to close
 * its activities, then starts LoginActivity and finishes the settings screen.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.example.dezhiwkc.ApplicationManage;
import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.login.LoginActivity;
import com.example.dezhiwkc.user.SettingActivity;
import com.example.dezhiwkc.utils.MyUtil;

//登出dialog监听器
public class LogoutDialogListener implements DialogInterface.OnClickListener {
    final SettingActivity settingActivity;

    public LogoutDialogListener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //清空登录状态 用户id
        ApplicationManage.getAplicationManageInstance().isShared = false;
        // An empty string, not null, marks that no user is signed in.
        Global.UserID = "";
        // Preferences are overwritten with "" rather than removed, so code that reads them must
        // treat an empty value as logged out.
        MyUtil.savePreference(settingActivity, "account", "");
        MyUtil.savePreference(settingActivity, "password", "");
        MyUtil.savePreference(settingActivity, "phonevalid", "");
        MyUtil.savePreference(settingActivity, "memberinfo", "");
        MyUtil.savePreference(settingActivity, "memberexptime", "");
        MyUtil.savePreference(settingActivity, "memberperiod", "");
        MyUtil.savePreference(settingActivity, "membersubjectid", "");
        MyUtil.savePreference(settingActivity, "mAvatar", "");
        MyUtil.savePreference(settingActivity, "openid", "");
        MyUtil.savePreference(settingActivity, "userid", "");
        MyUtil.savePreference(settingActivity, "site", "");
        //关闭所有activity 跳转到登录页.
        ApplicationManage.getAplicationManageInstance().exitSystem();
        Intent logoutIntent = new Intent(settingActivity, LoginActivity.class);
        settingActivity.startActivity(logoutIntent);
        settingActivity.finish();
    }
}
