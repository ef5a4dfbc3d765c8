/*
 * Keeps navigation in this WebView: each URL is loaded in place, and returning true stops the
 * WebView from handling it on its own.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.dezhiwkc.user.MessageActivity;

public class MessageWebViewClient extends WebViewClient {
	final MessageActivity activity;
	public MessageWebViewClient(MessageActivity activity) {
		this.activity = activity;
	}
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
