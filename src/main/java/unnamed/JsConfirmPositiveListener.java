package unnamed;

import android.webkit.JsResult;

/**
 * Ensure button of DialogChromeClient's JS confirm dialog: confirms the page's JsResult.
 */
class JsConfirmPositiveListener extends ConfirmClickListener {
	/**
	 * Only the result is passed on; the owner argument is unused here.
	 */
	JsConfirmPositiveListener(DialogChromeClient owner, JsResult result) {
		super(null, result);
	}
}
