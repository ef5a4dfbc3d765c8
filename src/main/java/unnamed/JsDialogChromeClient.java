package unnamed;

import android.webkit.WebChromeClient;

/**
 * Type of the owner that ConfirmClickListener, PromptConfirmClickListener and CancelClickListener
 * hold; nothing creates those listeners. DialogChromeClient's own Js*Listener classes hold a
 * DialogChromeClient.
 */
public class JsDialogChromeClient extends WebChromeClient {
}
