/*
 * Positive-button listener for the dialog that ShareGiftHandler shows in case 3; pressing it only
 * dismisses that dialog.
 */
package unnamed;

import android.content.DialogInterface;

//分享有礼赠送 初中 高中会员各一个月
class ShareGiftBothListener implements DialogInterface.OnClickListener {
    final ShareGiftHandler shareGiftHandler;

    ShareGiftBothListener(ShareGiftHandler shareGiftHandler) {
        this.shareGiftHandler = shareGiftHandler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
