/*
 * Handles the person-info reply for UserCenterActivity. A decoded reply passes the activity's host
 * date, the member expiry time and the member info to updateVipState. A rejected reply toasts the
 * server message, a network failure toasts the formatted code, and neither path touches a loading
 * dialog.
 */
package unnamed;

import com.example.dezhiwkc.jsonfor.JsonForPersonal;
import com.example.dezhiwkc.net.Err;
import com.example.dezhiwkc.net.PostManager.ICallBack;
import com.example.dezhiwkc.user.UserCenterActivity;
import com.example.dezhiwkc.utils.P;
import com.example.dezhiwkc.utils.TispToastFactory;

import java.text.ParseException;

//个人信息回调
public class UserCenterPersonInfoCallback implements ICallBack {
    final UserCenterActivity userCenterActivity;

    public UserCenterPersonInfoCallback(UserCenterActivity userCenterActivity) {
        this.userCenterActivity = userCenterActivity;
    }

    @Override
    public void onFailed(Integer errcode) {
        TispToastFactory.getToast(userCenterActivity,
                Err.formatError(errcode)).show();
    }

    @Override
    public void onSuccess(String content) {
        P.systemOut("getPersonInfo == >" + content);
        JsonForPersonal jfp = new JsonForPersonal();
        if (jfp.decodeVido(content)) {
            // Only ParseException is caught and printed; other exceptions from updateVipState
            // reach the caller.
            try {
                UserCenterActivity.updateVipState(userCenterActivity,
                        UserCenterActivity.getHostDate(userCenterActivity),
                        jfp.getpInfo().getMemberexptime(), jfp.getpInfo()
                                .getMemberinfo());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            TispToastFactory.getToast(userCenterActivity,
                    jfp.getmMessage()).show();
        }

    }
}
