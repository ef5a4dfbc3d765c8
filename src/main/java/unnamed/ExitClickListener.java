/*
 * Dialog button handler that closes the dialog and finishes the splash activity, so start-up goes
 * no further.
 */
package unnamed;

import android.content.DialogInterface;

import com.example.dezhiwkc.SplashActivity;

public class ExitClickListener implements DialogInterface.OnClickListener {

	final SplashActivity activity;

	public ExitClickListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 直接关闭
		dialog.dismiss();
		activity.finish();
	}
}
