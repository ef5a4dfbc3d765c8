/*
 * Shows page load progress on the progress bar passed in and hides the bar when progress reaches
 * 100.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.example.dezhiwkc.user.InviteActivity;

public class InviteWebChromeClient extends WebChromeClient {


	final InviteActivity activity;
	
	private final ProgressBar progressBar;

	public InviteWebChromeClient(InviteActivity activity , ProgressBar progressBar){
		this.activity = activity;
		this.progressBar = progressBar;
	}
	
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		// Below 100 the bar is made visible again before the value is set; for example, 65 shows
		// the bar at 65.
		if (newProgress == 100) {
			progressBar.setVisibility(View.GONE);//加载完网页进度条消失
		} else {
			progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
			progressBar.setProgress(newProgress);//设置进度值 
		}
	}
	
}
