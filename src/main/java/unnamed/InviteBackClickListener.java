/*
 * Back button for the invite screen: it steps back through the WebView's history while entries
 * remain and finishes the activity only when none are left.
 */
package unnamed;

import android.view.View;

import com.example.dezhiwkc.user.InviteActivity;

public class InviteBackClickListener implements View.OnClickListener {
	final InviteActivity activity;

	public InviteBackClickListener(InviteActivity activity) {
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
