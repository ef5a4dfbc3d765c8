/*
 * Shows WebView load progress in the main activity's progress bar. At 100 the bar is hidden; below
 * that it is shown with the value, so 30 shows a bar at 30.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.example.dezhiwkc.MainActivity;

public class MainWebChromeClient extends WebChromeClient {
	final MainActivity activity ;
    public MainWebChromeClient(MainActivity activity)
    {
    	this.activity = activity ;
    }
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		if (newProgress == 100) {
			MainActivity.getProgressBar(activity).setVisibility(View.GONE);

		} else {
			MainActivity.getProgressBar(activity).setVisibility(View.VISIBLE);
			MainActivity.getProgressBar(activity).setProgress(newProgress);
		}
	}
}
