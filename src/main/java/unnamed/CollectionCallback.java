/*
 * Receives the favourites-list reply for UserCenterActivity. A decoded reply stores the pack and
 * course lists on the activity, asks its handler to refresh the count, then closes the loading
 * dialog. A failure or rejection closes the dialog and either toasts the text or raises the
 * re-login alert.
 */
package unnamed;

import com.example.dezhiwkc.jsonfor.JsonForCollection;
import com.example.dezhiwkc.net.Err;
import com.example.dezhiwkc.net.PostManager.ICallBack;
import com.example.dezhiwkc.user.UserCenterActivity;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.utils.P;
import com.example.dezhiwkc.utils.TispToastFactory;

//收藏列表回调
public class CollectionCallback implements ICallBack {
    final UserCenterActivity userCenterActivity;

    public CollectionCallback(UserCenterActivity userCenterActivity) {
        this.userCenterActivity = userCenterActivity;
    }

    @Override
    public void onFailed(Integer errcode) {
        // A transport failure shows only the formatted error code; the lists stored before are
        // left as they were.
        TispToastFactory.getToast(userCenterActivity,
                Err.formatError(errcode)).show();
        if (UserCenterActivity.getLoadingDialog(userCenterActivity) != null) {
            UserCenterActivity.getLoadingDialog(userCenterActivity).close();
        }
    }

    @Override
    public void onSuccess(String content) {
        P.systemOut("收藏列表---->" + content);
        JsonForCollection jc = new JsonForCollection();
        // Packs and courses are stored apart, then message 200 recomputes the combined count shown.
        if (jc.decodeVido(content)) {
            UserCenterActivity.setCollectedPackList(userCenterActivity, jc.getPacks_list());
            UserCenterActivity.setCollectedCourseList(userCenterActivity, jc.getCours_list());
            jc.getMsg();
            // Both lists are set before 200 is posted because the handler reads both sizes when it
            // runs.
            UserCenterActivity.getActivityHandler(userCenterActivity)
                    .sendEmptyMessage(200);
            if (UserCenterActivity.getLoadingDialog(userCenterActivity) != null) {
                UserCenterActivity.getLoadingDialog(userCenterActivity).close();
            }
        } else {
            // The two session messages take separate branches but act the same way: close the
            // dialog, then show the alert wired to the activity handler so its response goes
            // through that handler.
            if (jc.getMsg().equals("你的帐号已在其它设备上登录")) {
                if (UserCenterActivity.getLoadingDialog(userCenterActivity) != null) {
                    UserCenterActivity.getLoadingDialog(userCenterActivity).close();
                }
                MyUtil.showMyAlertDialog(userCenterActivity, jc.getMsg(),
                        UserCenterActivity.getActivityHandler(userCenterActivity));
            } else if (jc.getMsg().equals("登录超时")) {
                if (UserCenterActivity.getLoadingDialog(userCenterActivity) != null) {
                    UserCenterActivity.getLoadingDialog(userCenterActivity).close();
                }
                MyUtil.showMyAlertDialog(userCenterActivity, jc.getMsg(),
                        UserCenterActivity.getActivityHandler(userCenterActivity));
            } else {
                // Any other rejection text, an empty one included, is shown as a toast before the
                // dialog closes.
                TispToastFactory.getToast(userCenterActivity,
                        jc.getMsg()).show();
                if (UserCenterActivity.getLoadingDialog(userCenterActivity) != null) {
                    UserCenterActivity.getLoadingDialog(userCenterActivity).close();
                }
            }
        }
    }

}
