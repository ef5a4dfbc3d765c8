/*
 * Mirrors WebView load progress in the activity's progress bar.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.example.dezhiwkc.ClassInfoActivity;

public class ClassInfoWebChromeClient extends WebChromeClient {
	final ClassInfoActivity activity ;
	public ClassInfoWebChromeClient(ClassInfoActivity activity) {
		this.activity = activity ;
	}
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		// Progress runs from 0 to 100. At 100 the bar is hidden; otherwise it is shown and set, so
		// 45 shows a bar at 45.
		if (newProgress == 100) {
			ClassInfoActivity.getProgressBar(activity).setVisibility(View.GONE);
		} else {
			ClassInfoActivity.getProgressBar(activity).setVisibility(View.VISIBLE);
			ClassInfoActivity.getProgressBar(activity).setProgress(newProgress);
		}
	}

}
