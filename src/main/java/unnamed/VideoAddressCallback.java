/*
 * Receives the reply to a request for a video's download address and either restarts the download
 * or restores the row's button. On success, the JSON reply's address becomes the info's HLS
 * string, and a new VideoDownLoader is registered under the video id before continueDownloadVideo
 * starts it. A failed request or a bad reply resets the button to its play look, clears the id
 * from the wait list and shows a toast. An account message instead shows an alert through the
 * adapter's handler. The loading dialog is closed in every path when it exists.
 */
package unnamed;

import android.view.View;

import com.example.dezhiwkc.R;
import com.example.dezhiwkc.download.MyDownloadActivity;
import com.example.dezhiwkc.download.NotComple_Adapter;
import com.example.dezhiwkc.download.VideoDownLoader;
import com.example.dezhiwkc.entity.DownloadInfo;
import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.jsonfor.JsonForVideoPlayer;
import com.example.dezhiwkc.net.Err;
import com.example.dezhiwkc.net.PostManager;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.utils.P;
import com.example.dezhiwkc.utils.TispToastFactory;

/**
 * 获取视频下载地址后继续下载的回调对象
 * 
 */
public class VideoAddressCallback implements PostManager.ICallBack {
	final NotComple_Adapter adapter;
	private final DownloadInfo info;
	private final String videoId;
	private final View view;

	public VideoAddressCallback(final NotComple_Adapter adapter,
			final DownloadInfo info, final String videoId, final View view) {
		this.adapter = adapter;
		this.info = info;
		this.videoId = videoId;
		this.view = view;
	}

	@Override
	public void onFailed(final Integer error) {
		// Restores the button to a clickable play button so the user can try again.
		this.view.setBackgroundResource(R.drawable.ic_download_play);
		this.view.setEnabled(true);
		this.view.setClickable(true);
		// 删除当前队列中作为标记的信息
		if (MyDownloadActivity.wait_list.contains(this.videoId)) {
			MyDownloadActivity.wait_list.remove(this.videoId);
		}
		// 输出错误提示
		TispToastFactory.getToast(NotComple_Adapter.getContext(this.adapter),
				Err.formatError(error)).show();
		// 关闭加载动画对话框
		if (NotComple_Adapter.getLoadingDialog(this.adapter) != null) {
			NotComple_Adapter.getLoadingDialog(this.adapter).close();
		}
	}

	@Override
	public void onSuccess(final String obj) {
		P.systemOut("获取m3u8视频下载地址 ==> " + obj);
		final JsonForVideoPlayer player = new JsonForVideoPlayer();
		// decodeVido returns false for a reply without a usable address, and its message then
		// picks the branch below.
		if (player.decodeVido(obj)) {
			final String video_address = player.getVideo_address();
			this.info.setHls_str(video_address);
			final VideoDownLoader downLoader = new VideoDownLoader(
					NotComple_Adapter.getContext(this.adapter));
			// Registering before the start lets a pause tap find this loader in Global.downloaders
			// right away.
			Global.downloaders.put(this.videoId, downLoader);
			downLoader.continueDownloadVideo(this.info);
			// 关闭加载动画对话框
			if (NotComple_Adapter.getLoadingDialog(this.adapter) != null) {
				NotComple_Adapter.getLoadingDialog(this.adapter).close();
			}
		} else {
			// 若是其他设备登录或者登录超时,则弹出提示对话框
			if (player.getmMessage().equals("你的帐号已在其它设备上登录")
					|| player.getmMessage().equals("登录超时")) {
				// 关闭加载动画对话框
				if (NotComple_Adapter.getLoadingDialog(this.adapter) != null) {
					// For another-device login or a timeout, the button and wait list are left as
					// they are and only the alert is shown.
					NotComple_Adapter.getLoadingDialog(this.adapter).close();
				}
				MyUtil.showMyAlertDialog(NotComple_Adapter
						.getContext(this.adapter), player.getmMessage(),
						NotComple_Adapter.getHandler(this.adapter));
			} else {
				this.view.setBackgroundResource(R.drawable.ic_download_play);
				this.view.setEnabled(true);
				this.view.setClickable(true);
				// 删除当前队列中作为标记的信息
				if (MyDownloadActivity.wait_list.contains(this.videoId)) {
					MyDownloadActivity.wait_list.remove(this.videoId);
				}
				TispToastFactory.getToast(NotComple_Adapter
						.getContext(this.adapter), "获取视频地址失败，请重新尝试").show();
				// 关闭加载动画对话框
				if (NotComple_Adapter.getLoadingDialog(this.adapter) != null) {
					NotComple_Adapter.getLoadingDialog(this.adapter).close();
				}
			}
		}
	}
}
