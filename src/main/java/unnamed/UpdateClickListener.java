/*
 * Button handler for an optional update. It shows a progress dialog the user cannot cancel, resets
 * the downloaded byte count, starts UpdateDownloadThread and then dismisses the choice dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.example.dezhiwkc.R;
import com.example.dezhiwkc.SplashActivity;
import com.example.dezhiwkc.view.ProgressBarDialog;

public class UpdateClickListener implements DialogInterface.OnClickListener {

	final SplashActivity activity;
	private final String downloadUrl;

	public UpdateClickListener(SplashActivity activity, String downLoadUrl) {
		this.activity = activity;
		this.downloadUrl = downLoadUrl;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		SplashActivity.setProgressDialog(activity,new ProgressBarDialog(
				activity, R.style.CustomDialog));
		SplashActivity.getProgressDialog(activity).setCancelable(false);
		SplashActivity.getProgressDialog(activity).show();
		// The count is zeroed before the thread starts, so progress for this download begins at 0
		// bytes.
		SplashActivity.setDownloadedBytes(activity, 0);
		// 启动线程下载文件
		Thread dt = new UpdateDownloadThread(this, downloadUrl);
		dt.start();
		dialog.dismiss();
	}
}
