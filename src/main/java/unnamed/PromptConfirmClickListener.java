/*
 * Confirms the pending JavaScript prompt result when the dialog button holding this listener is
 * clicked.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

class PromptConfirmClickListener implements DialogInterface.OnClickListener {
    /**
     * The prompt result kept from construction; every click confirms this same object.
     */
    private final JsPromptResult result;
    final JsDialogChromeClient owner;

    PromptConfirmClickListener(JsDialogChromeClient client, JsPromptResult promptResult) {
        this.owner = client;
        this.result = promptResult;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.result.confirm();
    }
}
