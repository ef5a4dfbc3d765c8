/*
 * Handles the server reply to a grade change made in UserInfoActivity. Each path closes the
 * loading dialog when one exists: a network failure toasts the text from Err.formatError, a
 * decoded success toasts a confirmation and sends 200, the code UserInfoHandler uses to show and
 * save the selected grade, and a rejected reply either raises the re-login alert for the two
 * session messages or toasts the server's text.
 */
package unnamed;

import com.example.dezhiwkc.jsonfor.JsonForChangeGrade;
import com.example.dezhiwkc.net.Err;
import com.example.dezhiwkc.net.PostManager.ICallBack;
import com.example.dezhiwkc.user.UserInfoActivity;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.utils.P;
import com.example.dezhiwkc.utils.TispToastFactory;

public class ChangeGradeCallback implements ICallBack {
    final UserInfoActivity userInfoActivity;

    public ChangeGradeCallback(UserInfoActivity userInfoActivity) {
        this.userInfoActivity = userInfoActivity;
    }

    @Override
    public void onFailed(Integer errcode) {
        TispToastFactory.getToast(userInfoActivity, Err.formatError(errcode)).show();
        // The dialog getter is read again each time rather than kept; a null dialog is skipped, so
        // a reply that arrives before any dialog exists does not throw.
        if (UserInfoActivity.getLoadingDialog(userInfoActivity) != null) {
            UserInfoActivity.getLoadingDialog(userInfoActivity).close();
        }
    }

    @Override
    public void onSuccess(String content) {
        P.systemOut("修改年级--->" + content);
        JsonForChangeGrade jfcg = new JsonForChangeGrade();
        // The boolean from decodeVido picks the branch; on false only getMessage() is consulted,
        // and it must be non-null because equals is called on it.
        if (jfcg.decodeVido(content)) {
            if (UserInfoActivity.getLoadingDialog(userInfoActivity) != null) {
                UserInfoActivity.getLoadingDialog(userInfoActivity).close();
            }
            TispToastFactory.getToast(userInfoActivity,
                    "修改年级成功").show();
            userInfoActivity.handler.sendEmptyMessage(200);
        } else {
            // Only these two exact strings lead to the alert; any other message, an empty one
            // included, is only toasted.
            if (jfcg.getMessage().equals("你的帐号已在其它设备上登录")
                    || jfcg.getMessage().equals("登录超时")) {
                if (UserInfoActivity.getLoadingDialog(userInfoActivity) != null) {
                    UserInfoActivity.getLoadingDialog(userInfoActivity).close();
                }
                // The alert uses the activity handler, which turns code 365 into a move to the login
                // screen.
                MyUtil.showMyAlertDialog(userInfoActivity, jfcg.getMessage(),
                        userInfoActivity.handler);
            } else {
                TispToastFactory.getToast(userInfoActivity,
                        jfcg.getMessage()).show();
                if (UserInfoActivity.getLoadingDialog(userInfoActivity) != null) {
                    UserInfoActivity.getLoadingDialog(userInfoActivity).close();
                }
            }
        }
    }

}
