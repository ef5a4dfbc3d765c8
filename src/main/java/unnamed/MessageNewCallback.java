/*
 * Checks whether UserCenterActivity has unread messages: a decoded reply stores the flag and posts
 * 400 to the activity handler. Failures and undecodable replies are ignored, so the dot keeps its
 * last state.
 */
package unnamed;

import com.example.dezhiwkc.jsonfor.JsonForIsMessageNew;
import com.example.dezhiwkc.net.PostManager.ICallBack;
import com.example.dezhiwkc.user.UserCenterActivity;
import com.example.dezhiwkc.utils.P;

public class MessageNewCallback implements ICallBack {
    final UserCenterActivity userCenterActivity;

    public MessageNewCallback(UserCenterActivity userCenterActivity) {
        this.userCenterActivity = userCenterActivity;
    }

    /**
     * No toast and no retry on failure; the check stays silent.
     */
    @Override
    public void onFailed(Integer errcode) {
    }

    @Override
    public void onSuccess(String content) {

        P.systemOut("是否有信息--->" + content);
        JsonForIsMessageNew jfimn = new JsonForIsMessageNew();
        if (jfimn.decodeVido(content)) {
            // The flag is stored before message 400 is sent, since the handler reads it to set
            // the new-message dot's visibility.
            UserCenterActivity.setMessageNew(userCenterActivity, jfimn.getIsMessageNew());
            UserCenterActivity.getActivityHandler(userCenterActivity)
                    .sendEmptyMessage(400);
        }
    }
}
