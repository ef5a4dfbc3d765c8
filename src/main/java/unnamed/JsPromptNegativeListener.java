// Cancel button of DialogChromeClient's JS prompt dialog: cancels the page's JsPromptResult.
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

class JsPromptNegativeListener implements DialogInterface.OnClickListener {
	final DialogChromeClient owner;
	private final JsPromptResult result;

	JsPromptNegativeListener(DialogChromeClient owner, JsPromptResult result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		result.cancel();
	}
}
