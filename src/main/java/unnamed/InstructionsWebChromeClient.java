/*
 * Mirrors the page load progress on the instructions screen's progress bar and hides the bar once
 * loading reaches 100.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.example.dezhiwkc.user.InstructionsActivity;

public class InstructionsWebChromeClient extends WebChromeClient {
	final InstructionsActivity activity;

	public InstructionsWebChromeClient(InstructionsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		// Any value below 100 makes the bar visible again, so a new navigation brings it back; for
		// example, 40 shows the bar at 40.
		if (newProgress == 100) {
			InstructionsActivity.getProgressBar(activity).setVisibility(View.GONE);//加载完网页进度条消失
		} else {
			InstructionsActivity.getProgressBar(activity).setVisibility(View.VISIBLE);//开始加载网页时显示进度条
			InstructionsActivity.getProgressBar(activity).setProgress(newProgress);//设置进度值 
		}
	}
	
}
