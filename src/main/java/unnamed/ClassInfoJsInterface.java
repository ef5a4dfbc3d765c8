/*
 * A bridge object whose annotated methods are called from the page's JavaScript in the WebView.
 * Each call copies its arguments into the activity, and some into Global. It then posts an empty
 * message whose code picks the follow-up on the activity's handler, so that the follow-up runs on
 * the handler's thread rather than the bridge thread.
 */
package unnamed;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.example.dezhiwkc.ClassInfoActivity;
import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.utils.P;

public class ClassInfoJsInterface {
	final ClassInfoActivity activity ;
	private Context context;

	public ClassInfoJsInterface(ClassInfoActivity activity,Context context) {
		this.activity = activity ;
		this.context = context;
	}

	@JavascriptInterface
	public void showInfoFromJsPlay(String imageUrl, String name, String time, String videoId,
			String courseId, String grade) {
		P.systemOut("教师图片--->" + imageUrl + "课程名字-->" + name
				+ "视频时间" + time + "视频id->" + videoId + "courseid->"
				+ courseId+"grade->"+grade);
		// The values are stored before the message is sent, so the handler reads the values from
		// this call.
		Global.VIDEOID = videoId;
		Global.VIDEONAME = name;
		ClassInfoActivity.setPlayImageUrl(activity, imageUrl);
		ClassInfoActivity.setPlayVideoId(activity, videoId);
		ClassInfoActivity.setPlayCourseId(activity, courseId);
		ClassInfoActivity.setPlayTime(activity, time);
		ClassInfoActivity.setPlayGrade(activity, grade);
		activity.handler.sendEmptyMessage(100);
	}

	@JavascriptInterface
	public void showInfoFromJsDownload(String imageUrl, String name, String teacherName, String videoId,
			String time, String courseId, String grade) {
		P.systemOut("图片->" + imageUrl + "标题->" + name + "简介->"
				+ teacherName + "videoid->" + videoId + "courceid->"
				+ time+"grade->"+courseId);
		// The argument order differs from the play call: here time comes after the video id and
		// teacher name.
		ClassInfoActivity.setDownloadVideoId(activity, videoId);
		Global.VIDEOID = videoId;
		ClassInfoActivity.setDownloadImageUrl(activity, imageUrl);
		ClassInfoActivity.setDownloadName(activity, name);
		ClassInfoActivity.setDownloadTeacherName(activity, teacherName);
		ClassInfoActivity.setDownloadTime(activity, time);
		ClassInfoActivity.setDownloadCourseId(activity, courseId);
		ClassInfoActivity.setDownloadGrade(activity, grade);
		activity.handler.sendEmptyMessage(200);
	}

	@JavascriptInterface
	public void showInfoFromJsVip(String url) {
		ClassInfoActivity.setVipUrl(activity, url);
		activity.handler.sendEmptyMessage(300);
	}

	@JavascriptInterface
	public void showInfoFromJsMessage(String reason) {
		ClassInfoActivity.setReason(activity, reason);
		activity.handler.sendEmptyMessage(500);
	}

	/**
	 * Sends code 400 without storing anything; the info argument is only logged.
	 */
	@JavascriptInterface
	public void showInfoFromJsBack(String info) {
		activity.handler.sendEmptyMessage(400);
		P.systemOut("back----------------->" + info);
	}

	@JavascriptInterface
	public void downloadFile(String url) {
		// Stores the file URL for the handler to read when code 900 arrives.
		ClassInfoActivity.setDownloadFileUrl(activity,url);
		activity.handler.sendEmptyMessage(900);
	}
}
