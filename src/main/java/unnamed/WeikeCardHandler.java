/*
 * Handles code 365 for WeikeCardActivity by starting LoginActivity and then calling exitSystem;
 * all other codes go only to the base Handler.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.example.dezhiwkc.ApplicationManage;
import com.example.dezhiwkc.login.LoginActivity;
import com.example.dezhiwkc.user.WeikeCardActivity;

//微课卡 handler 接收消息跳转到登录页并关闭所有activity
public class WeikeCardHandler extends Handler {
    final WeikeCardActivity weikeCardActivity;

    public WeikeCardHandler(WeikeCardActivity weikeCardActivity) {
        this.weikeCardActivity = weikeCardActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 365:
                Intent logoutIntent = new Intent(weikeCardActivity,
                        LoginActivity.class);
                weikeCardActivity.startActivity(logoutIntent);
                // exitSystem runs after startActivity here, the reverse of the order in
                // LogoutDialogListener, and this activity is not finished directly.
                ApplicationManage.getAplicationManageInstance()
                        .exitSystem();
                break;
        }
        // super.handleMessage runs for every code, 365 included.
        super.handleMessage(msg);
    }

}
