/*
 * Handles the server reply to a request for a video's download address on the class-info screen.
 * On success it decodes the reply, builds a save path under the cache directory, records the
 * download in the database and starts one downloader per video id, registered in the shared
 * Global.downloaders map. The download fields it reads, such as id, name and grade, must already
 * be set on the activity. Failures show a toast, while the two session messages open an alert
 * wired to the activity's handler. On each path the loading dialog is closed if present.
 */
package unnamed;

import com.example.dezhiwkc.ClassInfoActivity;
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

public class ClassInfoDownloadCallback implements ICallBack {
	final ClassInfoActivity activity ;
	
	public ClassInfoDownloadCallback(ClassInfoActivity activity)
	{
		this.activity = activity ;
	}
	@Override
	public void onFailed(Integer error) {
		TispToastFactory.getToast(activity,
				Err.formatError(error)).show();
		if (ClassInfoActivity.getLoadingDialog(activity) != null) {
			ClassInfoActivity.getLoadingDialog(activity).close();
		}
	}

	@Override
	public void onSuccess(String result) {
		P.systemOut("获取m3u8视频下载地址 ==> " + result);
		JsonForVideoPlayer jt = new JsonForVideoPlayer();

		if (jt.decodeVido(result)) {
			String downloadFileUrl = jt.getVideo_address();
			FileCache mFileCache = new FileCache(activity);
			// The path is cache dir + video id + "/" + last URL segment, so ".../v/index.m3u8"
			// with id 42 ends in 42/index.m3u8. A URL with no "/" keeps the whole string, because
			// lastIndexOf gives -1 and +1 makes it 0.
			String mSaveName = mFileCache.getCacheDir()
					+ ClassInfoActivity.getDownloadVideoId(activity) + "/"
					+ downloadFileUrl.substring(downloadFileUrl
							.lastIndexOf("/") + 1);
			// The method stops before any database write when the built path resolves outside the
			// cache directory.
			if (!isInsideDir(String.valueOf(mFileCache.getCacheDir()), mSaveName)) {
				TispToastFactory.getToast(activity, "获取视频地址失败，请重新尝试")
						.show();
				if (ClassInfoActivity.getLoadingDialog(activity) != null) {
					ClassInfoActivity.getLoadingDialog(activity).close();
				}
				return;
			}
			// 给保存的文件命名
			// 数据库的操作
			ClassInfoActivity.getDownloadDao(activity)
					.insertInfos(
							new DownloadInfo(
									ClassInfoActivity.getDownloadVideoId(activity),
									mSaveName,
									ClassInfoActivity.getDownloadGrade(activity),
									"",
									ClassInfoActivity.getDownloadImageUrl(activity),
									ClassInfoActivity.getDownloadName(activity),
									"1",
									"",
									ClassInfoActivity.getDownloadCourseId(activity),
									"",
									new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()),
									ClassInfoActivity.getDownloadName(activity),
									ClassInfoActivity.getDownloadTime(activity),
									"",
									downloadFileUrl));
			P.systemOut("插入数据库成功----------------------------------------------->>>>>>");

			String videoId = ClassInfoActivity.getDownloadVideoId(activity);
			// The map holds at most one downloader per video id, so a repeat request only reports
			// that the task is queued. The database record above is written in both cases.
			VideoDownLoader videoDownLoader = Global.downloaders
					.get(videoId);
			if (null == videoDownLoader) {
				videoDownLoader = new VideoDownLoader(activity);
				Global.downloaders.put(videoId, videoDownLoader);
				videoDownLoader.downloadVideo(new DownloadInfo(ClassInfoActivity.getDownloadVideoId(activity),
						mSaveName, "", "", ClassInfoActivity.getDownloadName(activity),
						ClassInfoActivity.getDownloadTeacherName(activity), "1", "", "", "",
						new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()),
						ClassInfoActivity.getDownloadGrade(activity),
						ClassInfoActivity.getDownloadCourseId(activity), "", downloadFileUrl));
				TispToastFactory.getToast(activity,
						"加入下载队列,下载完成后请查看我的下载").show();
			} else {
				TispToastFactory.getToast(activity, "该下载任务已在队列中").show();
			}
			if (ClassInfoActivity.getLoadingDialog(activity) != null) {
				ClassInfoActivity.getLoadingDialog(activity).close();
			}

		} else {
			if (!jt.getmMessage().equals("你的帐号已在其它设备上登录")
					&& !jt.getmMessage().equals("登录超时")) {
				TispToastFactory.getToast(activity, "获取视频地址失败，请重新尝试")
						.show();
				if (ClassInfoActivity.getLoadingDialog(activity) != null) {
					ClassInfoActivity.getLoadingDialog(activity).close();
				}
			} else {
				if (ClassInfoActivity.getLoadingDialog(activity) != null) {
					ClassInfoActivity.getLoadingDialog(activity).close();
				}
				MyUtil.showMyAlertDialog(activity, jt.getmMessage(), activity.handler);
			}
		}
	}

	/**
	 * Compares canonical paths, so ".." parts are resolved first. A separator is appended so that
	 * base /c/cache does not accept /c/cache2/x. Any IOException counts as outside.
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
