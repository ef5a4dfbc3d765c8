package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.dezhiwkc.ApplicationManage;
import com.example.dezhiwkc.login.LoginActivity;
import com.example.dezhiwkc.user.UserCenterActivity;

public class UserCenterHandler extends Handler {
    final UserCenterActivity userCenterActivity;

    public UserCenterHandler(UserCenterActivity userCenterActivity) {
        this.userCenterActivity = userCenterActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Message codes: 100 coupons loaded, 200 collections loaded, 364 exit, 365 go to login,
        // 400 new-message flag.
        switch (msg.what) {
            case 100:
                // Counts coupons with use status "0" for which compareTime on the expiry time
                // returns false, for example three entries of which two qualify give "2".
                int weizhuan = 0;
                for (int i = 0; i < UserCenterActivity.getCollectionList(userCenterActivity)
                        .size(); i++) {
                    if (UserCenterActivity.getCollectionList(userCenterActivity).get(i)
                            .getUsestatus().equals("0")) {
                        if (!userCenterActivity.compareTime(UserCenterActivity
                                .getCollectionList(userCenterActivity).get(i).getExpiretime())) {
                            weizhuan++;
                        }
                    }
                }
                // A zero count clears the badge text instead of showing "0".
                if (weizhuan == 0) {
                    UserCenterActivity.getCouponsText(userCenterActivity).setText("");
                } else {
                    UserCenterActivity.getCouponsText(userCenterActivity).setText(
                            new StringBuilder(String.valueOf(weizhuan))
                                    .toString());
                }

                break;
            case 200:
                // Shows the sum of the message and coupon list sizes, for example 2 and 3 give
                // "5"; if both are empty the text is "0". Neither list may be null here.
                if (UserCenterActivity.getMessageList(userCenterActivity).size() == 0
                        || UserCenterActivity.getCouponList(userCenterActivity).size() == 0) {
                    if (UserCenterActivity.getMessageList(userCenterActivity).size() != 0
                            && UserCenterActivity.getCouponList(userCenterActivity).size() == 0) {
                        UserCenterActivity.getCollectionText(userCenterActivity).setText(
                                new StringBuilder(String
                                        .valueOf(UserCenterActivity
                                                .getMessageList(userCenterActivity).size()))
                                        .toString());
                    } else if (UserCenterActivity.getMessageList(userCenterActivity).size() == 0
                            && UserCenterActivity.getCouponList(userCenterActivity).size() != 0) {
                        UserCenterActivity.getCollectionText(userCenterActivity).setText(
                                new StringBuilder(String
                                        .valueOf(UserCenterActivity
                                                .getCouponList(userCenterActivity).size()))
                                        .toString());
                    } else {
                        UserCenterActivity.getCollectionText(userCenterActivity).setText("0");
                    }
                } else {
                    UserCenterActivity.getCollectionText(userCenterActivity)
                            .setText(
                                    new StringBuilder(
                                            String.valueOf(UserCenterActivity
                                                    .getMessageList(userCenterActivity).size()
                                                    + UserCenterActivity
                                                    .getCouponList(userCenterActivity).size()))
                                            .toString());
                }
                break;
            case 364:
                ApplicationManage.getAplicationManageInstance()
                        .exitSystem();
                break;
            case 365:
                // Unlike case 364, this starts the login screen and finishes only this activity.
                Intent logoutIntent = new Intent(userCenterActivity,
                        LoginActivity.class);
                userCenterActivity.startActivity(logoutIntent);
                userCenterActivity.finish();
                break;
            case 400:
                // The background view is shown only when the flag equals "1"; a null flag leaves
                // its visibility unchanged.
                if (UserCenterActivity.getPeriodText(userCenterActivity) != null) {
                    UserCenterActivity
                            .getBackgroundView(userCenterActivity)
                            .setVisibility(
                                    UserCenterActivity.getPeriodText(userCenterActivity).equals(
                                            "1") ? View.VISIBLE : View.GONE);
                }
                break;
            default:
                break;
        }
    }

}
