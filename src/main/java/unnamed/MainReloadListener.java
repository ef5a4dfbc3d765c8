/*
 * Reload control for the main screen: a click reloads the activity's WebView, which re-requests
 * the current page.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.example.dezhiwkc.MainActivity;

public class MainReloadListener implements OnClickListener {
	final MainActivity activity;

	public MainReloadListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// 现在的刷新就是重新加载数据
		MainActivity.getWebView(activity).reload();

	}

}
