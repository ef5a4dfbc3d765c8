/*
 * Shows a warning dialog when a download reports low storage; messages with any what other than -1
 * are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.example.dezhiwkc.download.VideoDownLoader;
import com.example.dezhiwkc.view.CustomDialog;

/**
 * 处理下载消息,what为-1时提示存储空间不足
 * 
 */
public class StorageWarningHandler extends Handler {
	final VideoDownLoader loader;

	public StorageWarningHandler(final VideoDownLoader loader) {
		this.loader = loader;
	}

	@Override
	public void handleMessage(final Message msg) {
		// Messages are dropped when the thread running this handler has been interrupted.
		if (!Thread.currentThread().isInterrupted()) {
			switch (msg.what) {
			case -1:
				final CustomDialog.Builder builder = new CustomDialog.Builder(
						VideoDownLoader.getContext(this.loader));
				builder.setTitle("友情提示");
				builder.setMessage("您的存储空间可能不足,无法继续下载完整视频");
				builder.setNegativeButton("确定",
						new ConfirmDismissListener(this));
				builder.create().show();
				break;
			default:
				break;
			}
		}
	}
}
