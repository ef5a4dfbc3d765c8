// Ensure button of DialogChromeClient's JS confirm dialog: confirms the page's JsResult.
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmPositiveListener implements DialogInterface.OnClickListener {
	final DialogChromeClient owner;
	private final JsResult result;

	JsConfirmPositiveListener(DialogChromeClient owner, JsResult result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		result.confirm();
	}
}
