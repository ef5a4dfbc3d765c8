package unnamed;

import android.webkit.WebChromeClient;

/**
 * The WebChromeClient of ConfirmClickListener, PromptConfirmClickListener and CancelClickListener.
 */
public class JsDialogChromeClient extends WebChromeClient {
}
