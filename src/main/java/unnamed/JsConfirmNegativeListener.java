package unnamed;

import android.webkit.JsResult;

/**
 * Cancel button of DialogChromeClient's JS confirm dialog, also when the back key or a tap outside
 * cancels the dialog: cancels the page's JsResult.
 */
class JsConfirmNegativeListener extends CancelClickListener {
	/**
	 * The owner argument is dropped; only the result goes to the parent.
	 */
	JsConfirmNegativeListener(DialogChromeClient owner, JsResult result) {
		super(null, result);
	}
}
