/*
 * Cancels the pending JavaScript dialog result, whether the user presses the button this listener
 * is attached to or dismisses the dialog without pressing one.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

class CancelClickListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
    private final JsResult result;
    final JsDialogChromeClient owner;

    CancelClickListener(JsDialogChromeClient client, JsResult jsResult) {
        this.owner = client;
        this.result = jsResult;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.result.cancel();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Dismissal, not only the button, also has to answer the page.
        this.result.cancel();
    }
}
