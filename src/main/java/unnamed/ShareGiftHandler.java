/*
 * Shows the share-reward dialog on UserCenterActivity for the gift code in msg.what: 1 for one
 * month of junior membership, 2 for senior, 3 for both, the same values ShareMemberCallback sends.
 * Each case builds a new ShareGiftDialog, fills its text and attaches the matching listener, and
 * every one of those listeners only dismisses the dialog.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.example.dezhiwkc.user.UserCenterActivity;
import com.example.dezhiwkc.view.ShareGiftDialog;

//分享有礼handler 展示具体的dialog内容
public class ShareGiftHandler extends Handler {
    final UserCenterActivity userCenterActivity;

    public ShareGiftHandler(UserCenterActivity userCenterActivity) {
        this.userCenterActivity = userCenterActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // 送初中会员一个月
            case 1:
                ShareGiftDialog.Builder builder1 = new ShareGiftDialog.Builder(
                        userCenterActivity);
                builder1.setChuzhongText("1个月初中会员");
                builder1.setPositivieButtonText("立即去学习",
                        new ShareGiftJuniorListener(this));
                // show() puts a dialog on screen, so this handler has to run on the main looper.
                builder1.create().show();
                break;
            // 送高中会员一个月
            case 2:
                ShareGiftDialog.Builder builder2 = new ShareGiftDialog.Builder(
                        userCenterActivity);
                builder2.setChuzhongText("1个月高中会员");
                builder2.setPositivieButtonText("立即去学习",
                        new ShareGiftSeniorListener(this));
                builder2.create().show();
                break;
            // 送初中、高中会员一个月
            case 3:
                ShareGiftDialog.Builder builder3 = new ShareGiftDialog.Builder(
                        userCenterActivity);
                builder3.setChuzhongText("1个月初中会员");
                // Case 3 is the only one that fills both text slots.
                builder3.setGaozhongText("1个月高中会员");
                builder3.setPositivieButtonText("立即去学习",
                        new ShareGiftBothListener(this));
                builder3.create().show();
                break;
            // Any other code shows nothing.
            default:
                break;
        }
    }
}
