/*
 * Back button for the message screen: it goes back in the WebView's history while possible and
 * finishes the activity otherwise.
 */
package unnamed;

import android.view.View;

import com.example.dezhiwkc.user.MessageActivity;

public class MessageBackClickListener implements View.OnClickListener {
	final MessageActivity activity;

	public MessageBackClickListener(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.webView.canGoBack()) {
			activity.webView.goBack();
		}else {
			activity.finish();
		}
	}

}
