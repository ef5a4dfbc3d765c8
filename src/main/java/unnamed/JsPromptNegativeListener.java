package unnamed;

import android.webkit.JsPromptResult;

/**
 * Cancel button of DialogChromeClient's JS prompt dialog, also when the back key or a tap outside
 * cancels the dialog: cancels the page's JsPromptResult.
 */
class JsPromptNegativeListener extends CancelClickListener {
	JsPromptNegativeListener(DialogChromeClient owner, JsPromptResult result) {
		// The owner argument is dropped; only the prompt result reaches the parent.
		super(null, result);
	}
}
