package unnamed;

import android.webkit.JsResult;

/**
 * Ensure button of DialogChromeClient's JS alert dialog: confirms the page's JsResult.
 */
class JsAlertPositiveListener extends ConfirmClickListener {
	JsAlertPositiveListener(DialogChromeClient owner, JsResult result) {
		// Only the result reaches the parent; the owner argument is not kept.
		super(null, result);
	}
}
