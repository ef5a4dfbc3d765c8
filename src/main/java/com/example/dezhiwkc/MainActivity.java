/*
 * Shows the site's home page in a web view and registers a JavaScript bridge so the page can ask
 * the app to play, download or open membership. Play and download follow the same path as the
 * course screen: helper classes fill the fields through the static setters, then
 * requestVideoAddress shows a loading dialog and posts a signed request whose answer goes to a
 * play or download callback. The screen also opens search, starts a code scan and loads a scanned
 * web address, asks the server for new messages on every resume, and asks before exiting when the
 * page has no history left.
 */
package com.example.dezhiwkc;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.example.dezhiwkc.db.Dao;
import com.example.dezhiwkc.download.NotComple_Adapter;
import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.entity.WatchRecordInfo;
import com.example.dezhiwkc.net.PostManager;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.utils.NetWorkUtils;
import com.example.dezhiwkc.view.BaseDialog;
import com.example.dezhiwkc.view.LoadingDialog;
import com.example.dezhiwkc.zxing.android.CaptureActivity;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TreeMap;

import unnamed.DialogConfirmListener;
import unnamed.DialogDismissListener;
import unnamed.JsBridge;
import unnamed.MainActivityHandler;
import unnamed.MainDismissListener;
import unnamed.MainDownloadCallback;
import unnamed.MainPlayCallback;
import unnamed.MainReloadListener;
import unnamed.MainWebChromeClient;
import unnamed.MessageCheckCallback;

/**
 * 主界面：网站的手机页面，页面通过JsBridge让应用播放、下载、开通会员等
 */
public class MainActivity extends Activity implements OnClickListener {
	/**
	 * Request code matched in onActivityResult to recognise the scan result.
	 */
	private static final int REQUEST_SCAN = 1;
	public Handler handler = new MainActivityHandler(this);
	private String pageName = "main";
	private WebView webView;
	private ProgressBar progressBar;
	private View noNetView;
	private View scanButton;
	/**
	 * Marker for new messages, handed out by getMessageNewView.
	 */
	private View messageNewView;
	private LoadingDialog loadingDialog;
	private Dao downloadDao;

	// 页面要播放的视频
	private String playHeadPath;
	private String playVideoId;
	private String playCourseId;
	/** 视频时长(秒) */
	private String playTime;
	private String playGrade;
	private String videoAddress;

	// 页面要下载的视频
	private String downloadVideoId;
	private String downloadImageUrl;
	private String downloadName;
	private String downloadTeacherName;
	private String downloadGrade;
	/** 视频时长(秒) */
	private String downloadTime;
	private String downloadCourseId;

	/**
	 * These start as empty strings, not null.
	 */
	private String vipState = "";
	private String toastMessage = "";
	private String downloadFileUrl = "";
	/** "1"有新消息 */
	private String messageNew = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Registered so exitSystem can finish this screen along with the others.
		ApplicationManage.getAplicationManageInstance().addActivity(this);
		downloadDao = new Dao(this);
		initViews();
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initViews() {
		progressBar = (ProgressBar) findViewById(R.id.progress);
		noNetView = findViewById(R.id.nonet);
		findViewById(R.id.nonet_btn).setOnClickListener(new MainReloadListener(this));
		findViewById(R.id.search_layout).setOnClickListener(this);
		scanButton = findViewById(R.id.scancode);
		scanButton.setOnClickListener(this);
		messageNewView = findViewById(R.id.iv_msg_new);

		webView = (WebView) findViewById(R.id.main_web);
		webView.getSettings().setJavaScriptEnabled(true);
		// Registered under "SendToJs", the same name the course screen uses.
		webView.addJavascriptInterface(new JsBridge(this, this), "SendToJs");
		webView.setWebViewClient(new MainWebViewClient());
		webView.setWebChromeClient(new MainWebChromeClient(this));
		// Set before loading so the no-network view shows at once; onPageFinished checks again
		// after each load.
		noNetView.setVisibility(NetWorkUtils.netWorkIsConnected(this) ? View.GONE : View.VISIBLE);
		// Only the global user id is placed into the home page path.
		webView.loadUrl("https://www.app.example/mobile/index/userid/" + Global.UserID);
	}

	/** 页面在本界面内打开；加载完时按网络显示或去掉无网络提示 */
	class MainWebViewClient extends WebViewClient {
		@Override
		public void onPageFinished(WebView view, String url) {
			noNetView.setVisibility(NetWorkUtils.netWorkIsConnected(MainActivity.this) ? View.GONE : View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_layout:
			startActivity(new Intent(this, SearchActivity.class));
			break;
		case R.id.scancode:
			// The result comes back in onActivityResult under REQUEST_SCAN.
			startActivityForResult(new Intent(this, CaptureActivity.class), REQUEST_SCAN);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Nothing happens on a cancelled scan or on a result with no data.
		if (requestCode == REQUEST_SCAN && resultCode == RESULT_OK && data != null) {
			String result = data.getStringExtra("result");
			// 扫出网址时在页面中打开，其它文字显示出来
			if (result.startsWith("http://") || result.startsWith("https://")) {
				webView.loadUrl(result);
			} else {
				new AlertDialog.Builder(this).setTitle("扫描结果").setMessage(result)
						.setPositiveButton("确定", new MainDismissListener(this)).show();
			}
		}
	}

	// 是否有新消息
	private void checkNewMessage() {
		// Signed request with only the command and user id; the answer goes to
		// MessageCheckCallback.
		TreeMap<String, String> map = new TreeMap<String, String>();
		map.put("commandid", Global.METHOD_MESSAGENEW);
		map.put("userid", Global.UserID);
		new PostManager().doInBackground(MyUtil.addSigned(map), new MessageCheckCallback(this));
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
		new PostManager().doInBackground(MyUtil.addSigned(params), callBack);
	}

	public static void playVideo(MainActivity activity) {
		// The play fields must be set before this call; type "1" asks for a playback address.
		activity.requestVideoAddress(activity.playVideoId, activity.playGrade, "1", new MainPlayCallback(activity));
	}

	public static void downloadVideo(MainActivity activity) {
		// The download fields must be set before this call; the download callback receives the
		// answer.
		activity.requestVideoAddress(activity.downloadVideoId, activity.downloadGrade, "2",
				new MainDownloadCallback(activity));
	}

	/** 记入观看记录 */
	public static void saveWatchRecord(MainActivity activity) {
		// Same record as the course screen, but the head path is stored where that screen stores
		// its image address.
		activity.downloadDao.insertWatchRecord(new WatchRecordInfo(activity.playVideoId, activity.videoAddress,
				activity.playHeadPath, Global.VIDEONAME, activity.playCourseId, activity.playTime, "1",
				new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()), "", "", ""));
	}

	/** 退出对话框的确定：关闭全部界面 */
	public static void handleDialogConfirm(MainActivity activity) {
		// Finishes every registered screen, this one included.
		ApplicationManage.getAplicationManageInstance().exitSystem();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed here: it steps back in the page if it can, otherwise it shows
		// the exit prompt.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				BaseDialog.Builder builder = new BaseDialog.Builder(this);
				builder.setMessage("确定要退出吗?");
				builder.setPositiveButton("确定", new DialogConfirmListener(this));
				builder.setNegativeButton("取消", new DialogDismissListener(this));
				builder.create().show();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(this);
		// Checked on each resume, so returning from any other screen refreshes the new-message
		// state.
		checkNewMessage();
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
	public static LoadingDialog getLoadingDialog(MainActivity activity) {
		return activity.loadingDialog;
	}

	public static Dao getDownloadDao(MainActivity activity) {
		return activity.downloadDao;
	}

	public static WebView getWebView(MainActivity activity) {
		return activity.webView;
	}

	public static ProgressBar getProgressBar(MainActivity activity) {
		return activity.progressBar;
	}

	/** 标题栏的第二个按钮(扫一扫) */
	public static View getScanButton(MainActivity activity) {
		return activity.scanButton;
	}

	/** 新消息标记 */
	public static View getMessageNewView(MainActivity activity) {
		return activity.messageNewView;
	}

	public static void setPlayHeadPath(MainActivity activity, String headPath) {
		activity.playHeadPath = headPath;
	}

	public static void setPlayVideoId(MainActivity activity, String videoId) {
		activity.playVideoId = videoId;
	}

	public static void setPlayCourseId(MainActivity activity, String courseId) {
		activity.playCourseId = courseId;
	}

	public static void setPlayTime(MainActivity activity, String time) {
		activity.playTime = time;
	}

	public static void setPlayGrade(MainActivity activity, String grade) {
		activity.playGrade = grade;
	}

	public static void setVideoAddress(MainActivity activity, String address) {
		activity.videoAddress = address;
	}

	public static String getDownloadVideoId(MainActivity activity) {
		return activity.downloadVideoId;
	}

	public static void setDownloadVideoId(MainActivity activity, String videoId) {
		activity.downloadVideoId = videoId;
	}

	public static String getDownloadImageUrl(MainActivity activity) {
		return activity.downloadImageUrl;
	}

	public static void setDownloadImageUrl(MainActivity activity, String imageUrl) {
		activity.downloadImageUrl = imageUrl;
	}

	public static String getDownloadName(MainActivity activity) {
		return activity.downloadName;
	}

	public static void setDownloadName(MainActivity activity, String name) {
		activity.downloadName = name;
	}

	public static String getDownloadTeacherName(MainActivity activity) {
		return activity.downloadTeacherName;
	}

	public static void setDownloadTeacherName(MainActivity activity, String teacherName) {
		activity.downloadTeacherName = teacherName;
	}

	public static String getDownloadGrade(MainActivity activity) {
		return activity.downloadGrade;
	}

	public static void setDownloadGrade(MainActivity activity, String grade) {
		activity.downloadGrade = grade;
	}

	public static String getDownloadTime(MainActivity activity) {
		return activity.downloadTime;
	}

	public static void setDownloadTime(MainActivity activity, String time) {
		activity.downloadTime = time;
	}

	public static String getDownloadCourseId(MainActivity activity) {
		return activity.downloadCourseId;
	}

	public static void setDownloadCourseId(MainActivity activity, String courseId) {
		activity.downloadCourseId = courseId;
	}

	public static String getVipState(MainActivity activity) {
		return activity.vipState;
	}

	public static void setVipState(MainActivity activity, String state) {
		activity.vipState = state;
	}

	public static String getToastMessage(MainActivity activity) {
		return activity.toastMessage;
	}

	public static void setToastMessage(MainActivity activity, String message) {
		activity.toastMessage = message;
	}

	public static String getDownloadFileUrl(MainActivity activity) {
		return activity.downloadFileUrl;
	}

	public static void setDownloadFileUrl(MainActivity activity, String url) {
		activity.downloadFileUrl = url;
	}

	public static String getMessageNew(MainActivity activity) {
		return activity.messageNew;
	}

	public static void setMessageNew(MainActivity activity, String messageNew) {
		activity.messageNew = messageNew;
	}
}
