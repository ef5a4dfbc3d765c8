/*
 * Main-thread handler that turns message codes into UI updates on UserCenterActivity. Callbacks
 * store data on the activity and then post a code: 100 recounts usable coupons, 200 shows the
 * favourites total, 400 sets the new-message dot, and 364 and 365 exit the app or return to login.
 * Each case reads the activity's state through static accessors, so that state must be set before
 * the code is sent.
 */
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
        switch (msg.what) {
            case 100:
                // Counts coupons whose usestatus is "0" and for which compareTime on the expiry
                // returns false. For example, three coupons with status "0", "1" and "0", where
                // only the third's compareTime is true, give 1.
                int unusedCount = 0;
                // The list is read again on each pass; it must be non-null, and each entry's
                // usestatus must be non-null because equals is called on it.
                for (int i = 0; i < UserCenterActivity.getCouponList(userCenterActivity)
                        .size(); i++) {
                    if (UserCenterActivity.getCouponList(userCenterActivity).get(i)
                            .getUsestatus().equals("0")) {
                        if (!userCenterActivity.compareTime(UserCenterActivity
                                .getCouponList(userCenterActivity).get(i).getExpiretime())) {
                            unusedCount++;
                        }
                    }
                }
                // A zero count shows an empty label rather than "0", unlike the favourites count
                // in case 200.
                if (unusedCount == 0) {
                    UserCenterActivity.getCouponsText(userCenterActivity).setText("");
                } else {
                    UserCenterActivity.getCouponsText(userCenterActivity).setText(
                            String.valueOf(unusedCount));
                }

                break;
            case 200:
                // Shows the sum of the pack and course list sizes, for example 2 and 3 give
                // "5"; if both are empty the text is "0". Neither list may be null here.
                if (UserCenterActivity.getCollectedPackList(userCenterActivity).size() == 0
                        || UserCenterActivity.getCollectedCourseList(userCenterActivity).size() == 0) {
                    // Reached when at least one list is empty: a non-empty pack list alone shows
                    // its size, a non-empty course list alone shows its size, and two empty lists
                    // fall through to "0". For example, 4 packs and 0 courses give "4".
                    if (UserCenterActivity.getCollectedPackList(userCenterActivity).size() != 0
                            && UserCenterActivity.getCollectedCourseList(userCenterActivity).size() == 0) {
                        UserCenterActivity.getCollectionText(userCenterActivity).setText(
                                String.valueOf(UserCenterActivity
                                        .getCollectedPackList(userCenterActivity).size()));
                    } else if (UserCenterActivity.getCollectedPackList(userCenterActivity).size() == 0
                            && UserCenterActivity.getCollectedCourseList(userCenterActivity).size() != 0) {
                        UserCenterActivity.getCollectionText(userCenterActivity).setText(
                                String.valueOf(UserCenterActivity
                                        .getCollectedCourseList(userCenterActivity).size()));
                    } else {
                        UserCenterActivity.getCollectionText(userCenterActivity).setText("0");
                    }
                } else {
                    // Every branch above gives the same value as this sum, so the split only
                    // avoids adding a zero.
                    UserCenterActivity.getCollectionText(userCenterActivity)
                            .setText(
                                    String.valueOf(UserCenterActivity
                                            .getCollectedPackList(userCenterActivity).size()
                                            + UserCenterActivity
                                            .getCollectedCourseList(userCenterActivity).size()));
                }
                break;
            // 364 only asks ApplicationManage to exit; no login screen is opened.
            case 364:
                ApplicationManage.getAplicationManageInstance()
                        .exitSystem();
                break;
            // 365 opens LoginActivity and finishes this activity; stored credentials are not
            // cleared here.
            case 365:
                Intent logoutIntent = new Intent(userCenterActivity,
                        LoginActivity.class);
                userCenterActivity.startActivity(logoutIntent);
                userCenterActivity.finish();
                break;
            case 400:
                // The new-message dot is shown only when the flag equals "1"; a null flag leaves
                // its visibility unchanged.
                if (UserCenterActivity.getMessageNew(userCenterActivity) != null) {
                    UserCenterActivity
                            .getMessageNewView(userCenterActivity)
                            .setVisibility(
                                    UserCenterActivity.getMessageNew(userCenterActivity).equals(
                                            "1") ? View.VISIBLE : View.GONE);
                }
                break;
            // Unknown codes are ignored.
            default:
                break;
        }
    }

}
