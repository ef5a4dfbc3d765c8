// The WebChromeClient that ConfirmClickListener, PromptConfirmClickListener and CancelClickListener belong to.
package unnamed;

import android.webkit.WebChromeClient;

public class JsDialogChromeClient extends WebChromeClient {
}
