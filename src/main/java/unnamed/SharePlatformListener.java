/*
 * Forwards share results to UserCenterActivity through UIHandler, with arg1 giving the outcome: 1
 * for complete with the result map in obj, 2 for error with the Throwable in obj, 3 for cancel
 * with no obj.
 */
package unnamed;

import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.example.dezhiwkc.user.UserCenterActivity;
import com.mob.tools.utils.UIHandler;

import java.util.HashMap;

//分享监听回调
public class SharePlatformListener implements PlatformActionListener {
    final UserCenterActivity userCenterActivity;

    public SharePlatformListener(UserCenterActivity userCenterActivity) {
        this.userCenterActivity = userCenterActivity;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {
        Message msg = new Message();
        msg.obj = stringObjectHashMap;
        // 成功
        msg.arg1 = 1;
        // UIHandler is given the activity as the callback, so the activity decides what to show.
        UIHandler.sendMessage(msg, userCenterActivity);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Message msg = new Message();
        msg.obj = throwable;
        // 失败
        msg.arg1 = 2;
        UIHandler.sendMessage(msg, userCenterActivity);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        // msg.what stays at its default of 0 in all three methods; only arg1 tells the outcomes
        // apart.
        Message msg = new Message();
        // 取消
        msg.arg1 = 3;
        UIHandler.sendMessage(msg, userCenterActivity);
    }
}
