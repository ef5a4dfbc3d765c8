// Cancel button of DialogChromeClient's JS confirm dialog: cancels the page's JsResult.
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmNegativeListener implements DialogInterface.OnClickListener {
	final DialogChromeClient owner;
	private final JsResult result;

	JsConfirmNegativeListener(DialogChromeClient owner, JsResult result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		result.cancel();
	}
}
