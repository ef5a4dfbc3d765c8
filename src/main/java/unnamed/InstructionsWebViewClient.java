/*
 * Keeps link navigation inside the same WebView: each requested URL is loaded in place, and
 * returning true stops the WebView from handling it on its own.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.dezhiwkc.user.InstructionsActivity;

public class InstructionsWebViewClient extends WebViewClient {
	final InstructionsActivity activity;

	public InstructionsWebViewClient(InstructionsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
