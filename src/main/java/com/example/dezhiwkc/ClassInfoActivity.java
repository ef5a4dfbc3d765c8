/*
 * Shows a course page in a web view for the "courseid" and "state" passed in the intent and
 * registers a JavaScript bridge so the page can ask the app to act. Requests arrive as message
 * codes on ClassInfoHandler, which plays, downloads, opens membership, shows a reason, starts the
 * download service, finishes every screen or goes to login. Play and download both end in
 * requestVideoAddress, which shows a loading dialog and posts a signed request whose answer goes
 * to a play or download callback. On mobile data a confirm dialog comes first and reruns the
 * chosen action through ConfirmListener. The static getters and setters let helper classes built
 * with this activity, such as the bridge and the callbacks, read and fill its fields and views.
 */
package com.example.dezhiwkc;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.example.dezhiwkc.db.Dao;
import com.example.dezhiwkc.download.NotComple_Adapter;
import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.entity.WatchRecordInfo;
import com.example.dezhiwkc.login.LoginActivity;
import com.example.dezhiwkc.net.PostManager;
import com.example.dezhiwkc.service.DownloadFileService;
import com.example.dezhiwkc.user.OpenMemberActivity;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.utils.NetWorkUtils;
import com.example.dezhiwkc.utils.TispToastFactory;
import com.example.dezhiwkc.view.BaseDialog;
import com.example.dezhiwkc.view.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TreeMap;

import unnamed.ClassInfoDismissListener;
import unnamed.ClassInfoDownloadCallback;
import unnamed.ClassInfoJsInterface;
import unnamed.ClassInfoPlayCallback;
import unnamed.ClassInfoReloadListener;
import unnamed.ClassInfoWebChromeClient;

/**
 * 课程页：课程的手机页面(Bundle "courseid"、"state")，页面通过ClassInfoJsInterface让应用播放、下载等
 */
public class ClassInfoActivity extends Activity {
	/**
	 * Message codes for ClassInfoHandler; PLAY_VIDEO and DOWNLOAD_VIDEO are also passed to confirm
	 * so the dialog knows which action to run.
	 */
	private static final int PLAY_VIDEO = 100;
	private static final int DOWNLOAD_VIDEO = 200;
	private static final int OPEN_MEMBER = 300;
	private static final int BACK = 400;
	private static final int SHOW_REASON = 500;
	private static final int START_DOWNLOAD_SERVICE = 900;
	private static final int FINISH_ALL_ACTIVITY = 364;
	private static final int FINISH_TO_LOGIN_ACTIVITY = 365;
	/**
	 * Created on the main thread when the activity is built, so messages posted to it from any
	 * thread are handled on the UI thread.
	 */
	public Handler handler = new ClassInfoHandler();
	private String pageName = "classinfo";
	private WebView webView;
	private ProgressBar progressBar;
	private View noNetView;
	private LoadingDialog loadingDialog;
	private Dao downloadDao;

	// 页面要播放的视频
	private String playImageUrl;
	private String playVideoId;
	private String playCourseId;
	/** 视频时长(秒) */
	private String playTime;
	/**
	 * The grade is turned into the request's "typeid" by NotComple_Adapter.toTypeId; the same
	 * holds for downloadGrade.
	 */
	private String playGrade;
	/**
	 * Stored into the watch record by saveWatchRecord.
	 */
	private String videoAddress;

	// 页面要下载的视频
	private String downloadVideoId;
	private String downloadImageUrl;
	private String downloadName;
	private String downloadTeacherName;
	/** 视频时长(秒) */
	private String downloadTime;
	private String downloadCourseId;
	private String downloadGrade;

	private String vipUrl = "";
	/**
	 * These start as empty strings, and SHOW_REASON and START_DOWNLOAD_SERVICE do nothing while
	 * the matching field is still empty.
	 */
	private String reason = "";
	private String downloadFileUrl = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_classinfo);
		// Registered so exitSystem can finish this screen along with the others.
		ApplicationManage.getAplicationManageInstance().addActivity(this);
		// Kept for saveWatchRecord and handed out through getDownloadDao.
		downloadDao = new Dao(this);
		initViews();
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initViews() {
		// Requires extras holding "courseid" and "state"; getExtras returns null when none were
		// passed.
		Bundle bundle = getIntent().getExtras();
		String courseid = bundle.getString("courseid");
		String state = bundle.getString("state");

		progressBar = (ProgressBar) findViewById(R.id.progress);
		noNetView = findViewById(R.id.classnonet);
		findViewById(R.id.classnonet_btn).setOnClickListener(new ClassInfoReloadListener(this));

		webView = (WebView) findViewById(R.id.classmain_web);
		webView.getSettings().setJavaScriptEnabled(true);
		// Registered under "SendToJs", the name the page's script uses to reach the bridge object.
		webView.addJavascriptInterface(new ClassInfoJsInterface(this, this), "SendToJs");
		webView.setWebViewClient(new ClassInfoWebViewClient());
		webView.setWebChromeClient(new ClassInfoWebChromeClient(this));
		// Set before loading so the no-network view shows at once; onPageFinished checks again
		// after each load.
		noNetView.setVisibility(NetWorkUtils.netWorkIsConnected(this) ? View.GONE : View.VISIBLE);
		// Course id, state and the global user id are placed into the path segments of the page
		// address.
		webView.loadUrl("https://www.app.example/mobile/course/courseid/" + courseid + "/state/" + state
				+ "/userid/" + Global.UserID);
	}

	/** 页面在本界面内打开；加载完时按网络显示或去掉无网络提示 */
	class ClassInfoWebViewClient extends WebViewClient {
		@Override
		public void onPageFinished(WebView view, String url) {
			noNetView.setVisibility(NetWorkUtils.netWorkIsConnected(ClassInfoActivity.this) ? View.GONE : View.VISIBLE);
		}
	}

	/** 执行页面要求的操作，与ClassInfoJsInterface发的代码对应 */
	class ClassInfoHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case PLAY_VIDEO:
				// 用手机网络时，"sys_wifi"为"0"直接播放，否则先问
				if (NetWorkUtils.netWorkIsConnected(ClassInfoActivity.this)) {
					if (!NetWorkUtils.isWiFiActive(ClassInfoActivity.this)
							&& !MyUtil.getPreference(ClassInfoActivity.this, "sys_wifi").equals("0")) {
						confirm("wifi连接不可用,是否确定播放?", PLAY_VIDEO);
					} else {
						playVideo(ClassInfoActivity.this);
					}
				} else {
					// With no connection the play request is not sent and setNetworkMethod is
					// called instead, unlike the download case, which only shows a toast.
					NetWorkUtils.setNetworkMethod(ClassInfoActivity.this);
				}
				break;
			case DOWNLOAD_VIDEO:
				// 下载看"sys_4g"
				if (NetWorkUtils.netWorkIsConnected(ClassInfoActivity.this)) {
					// Same check as play but against the "sys_4g" preference: on mobile data any
					// value other than "0" asks first.
					if (!NetWorkUtils.isWiFiActive(ClassInfoActivity.this)
							&& !MyUtil.getPreference(ClassInfoActivity.this, "sys_4g").equals("0")) {
						confirm("wifi连接不可用,是否确定下载?", DOWNLOAD_VIDEO);
					} else {
						downloadVideo(ClassInfoActivity.this);
					}
				} else {
					TispToastFactory.getToast(ClassInfoActivity.this, "无网络！请检查网络连接").show();
				}
				break;
			case OPEN_MEMBER:
				// vipUrl is passed to OpenMemberActivity under the key "state".
				Intent intent = new Intent(ClassInfoActivity.this, OpenMemberActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("state", vipUrl);
				intent.putExtras(bundle);
				startActivity(intent);
				break;
			case BACK:
				finish();
				break;
			case SHOW_REASON:
				if (!TextUtils.isEmpty(reason)) {
					TispToastFactory.getToast(ClassInfoActivity.this, reason).show();
				}
				break;
			case START_DOWNLOAD_SERVICE:
				if (!TextUtils.isEmpty(downloadFileUrl)) {
					// The file address is handed to DownloadFileService as the extra "url".
					Intent service = new Intent(ClassInfoActivity.this, DownloadFileService.class);
					service.putExtra("url", downloadFileUrl);
					startService(service);
				}
				break;
			case FINISH_ALL_ACTIVITY:
				// Finishes every registered screen, this one included.
				ApplicationManage.getAplicationManageInstance().exitSystem();
				break;
			case FINISH_TO_LOGIN_ACTIVITY:
				// Opens login and then finishes only this screen; other registered screens stay
				// open.
				startActivity(new Intent(ClassInfoActivity.this, LoginActivity.class));
				finish();
				break;
			}
		}
	}

	/** 用手机网络时先问，确定后播放或下载 */
	private void confirm(String message, int what) {
		BaseDialog.Builder builder = new BaseDialog.Builder(this);
		builder.setMessage(message);
		builder.setPositiveButton("确定", new ConfirmListener(what));
		// Cancel uses a separate listener and runs neither action.
		builder.setNegativeButton("取消", new ClassInfoDismissListener(this));
		builder.create().show();
	}

	/**
	 * Remembers which code the dialog was built for: PLAY_VIDEO plays, and any other code
	 * downloads.
	 */
	class ConfirmListener implements DialogInterface.OnClickListener {
		private final int what;

		ConfirmListener(int what) {
			this.what = what;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// The prompt is dismissed first, then the request starts with its own loading dialog.
			dialog.dismiss();
			if (what == PLAY_VIDEO) {
				playVideo(ClassInfoActivity.this);
			} else {
				downloadVideo(ClassInfoActivity.this);
			}
		}
	}

	/** 向服务器要视频地址，type "1"播放、"2"下载 */
	private void requestVideoAddress(String videoId, String grade, String type, PostManager.ICallBack callBack) {
		// A new loading dialog is made for each request; only the latest one is held, and
		// onDestroy closes that one.
		loadingDialog = new LoadingDialog(this, "加载中...");
		loadingDialog.show();
		// TreeMap keeps the parameters sorted by key before they go to addSigned.
		TreeMap<String, String> params = new TreeMap<String, String>();
		params.put("commandid", Global.METHOD_GETNEWPLAYURL);
		params.put("videoid", videoId);
		params.put("typeid", NotComple_Adapter.toTypeId(grade));
		params.put("type", type);
		params.put("userid", Global.UserID);
		params.put("phpsessid", Global.PHPSESSID);
		params.put("mac", MyUtil.getMacAddress(this));
		// The answer is delivered to callBack, which is a play or download callback built with
		// this activity.
		new PostManager().doInBackground(MyUtil.addSigned(params), callBack);
	}

	public static void playVideo(ClassInfoActivity activity) {
		// The play fields must be set before this call; type "1" asks for a playback address.
		activity.requestVideoAddress(activity.playVideoId, activity.playGrade, "1", new ClassInfoPlayCallback(activity));
	}

	public static void downloadVideo(ClassInfoActivity activity) {
		// The download fields must be set before this call; the download callback receives the
		// answer.
		activity.requestVideoAddress(activity.downloadVideoId, activity.downloadGrade, "2",
				new ClassInfoDownloadCallback(activity));
	}

	/** 记入观看记录 */
	public static void saveWatchRecord(ClassInfoActivity activity) {
		// Built from the play fields, the global video name, status "1" and the current time as 14
		// digits from year to second, with the last three fields empty.
		activity.downloadDao.insertWatchRecord(new WatchRecordInfo(activity.playVideoId, activity.videoAddress,
				activity.playImageUrl, Global.VIDEONAME, activity.playCourseId, activity.playTime, "1",
				new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()), "", "", ""));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through the page history first; only when there is none does the normal back
		// handling run.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Page and session timing for analytics; each start here is paired with an end in onPause.
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(pageName);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Null when no video address was ever requested on this screen.
		if (loadingDialog != null) {
			loadingDialog.close();
		}
	}

	/**
	 * These static accessors let helper classes that hold this activity read and change its views
	 * and fields.
	 */
	public static LoadingDialog getLoadingDialog(ClassInfoActivity activity) {
		return activity.loadingDialog;
	}

	public static Dao getDownloadDao(ClassInfoActivity activity) {
		return activity.downloadDao;
	}

	public static WebView getWebView(ClassInfoActivity activity) {
		return activity.webView;
	}

	public static ProgressBar getProgressBar(ClassInfoActivity activity) {
		return activity.progressBar;
	}

	public static void setPlayImageUrl(ClassInfoActivity activity, String imageUrl) {
		activity.playImageUrl = imageUrl;
	}

	public static void setPlayVideoId(ClassInfoActivity activity, String videoId) {
		activity.playVideoId = videoId;
	}

	public static void setPlayCourseId(ClassInfoActivity activity, String courseId) {
		activity.playCourseId = courseId;
	}

	public static void setPlayTime(ClassInfoActivity activity, String time) {
		activity.playTime = time;
	}

	public static void setPlayGrade(ClassInfoActivity activity, String grade) {
		activity.playGrade = grade;
	}

	public static void setVideoAddress(ClassInfoActivity activity, String address) {
		activity.videoAddress = address;
	}

	public static String getDownloadVideoId(ClassInfoActivity activity) {
		return activity.downloadVideoId;
	}

	public static void setDownloadVideoId(ClassInfoActivity activity, String videoId) {
		activity.downloadVideoId = videoId;
	}

	public static String getDownloadImageUrl(ClassInfoActivity activity) {
		return activity.downloadImageUrl;
	}

	public static void setDownloadImageUrl(ClassInfoActivity activity, String imageUrl) {
		activity.downloadImageUrl = imageUrl;
	}

	public static String getDownloadName(ClassInfoActivity activity) {
		return activity.downloadName;
	}

	public static void setDownloadName(ClassInfoActivity activity, String name) {
		activity.downloadName = name;
	}

	public static String getDownloadTeacherName(ClassInfoActivity activity) {
		return activity.downloadTeacherName;
	}

	public static void setDownloadTeacherName(ClassInfoActivity activity, String teacherName) {
		activity.downloadTeacherName = teacherName;
	}

	public static String getDownloadTime(ClassInfoActivity activity) {
		return activity.downloadTime;
	}

	public static void setDownloadTime(ClassInfoActivity activity, String time) {
		activity.downloadTime = time;
	}

	public static String getDownloadCourseId(ClassInfoActivity activity) {
		return activity.downloadCourseId;
	}

	public static void setDownloadCourseId(ClassInfoActivity activity, String courseId) {
		activity.downloadCourseId = courseId;
	}

	public static String getDownloadGrade(ClassInfoActivity activity) {
		return activity.downloadGrade;
	}

	public static void setDownloadGrade(ClassInfoActivity activity, String grade) {
		activity.downloadGrade = grade;
	}

	public static void setVipUrl(ClassInfoActivity activity, String url) {
		activity.vipUrl = url;
	}

	public static void setReason(ClassInfoActivity activity, String reason) {
		activity.reason = reason;
	}

	public static void setDownloadFileUrl(ClassInfoActivity activity, String url) {
		activity.downloadFileUrl = url;
	}
}
