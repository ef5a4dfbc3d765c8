/*
 * Confirms the pending JavaScript dialog result when the button it is attached to is clicked;
 * unlike the cancel listener, it does not handle dismissal.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    private final JsResult result;
    final JsDialogChromeClient owner;

    ConfirmClickListener(JsDialogChromeClient client, JsResult jsResult) {
        this.owner = client;
        this.result = jsResult;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.result.confirm();
    }
}
