/*
 * Downloads one HLS video segment by segment on its own thread, resuming from a saved segment
 * index. It parses the playlist named by the info's HLS string into a queue kept on the shared
 * VideoDownLoader. It then resolves each entry against that playlist URL and downloads it. The
 * loader's state is checked before every segment, so another thread can pause the download between
 * segments. State codes used here are 2 for downloading, 3 for paused or stopped and 4 for
 * finished; each change is written through the loader's DAO and announced with a UI broadcast.
 */
package unnamed;

import android.os.Message;

import com.example.dezhiwkc.download.VideoDownLoader;
import com.example.dezhiwkc.entity.DownloadInfo;
import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.utils.P;

import java.net.URI;

public class HlsDownloadThread extends Thread {
	final VideoDownLoader loader;
	private final DownloadInfo info;

	/**
	 * 创建一个新的下载线程.
	 * 
	 * @param info
	 *            当前下载视频的信息
	 */
	public HlsDownloadThread(final VideoDownLoader videoDownLoader,
			final DownloadInfo info) {
		this.loader = videoDownLoader;
		this.info = info;
	}

	@Override
	public void run() {
		// An empty HLS string makes the thread end at once without touching state, DAO or UI.
		if (!this.info.getHls_str().isEmpty()) {
			// State 2 means this loader is already downloading, so a second thread exits at
			// once, before the try whose finally saves the state.
			synchronized (this.loader) {
				if (VideoDownLoader.getState(this.loader) == 2) {
					return;
				}
				VideoDownLoader.setState(this.loader, 2);
			}
			try {
				VideoDownLoader.setVideoId(this.loader, this.info.getVideoid());
				VideoDownLoader.setDownloadQueue(
						this.loader,
						VideoDownLoader.parsePlaylist(this.info.getHls_str()));
				VideoDownLoader.setTotalCount(this.loader,
						VideoDownLoader.getDownloadQueue(this.loader).size());
				// 输出片段总数
				P.systemOut("总片段数量"
						+ VideoDownLoader.getDownloadQueue(this.loader).size());

				this.info.setTotalCount(String.valueOf(VideoDownLoader
						.getTotalCount(this.loader)));

				this.info.setState(String.valueOf(VideoDownLoader
						.getState(this.loader)));

				// currentNum is the first segment to fetch; a non-numeric value throws here, and
				// the catch and finally blocks then record the task as state 3.
				final int startpos = Integer.parseInt(this.info
						.getCurrentNum());
				this.info.setPgr(this.loader.getPgr(startpos,
						VideoDownLoader.getTotalCount(this.loader)));
				// 保存当前的状态
				VideoDownLoader.getDao(this.loader).saveInfos(this.info);
				// 发送广播更新界面
				this.loader.sendBroadcastForUiWAIT(VideoDownLoader
						.getVideoId(this.loader));

				// If the saved index already equals or exceeds the total, the loop is skipped and
				// the task is marked finished below.
				for (int i = startpos; i < VideoDownLoader
						.getTotalCount(this.loader); i++) {
					// The count is set before the download, so every early exit saves this index
					// and a resume retries the unfinished segment.
					VideoDownLoader.setCount(this.loader, i);
					// A state other than 2 or 3 downloads nothing for this index and moves on to
					// the next.
					if (VideoDownLoader.getState(this.loader) == 2) {
						final URI uri = new URI(this.info.getHls_str());
						final String url = uri.resolve(
								VideoDownLoader.getDownloadQueue(
										this.loader).get(i)).toString();
						final int code = VideoDownLoader.downloadFile(
								this.loader,
								url,
								VideoDownLoader.getDownloadQueue(
										this.loader).get(i)
										.substring(
												VideoDownLoader.getDownloadQueue(
														this.loader)
														.get(i)
														.lastIndexOf("/") + 1), i);
						// 判断是否是因为存储空间不足而退出下载的
						if (code == -1) {
							VideoDownLoader.setState(this.loader, 3);
							VideoDownLoader.getDao(this.loader).saveCurrentNum(
									String.valueOf(VideoDownLoader
											.getCount(this.loader)),
									VideoDownLoader.getVideoId(this.loader));
							VideoDownLoader.getDao(this.loader).saveState(
									String.valueOf(VideoDownLoader
											.getState(this.loader)),
									VideoDownLoader.getVideoId(this.loader));
							// 发送消息到UI进行界面提示
							final Message message = new Message();
							// what -1 is the low-storage signal; StorageWarningHandler reacts to
							// that value with a dialog.
							message.what = -1;
							VideoDownLoader.getUiHandler(this.loader)
									.sendMessage(message);
							// 发送广播更新界面
							this.loader.sendBroadcastForUi();
							return;
						}
						// 最后判断下载是否失败或被中止
						if (code != 0) {
							// -2 (the transfer was interrupted or failed) or the server's status
							// code stops the download; the index is saved so resuming repeats this
							// segment.
							VideoDownLoader.setState(this.loader, 3);
							VideoDownLoader.getDao(this.loader).saveCurrentNum(
									String.valueOf(VideoDownLoader
											.getCount(this.loader)),
									VideoDownLoader.getVideoId(this.loader));
							VideoDownLoader.getDao(this.loader).saveState(
									String.valueOf(VideoDownLoader
											.getState(this.loader)),
									VideoDownLoader.getVideoId(this.loader));
							// 发送广播更新界面
							this.loader.sendBroadcastForUi();
							return;
						}
					} else if (VideoDownLoader.getState(this.loader) == 3) {
						VideoDownLoader.getDao(this.loader).saveCurrentNum(
								String.valueOf(VideoDownLoader
										.getCount(this.loader)),
								VideoDownLoader.getVideoId(this.loader));
						VideoDownLoader.getDao(this.loader).saveState(
								String.valueOf(VideoDownLoader
										.getState(this.loader)),
								VideoDownLoader.getVideoId(this.loader));
						this.loader.sendBroadcastForUiWAIT(VideoDownLoader
								.getVideoId(this.loader));
						return;
					}
				}
				// 所有片段处理完毕且未暂停时标记为下载完成
				if (VideoDownLoader.getState(this.loader) != 3) {
					// On normal completion the saved count is the last index, e.g. 4 for five
					// segments, and the loader leaves the global registry so no later pause tap
					// finds it.
					VideoDownLoader.setState(this.loader, 4);
					VideoDownLoader.getDao(this.loader).saveCurrentNum(
							String.valueOf(VideoDownLoader
									.getCount(this.loader)),
							VideoDownLoader.getVideoId(this.loader));
					VideoDownLoader.getDao(this.loader).savePgr("100",
							VideoDownLoader.getVideoId(this.loader));
					VideoDownLoader.getDao(this.loader).saveState(
							String.valueOf(VideoDownLoader
									.getState(this.loader)),
							VideoDownLoader.getVideoId(this.loader));
					Global.downloaders.remove(VideoDownLoader
							.getVideoId(this.loader));
					final Message message = new Message();
					message.what = 1;
					VideoDownLoader.getUiHandler(this.loader)
							.sendMessage(message);
					// 发送广播更新界面
					this.loader.sendBroadcastForUi();
				}
			} catch (final Exception e) {
				e.printStackTrace();
			} finally {
				// Runs on every exit, including returns and exceptions: only a finished download
				// (state 4) counts as complete; any other becomes "3".
				try {
					if (VideoDownLoader.getState(this.loader) == 4) {
						VideoDownLoader.getDao(this.loader).saveState("4",
								VideoDownLoader.getVideoId(this.loader));
						VideoDownLoader.getDao(this.loader).savePgr("100",
								VideoDownLoader.getVideoId(this.loader));
						Global.downloaders.remove(VideoDownLoader
								.getVideoId(this.loader));
					} else {
						// 保存当前的状态
						VideoDownLoader.setState(this.loader, 3);
						VideoDownLoader.getDao(this.loader).saveState("3",
								VideoDownLoader.getVideoId(this.loader));
					}
					VideoDownLoader.getDao(this.loader).saveCurrentNum(
							String.valueOf(VideoDownLoader
									.getCount(this.loader)),
							VideoDownLoader.getVideoId(this.loader));

					// 发送广播更新界面
					this.loader.sendBroadcastForUi();
				} catch (final Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
