/*
 * Positive-button listener for the dialog that ShareGiftHandler shows in case 2; pressing it only
 * dismisses that dialog.
 */
package unnamed;

import android.content.DialogInterface;

//分享有礼赠送 高中会员一个月
class ShareGiftSeniorListener implements DialogInterface.OnClickListener {
    final ShareGiftHandler shareGiftHandler;

    ShareGiftSeniorListener(ShareGiftHandler shareGiftHandler) {
        this.shareGiftHandler = shareGiftHandler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
