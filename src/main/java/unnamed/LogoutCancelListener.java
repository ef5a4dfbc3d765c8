/*
 * Dialog button listener that only dismisses its dialog, so pressing it leaves the login state and
 * stored preferences as they were.
 */
package unnamed;

import android.content.DialogInterface;

import com.example.dezhiwkc.user.SettingActivity;

//dialog监听  点击关闭dialog
public class LogoutCancelListener implements DialogInterface.OnClickListener{
    final SettingActivity settingActivity;

    public LogoutCancelListener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
