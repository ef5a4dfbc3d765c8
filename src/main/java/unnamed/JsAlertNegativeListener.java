package unnamed;

import android.webkit.JsResult;

/**
 * Cancel button of DialogChromeClient's JS alert dialog, also when the back key or a tap outside
 * cancels the dialog: cancels the page's JsResult.
 */
class JsAlertNegativeListener extends CancelClickListener {
	/**
	 * Only the result is handed to the parent; the owner argument goes unused.
	 */
	JsAlertNegativeListener(DialogChromeClient owner, JsResult result) {
		super(null, result);
	}
}
