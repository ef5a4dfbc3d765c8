/*
 * Methods marked @JavascriptInterface can be called from the page's JavaScript in the WebView.
 * Each one stores the values it receives on MainActivity or in Global and then posts an empty
 * message to the activity's handler. The codes are 900 for a file download, 200 for download
 * details, 400 for a toast message, 100 for playback details, 600 for user info and 300 for VIP
 * state. Every setter runs before its message is sent, so the stored values are already in place
 * when the handler receives the code.
 */
package unnamed;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.example.dezhiwkc.MainActivity;
import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.utils.P;

public class JsBridge {
	final MainActivity activity;
	private Context context;
	public JsBridge(MainActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@JavascriptInterface
	public void downloadFile(String url) {
		MainActivity.setDownloadFileUrl(activity, url);
		activity.handler.sendEmptyMessage(900);

	}

	@JavascriptInterface
	public void showInfoFromJsDownload(String picpath, String title,
			String intro, String videoid, String courseid, String grade, String timeStr) {
		// timeStr is not part of this log line, but it is still stored below.
		P.systemOut("图片->" + picpath + "标题->" + title + "简介->" + intro
				+ "videoid->" + videoid + "courceid->" + courseid + "grade->" + grade);

		MainActivity.setDownloadVideoId(activity, videoid);
		// The video id goes both into the activity's download state and into Global.VIDEOID.
		Global.VIDEOID = videoid;
		MainActivity.setDownloadImageUrl(activity, picpath);

		MainActivity.setDownloadName(activity, title);

		MainActivity.setDownloadTeacherName(activity, intro);

		MainActivity.setDownloadGrade(activity, grade);
		
		MainActivity.setDownloadTime(activity, timeStr);
		
		MainActivity.setDownloadCourseId(activity, courseid);
		
		activity.handler.sendEmptyMessage(200);

	}

	@JavascriptInterface
	public void showInfoFromJsMessage(String message) {
		MainActivity.setToastMessage(activity, message);
		P.systemOut("$!@#@!#@!#@!-----" + ">" + message);
		P.systemOut("$!@#@!#@!#@!-----" + ">" + MainActivity.getToastMessage(activity));
		activity.handler.sendEmptyMessage(400);
	}

	@JavascriptInterface
	public void showInfoFromJsPlay(String headpath, String title,
								   String time, String videoid, String courseid, String grade) {
		P.systemOut("教师图片--->" + headpath + "课程名字-->" + title + "视频时间"
				+ time + "视频id->" + videoid + "courseid->" + courseid + "grade->" + grade);

		// Playback writes Global.VIDEOID as well, so its value comes from whichever of the
		// download and play calls ran last; the title goes into Global.VIDEONAME.
		Global.VIDEOID = videoid;
		Global.VIDEONAME = title;

		MainActivity.setPlayHeadPath(activity, headpath);

		MainActivity.setPlayVideoId(activity, videoid);

		MainActivity.setPlayCourseId(activity, courseid);
		
		MainActivity.setPlayTime(activity, time);
		
		MainActivity.setPlayGrade(activity, grade);

		activity.handler.sendEmptyMessage(100);

	}

	@JavascriptInterface
	public void showInfoFromJsUserInfo(String data) {
		// The data argument is not stored; only code 600 is posted.
		activity.handler.sendEmptyMessage(600);
	}

	@JavascriptInterface
	public void showInfoFromJsVip(String data) {
		// The raw data string is kept as the VIP state before 300 is posted.
		MainActivity.setVipState(activity, data);
		activity.handler.sendEmptyMessage(300);
	}
}
