/*
 * Handles the server reply to a request for a video's download address on the main screen. A
 * decoded reply yields a save path under the cache directory and a database record, and then a
 * downloader is started unless Global.downloaders already holds one for that video id. The video
 * id, name, grade and other fields come from the activity, where they must already be set. Failed
 * replies show a toast, or an alert on the activity's handler for the two session messages. The
 * loading dialog is closed on each path.
 */
package unnamed;

import com.example.dezhiwkc.MainActivity;
import com.example.dezhiwkc.download.VideoDownLoader;
import com.example.dezhiwkc.entity.DownloadInfo;
import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.jsonfor.JsonForVideoPlayer;
import com.example.dezhiwkc.net.Err;
import com.example.dezhiwkc.net.PostManager.ICallBack;
import com.example.dezhiwkc.utils.FileCache;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.utils.P;
import com.example.dezhiwkc.utils.TispToastFactory;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MainDownloadCallback implements ICallBack {
	final MainActivity activity ;
    public MainDownloadCallback(MainActivity activity){
    	this.activity =activity ;
    }
	@Override
	public void onFailed(Integer error) {
		// The error code becomes readable text through Err.formatError, and the loading dialog is
		// closed so the screen is usable again.
		TispToastFactory.getToast(activity,
				Err.formatError(error)).show();
		if (MainActivity.getLoadingDialog(activity) != null) {
			MainActivity.getLoadingDialog(activity).close();
		}
	}

	@Override
	public void onSuccess(String result) {
		P.systemOut("获取m3u8视频下载地址 ==> " + result);
		JsonForVideoPlayer jt = new JsonForVideoPlayer();

		if (jt.decodeVido(result)) {
			String downloadFileUrl = jt.getVideo_address();
			FileCache mFileCache = new FileCache(activity);
			// The path is cache dir + video id + "/" + the text after the URL's last "/". With id
			// 7 and ".../hls/a.m3u8" it ends in 7/a.m3u8, and a URL without "/" keeps its whole
			// text.
			String mSaveName = mFileCache.getCacheDir()
					+ MainActivity.getDownloadVideoId(activity) + "/"
					+ downloadFileUrl.substring(downloadFileUrl
							.lastIndexOf("/") + 1);
			// An id or name that resolves outside the cache directory ends the call before
			// anything is written.
			if (!isInsideDir(String.valueOf(mFileCache.getCacheDir()), mSaveName)) {
				TispToastFactory.getToast(activity,
						"获取视频地址失败，请重新尝试").show();
				if (MainActivity.getLoadingDialog(activity) != null) {
					MainActivity.getLoadingDialog(activity).close();
				}
				return;
			}
			// 数据库的操作
			MainActivity.getDownloadDao(activity)
					.insertInfos(
							new DownloadInfo(
									MainActivity.getDownloadVideoId(activity),
									mSaveName,
									MainActivity.getDownloadGrade(activity),
									"",
									MainActivity.getDownloadImageUrl(activity),
									MainActivity.getDownloadName(activity),
									"1",
									"",
									MainActivity.getDownloadCourseId(activity),
									"",
									new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()),
									MainActivity.getDownloadName(activity),
									MainActivity.getDownloadTime(activity),
									"",
									downloadFileUrl));
			P.systemOut("插入数据库成功----------------------------------------------->>>>>>");

			// At most one downloader is kept per video id. A repeat request only shows the
			// already-queued toast, though the record above has already been inserted.
			String videoId = MainActivity.getDownloadVideoId(activity);
			VideoDownLoader videoDownLoader = Global.downloaders.get(videoId);
			if (null == videoDownLoader) {
				videoDownLoader = new VideoDownLoader(activity);
				Global.downloaders.put(videoId, videoDownLoader);
				videoDownLoader.downloadVideo(new DownloadInfo(MainActivity.getDownloadVideoId(activity),
						mSaveName, "", "", MainActivity.getDownloadName(activity),
						MainActivity.getDownloadTeacherName(activity), "1", "", "", "",
						new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()),
						MainActivity.getDownloadGrade(activity),
						MainActivity.getDownloadCourseId(activity), "", downloadFileUrl));
				TispToastFactory.getToast(activity,
						"加入下载队列,下载完成后请查看我的下载").show();
			} else {
				TispToastFactory.getToast(activity, "该下载任务已在队列中").show();
			}
			if (MainActivity.getLoadingDialog(activity) != null) {
				MainActivity.getLoadingDialog(activity).close();
			}
		} else {
			if (!jt.getmMessage().equals("你的帐号已在其它设备上登录")
					&& !jt.getmMessage().equals("登录超时")) {
				TispToastFactory.getToast(activity,
						"获取视频地址失败，请重新尝试").show();
				if (MainActivity.getLoadingDialog(activity) != null) {
					MainActivity.getLoadingDialog(activity).close();
				}
			} else {
				if (MainActivity.getLoadingDialog(activity) != null) {
					MainActivity.getLoadingDialog(activity).close();
				}
				MyUtil.showMyAlertDialog(activity, jt.getmMessage(), activity.handler);
			}
		}
	}

	/**
	 * Both paths are made canonical so ".." is resolved first. The trailing separator stops
	 * /a/cache from matching /a/cache2/x. An IOException is treated as outside.
	 */
	private static boolean isInsideDir(String baseDir, String path) {
		try {
			String base = new File(baseDir).getCanonicalPath();
			String target = new File(path).getCanonicalPath();
			String prefix = base.endsWith(File.separator) ? base : base + File.separator;
			return target.startsWith(prefix);
		} catch (IOException e) {
			return false;
		}
	}

}
