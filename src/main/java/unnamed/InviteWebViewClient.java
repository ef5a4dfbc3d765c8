/*
 * Keeps navigation in this WebView: each URL is loaded in place, and returning true stops the
 * WebView from handling it on its own.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.dezhiwkc.user.InviteActivity;

public class InviteWebViewClient extends WebViewClient {
	final InviteActivity activity;
	public InviteWebViewClient(InviteActivity activity) {
		this.activity = activity;
	}
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
