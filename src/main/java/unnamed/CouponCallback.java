/*
 * Receives the coupon-list reply for UserCenterActivity. A decoded reply replaces the activity's
 * coupon list, posts 100 so the handler recounts usable coupons, and closes the loading dialog.
 * Failures and rejections close the dialog as well.
 */
package unnamed;

import com.example.dezhiwkc.jsonfor.JsonForMyPackgeCard;
import com.example.dezhiwkc.net.Err;
import com.example.dezhiwkc.net.PostManager.ICallBack;
import com.example.dezhiwkc.user.UserCenterActivity;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.utils.P;
import com.example.dezhiwkc.utils.TispToastFactory;

//优惠券列表回调
public class CouponCallback implements ICallBack {
    final UserCenterActivity userCenterActivity;

    public CouponCallback(UserCenterActivity userCenterActivity) {
        this.userCenterActivity = userCenterActivity;
    }

    @Override
    public void onFailed(Integer errcode) {
        // A network failure keeps the previous coupon list and the count already shown.
        TispToastFactory.getToast(userCenterActivity,
                Err.formatError(errcode)).show();
        if (UserCenterActivity.getLoadingDialog(userCenterActivity) != null) {
            UserCenterActivity.getLoadingDialog(userCenterActivity).close();
        }
    }

    @Override
    public void onSuccess(String content) {
        P.systemOut("优惠券--->" + content);
        JsonForMyPackgeCard jfm = new JsonForMyPackgeCard();
        if (jfm.decodeVido(content)) {
            // Message 100 scans the coupon list for unused, unexpired entries.
            UserCenterActivity.setCouponList(userCenterActivity, jfm.getData_list());
            // The list is stored before 100 is sent, since the handler walks that list when it
            // handles the message.
            UserCenterActivity.getActivityHandler(userCenterActivity)
                    .sendEmptyMessage(100);
            if (UserCenterActivity.getLoadingDialog(userCenterActivity) != null) {
                UserCenterActivity.getLoadingDialog(userCenterActivity).close();
            }
        } else {
            // getmMessage must be non-null here because equals is called on it; only the two exact
            // session messages raise the re-login alert.
            if (jfm.getmMessage().equals("你的帐号已在其它设备上登录")
                    || jfm.getmMessage().equals("登录超时")) {
                if (UserCenterActivity.getLoadingDialog(userCenterActivity) != null) {
                    UserCenterActivity.getLoadingDialog(userCenterActivity).close();
                }
                MyUtil.showMyAlertDialog(userCenterActivity, jfm.getmMessage(),
                        UserCenterActivity.getActivityHandler(userCenterActivity));
            } else {
                // Unlike the other callbacks here, any other rejection closes the dialog with no
                // toast, so the user sees nothing.
                if (UserCenterActivity.getLoadingDialog(userCenterActivity) != null) {
                    UserCenterActivity.getLoadingDialog(userCenterActivity).close();
                }
            }

        }
    }

}
