/*
 * Reads the server reply to the share-for-membership request by plain substring matching. When the
 * reply names a gift and contains "100", it broadcasts SHARED_GETMEMBER, the action
 * UserCenterReceiver handles by asking for person info again, and posts the gift code to the
 * activity's notice handler. Failures are only logged.
 */
package unnamed;

import android.content.Intent;
import android.os.Message;

import com.example.dezhiwkc.net.PostManager.ICallBack;
import com.example.dezhiwkc.user.UserCenterActivity;
import com.example.dezhiwkc.utils.P;

public class ShareMemberCallback implements ICallBack {
    final UserCenterActivity userCenterActivity;

    public ShareMemberCallback(UserCenterActivity userCenterActivity) {
        this.userCenterActivity = userCenterActivity;
    }

    @Override
    public void onFailed(Integer errcode) {
        P.systemOut("分享会员开通onFailed");
    }

    @Override
    public void onSuccess(String content) {
        P.systemOut("开通会员活动==>" + content);
        // The both-gifts test has to come first, because a reply naming both gifts would also pass
        // each single-gift test below. For example, a reply with both phrases and "100" yields
        // code 3, not 2.
        if (content.contains("赠送初中会员一个月")
                && content.contains("赠送高中会员一个月")
                && content.contains("100")) {
            Intent intent = new Intent("android.intent.action.SHARED_GETMEMBER");
            userCenterActivity.sendBroadcast(intent);
            // msg.what carries the gift code: 3 for both, 2 for senior, 1 for junior.
            Message msg = new Message();
            msg.what = 3;
            UserCenterActivity.getNoticeHandler(userCenterActivity).sendMessage(msg);
            //高中会员一个月
        } else if (content.contains("赠送高中会员一个月")
                && content.contains("100")) {
            Intent intent = new Intent("android.intent.action.SHARED_GETMEMBER");
            userCenterActivity.sendBroadcast(intent);
            Message msg = new Message();
            msg.what = 2;
            UserCenterActivity.getNoticeHandler(userCenterActivity).sendMessage(msg);
            //送初中会员一个月
        } else if (content.contains("赠送初中会员一个月")
                && content.contains("100")) {
            Intent intent = new Intent("android.intent.action.SHARED_GETMEMBER");
            userCenterActivity.sendBroadcast(intent);
            Message msg = new Message();
            msg.what = 1;
            UserCenterActivity.getNoticeHandler(userCenterActivity).sendMessage(msg);
        }
    }

}
