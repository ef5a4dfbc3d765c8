/*
 * Drives the progress dialog of an installer download on the splash screen by message code. Code 0
 * sets the dialog's maximum from the content length, and 1 updates progress from the downloaded
 * byte count. Code 2 dismisses the dialog and opens the downloaded DeZhi.apk from the cache
 * directory, while 441 and 442 show an error, dismiss the dialog and finish the activity. Codes 0
 * and 1 read counts stored on the activity, so those counts must be set before each message is
 * sent.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.example.dezhiwkc.SplashActivity;
import com.example.dezhiwkc.utils.FileCache;
import com.example.dezhiwkc.utils.TispToastFactory;

import java.io.File;

public class SplashDownloadHandler extends Handler {
	final SplashActivity activity;
	public SplashDownloadHandler(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// 在这里可以传输信息,更新UI
		if (!Thread.currentThread().isInterrupted()) {
			switch (msg.what) {
			case 0:
				// 收到消息，初始化进度条,设置进度条的最大长度
				SplashActivity.getProgressDialog(activity).setDMax(SplashActivity.getContentLength(activity));

				Log.i("文件长度----------->", SplashActivity.getProgressDialog(activity).getDMax()+"");
				break;
			case 1:
				// 需要改变下载进度
				SplashActivity.getProgressDialog(activity).setDProgress(SplashActivity.getDownloadedBytes(activity));
				break;
			case 2:
				TispToastFactory.getToast(activity, "下载完成").show();
				SplashActivity.getProgressDialog(activity).dismiss();
				FileCache cache = new FileCache(activity);
				// The file name is appended directly to the cache directory string, so that string
				// must end with a path separator for the path to fall inside the directory.
				File file = new File(cache.getCacheDir() + "DeZhi.apk");
				SplashActivity.openApkFile(activity, file);
				
				break;
			case 441:
				TispToastFactory.getToast(activity, "没有找到安装包").show();
				SplashActivity.getProgressDialog(activity).dismiss();
				activity.finish();
				break;
			case 442:
				TispToastFactory.getToast(activity, "下载失败").show();
				SplashActivity.getProgressDialog(activity).dismiss();
				activity.finish();
				break;
			}
		}
	}
}
