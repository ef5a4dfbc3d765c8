// Cancel button of DialogChromeClient's JS alert dialog: cancels the page's JsResult.
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsAlertNegativeListener implements DialogInterface.OnClickListener {
	final DialogChromeClient owner;
	private final JsResult result;

	JsAlertNegativeListener(DialogChromeClient owner, JsResult result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		result.cancel();
	}
}
