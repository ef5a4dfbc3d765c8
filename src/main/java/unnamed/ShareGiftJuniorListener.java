/*
 * Positive-button listener for the dialog that ShareGiftHandler shows in case 1; pressing it only
 * dismisses that dialog.
 */
package unnamed;

import android.content.DialogInterface;

//分享有礼赠送 初中会员一个月
class ShareGiftJuniorListener implements DialogInterface.OnClickListener {
    final ShareGiftHandler shareGiftHandler;

    ShareGiftJuniorListener(ShareGiftHandler shareGiftHandler) {
        this.shareGiftHandler = shareGiftHandler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
