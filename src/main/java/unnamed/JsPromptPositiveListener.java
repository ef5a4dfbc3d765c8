package unnamed;

import android.webkit.JsPromptResult;

/**
 * Ensure button of DialogChromeClient's JS prompt dialog: confirms the page's JsPromptResult.
 */
class JsPromptPositiveListener extends PromptConfirmClickListener {
	JsPromptPositiveListener(DialogChromeClient owner, JsPromptResult result) {
		// Only the prompt result is passed on; the owner argument is unused.
		super(null, result);
	}
}
