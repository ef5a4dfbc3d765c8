/*
 * Button handler for a forced update. It puts up a progress dialog the user cannot cancel, resets
 * the downloaded byte count, and starts ForceDownloadThread so the file is fetched off the UI
 * thread.
 */
package unnamed;

import android.content.DialogInterface;

import com.example.dezhiwkc.R;
import com.example.dezhiwkc.SplashActivity;
import com.example.dezhiwkc.view.ProgressBarDialog;

public class ForceUpdateClickListener implements DialogInterface.OnClickListener {

	final SplashActivity activity;
	private final String downloadUrl;

	public ForceUpdateClickListener(SplashActivity activity, String downLoadUrl) {
		this.activity = activity;
		this.downloadUrl = downLoadUrl;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 显示进度条，从服务器端下载新版本
		SplashActivity.setProgressDialog(activity,new ProgressBarDialog(
				activity, R.style.CustomDialog));
		SplashActivity.getProgressDialog(activity).setCancelable(false);
		SplashActivity.getProgressDialog(activity).show();
		// The count is reset before the thread starts, so progress for this download counts from
		// zero.
		SplashActivity.setDownloadedBytes(activity, 0);
		Thread dt = new ForceDownloadThread(this, downloadUrl);
		dt.start();
		dialog.dismiss();
	}
}
