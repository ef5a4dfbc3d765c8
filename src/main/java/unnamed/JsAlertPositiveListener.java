// Ensure button of DialogChromeClient's JS alert dialog: confirms the page's JsResult.
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsAlertPositiveListener implements DialogInterface.OnClickListener {
	final DialogChromeClient owner;
	private final JsResult result;

	JsAlertPositiveListener(DialogChromeClient owner, JsResult result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		result.confirm();
	}
}
