package unnamed;

import android.webkit.WebChromeClient;

/**
 * Type of the owner that ConfirmClickListener, PromptConfirmClickListener and CancelClickListener
 * hold; the listeners of DialogChromeClient pass none.
 */
public class JsDialogChromeClient extends WebChromeClient {
}
