/*
 * Exposed to the invite page's JavaScript; each call stores the share type and path on the
 * activity, then posts message 100 for InviteHandler.
 */
package unnamed;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.example.dezhiwkc.user.InviteActivity;
import com.example.dezhiwkc.utils.P;

public class InviteJsInterface {
	final InviteActivity activity;
	private Context context;

	public InviteJsInterface(InviteActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@JavascriptInterface
	public void showInfoFromJsInviteUrl(int shareType, String sharePath) {
		P.systemOut("12313213123--->"+ shareType + ",,,," + sharePath);  
		InviteActivity.setShareType(activity, shareType);
		InviteActivity.setSharePath(activity, sharePath);
		// Posting moves the share onto the handler's thread instead of running it on the WebView's
		// JavaScript thread.
		InviteActivity.getHandler(activity).sendEmptyMessage(100);
	}
}
