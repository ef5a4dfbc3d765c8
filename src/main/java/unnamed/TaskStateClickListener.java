/*
 * Toggles one unfinished download between running and paused from its state button. State "2"
 * pauses it, and state "3" resumes it through the adapter when Wi-Fi is on. Any other state is
 * ignored.
 */
package unnamed;

import android.view.View;

import com.example.dezhiwkc.R;
import com.example.dezhiwkc.download.MyDownloadActivity;
import com.example.dezhiwkc.download.NotCompleFragment;
import com.example.dezhiwkc.download.NotComple_Adapter;
import com.example.dezhiwkc.download.VideoDownLoader;
import com.example.dezhiwkc.entity.DownloadInfo;
import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.utils.NetWorkUtils;
import com.example.dezhiwkc.utils.P;
import com.example.dezhiwkc.utils.TispToastFactory;

/**
 * 该类用来处理下载状态按钮的点击事件
 * 
 */
public class TaskStateClickListener implements View.OnClickListener {
	final NotComple_Adapter adapter;
	private final DownloadInfo info;
	private final int position;

	public TaskStateClickListener(final NotComple_Adapter adapter,
			final DownloadInfo info, final int position) {
		this.adapter = adapter;
		this.info = info;
		this.position = position;
	}

	@Override
	public void onClick(final View v) {
		// The id keys both the wait list and the global loader registry.
		final String videoid = this.info.getVideoid();
		P.systemOut("当前状态==============================>>>"
				+ this.info.getState());
		// 正在下载时暂停任务
		if (this.info.getState().equals("2")) {
			v.setBackgroundResource(R.drawable.active_finish_wifi_layer_download_ready);
			// 将按钮设为不可点状态
			v.setEnabled(false);
			v.setClickable(false);
			// The video id is queued once in the activity's wait list, so repeated taps add no
			// duplicate.
			if (!MyDownloadActivity.wait_list.contains(videoid)) {
				MyDownloadActivity.wait_list.add(videoid);
			}
			// The loader may be missing, since a finished download removes itself from the
			// registry; the pause then only changes the button.
			final VideoDownLoader loader = Global.downloaders.get(videoid);
			if (loader != null) {
				loader.pause();
			}
		} else if (this.info.getState().equals("3")) {
			// Resuming needs Wi-Fi; without it the user is sent to network settings and nothing
			// restarts.
			if (!NetWorkUtils
					.isWiFiActive(NotComple_Adapter.getContext(this.adapter))) {
				// 提示设置网络
				NetWorkUtils.setNetworkMethod(NotComple_Adapter
						.getContext(this.adapter));
			} else {
				if (!NotCompleFragment.isEditing) {
					// 继续下载
					this.adapter.continuedownload(v, this.position, this.info,
							videoid);
				} else {
					// 编辑状态下,无法继续下载
					TispToastFactory.getToast(
							NotComple_Adapter.getContext(this.adapter),
							"编辑状态下，无法继续下载").show();
				}

			}
		}
	}
}
