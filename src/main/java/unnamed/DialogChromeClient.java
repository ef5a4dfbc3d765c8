/*
 * Shows the page's JavaScript alert, confirm and prompt calls as native AlertDialogs on the given
 * WapPayActivity. All three dialogs share one layout: a title, the script's message, and an ensure
 * and a cancel button. Closing a dialog without a button, by back press or a touch outside, runs
 * the same listener class as cancel.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.alipay.android.app.lib.ResourceMap;
import com.alipay.android.app.sdk.WapPayActivity;

public class DialogChromeClient extends WebChromeClient {
	/**
	 * Every dialog uses this as its Context, so it must be a live activity whenever a script opens
	 * one.
	 */
	final WapPayActivity activity;

	public DialogChromeClient(WapPayActivity wapPayActivity) {
		activity = wapPayActivity;
	}
	@Override
	public boolean onJsAlert(WebView view, String url, String message,
							 JsResult result) {
		// Both buttons and the cancel path get the same JsResult, each through its own listener
		// instance.
		new AlertDialog.Builder(this.activity)
				.setTitle(ResourceMap.getString_confirm_title())
				.setMessage(message)
				.setPositiveButton(ResourceMap.getString_ensure(),
						new JsAlertPositiveListener(this, result))
				.setNegativeButton(ResourceMap.getString_cancel(),
						new JsAlertNegativeListener(this, result))
				.setOnCancelListener(new JsAlertNegativeListener(this, result)).show();
		// Returning true tells the WebView that the app handles the dialog. The JsResult passed to
		// the button and cancel listeners then has to be settled before the script continues.
		return true;
	}
	@Override
	public boolean onJsConfirm(WebView view, String url, String message,
							   JsResult result) {
		// Same layout as onJsAlert; only the listener classes differ.
		new AlertDialog.Builder(this.activity)
				.setTitle(ResourceMap.getString_confirm_title())
				.setMessage(message)
				.setPositiveButton(ResourceMap.getString_ensure(),
						new JsConfirmPositiveListener(this, result))
				.setNegativeButton(ResourceMap.getString_cancel(),
						new JsConfirmNegativeListener(this, result))
				.setOnCancelListener(new JsConfirmNegativeListener(this, result)).show();
		return true;
	}
	@Override
	public boolean onJsPrompt(WebView view, String url, String message,
							  String defaultValue, JsPromptResult result) {
		// Same title and buttons as the other two dialogs; the prompt listeners receive the
		// JsPromptResult.
		new AlertDialog.Builder(this.activity)
				.setTitle(ResourceMap.getString_confirm_title())
				.setMessage(message)
				.setPositiveButton(ResourceMap.getString_ensure(),
						new JsPromptPositiveListener(this, result))
				.setNegativeButton(ResourceMap.getString_cancel(),
						new JsPromptNegativeListener(this, result))
				.setOnCancelListener(new JsPromptNegativeListener(this, result)).show();
		return true;
	}
}
