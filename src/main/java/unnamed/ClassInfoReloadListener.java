/*
 * Click listener for a reload control: it reloads the activity's WebView, so a refresh re-requests
 * the current page rather than fetching data separately.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.example.dezhiwkc.ClassInfoActivity;

public class ClassInfoReloadListener implements OnClickListener {
	final ClassInfoActivity activity ;
	public ClassInfoReloadListener(ClassInfoActivity activity) {
		this.activity = activity ;

	}
	@Override
	public void onClick(View view) {
		//现在的刷新就是重新加载数据
		ClassInfoActivity.getWebView(activity).reload();
		
	}

}
