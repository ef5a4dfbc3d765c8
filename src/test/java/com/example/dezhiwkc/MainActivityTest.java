/*
 * Robolectric tests of MainActivity. setUp starts a local BackendServer, logs in one user, puts
 * the session into Global and builds the activity, so each test starts after the first page load.
 * Tests act as the page's script through the JsBridge registered as SendToJs, as the user through
 * clicks and key events, or as other screens through activity results. They then check started
 * intents, dialogs, toasts, server requests and database rows. downloadRow and watchRecord are
 * static so that ClassInfoActivityTest can reuse them.
 */
package com.example.dezhiwkc;

import static com.example.dezhiwkc.Waiter.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.example.dezhiwkc.db.Dao;
import com.example.dezhiwkc.entity.DownloadInfo;
import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.entity.WatchRecordInfo;
import com.example.dezhiwkc.login.LoginActivity;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import unnamed.JsBridge;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private BackendServer server;
	private BackendServer.User user;
	private ActivityController<MainActivity> controller;
	private MainActivity activity;
	private JsBridge page;

	@Before
	public void setUp() throws Exception {
		server = BackendServer.start();
		user = server.addUser("13800000001", "123456");
		Global.PHPSESSID = server.login(user);
		Global.UserID = user.id;
		// Built only after Global holds the session and user id: the first page address carries
		// the user id, as the mobile-data play test checks.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		page = (JsBridge) shadowOf(webView()).getJavascriptInterface("SendToJs");
	}

	@After
	public void tearDown() {
		server.stop();
		Global.PHPSESSID = "";
		Global.UserID = "";
		Global.VIDEOID = "";
		Global.VIDEONAME = "";
		Global.downloaders.clear();
	}

	private WebView webView() {
		return (WebView) activity.findViewById(R.id.main_web);
	}

	/**
	 * Unlike ClassInfoActivityTest, this sets the network after the activity is built. It affects
	 * later actions such as play, not the first page load.
	 */
	private void network(int type) {
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
	}

	/**
	 * Peeking leaves the start queued while polling, so getNextStartedActivity then consumes
	 * exactly that intent.
	 */
	private Intent waitForStarted() {
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		return shadowOf(activity).getNextStartedActivity();
	}

	private Map<String, String> lastRequest() {
		List<Map<String, String>> requests = server.requests();
		return requests.get(requests.size() - 1);
	}

	/** The row of a video in the download table (the table outlives a test) */
	static DownloadInfo downloadRow(Dao dao, String videoId) {
		// A queued row may be in either the in-progress list or the finished list, so both are
		// searched in turn. The first row whose video id matches is returned.
		for (List<?> list : List.of(dao.getDoinginfo(), dao.getDoneInfos())) {
			for (Object info : list) {
				if (((DownloadInfo) info).getVideoid().equals(videoId)) {
					return (DownloadInfo) info;
				}
			}
		}
		throw new AssertionError("no download row for " + videoId);
	}

	/**
	 * Returns the first record with that video id. It fails with a message naming the id instead
	 * of returning null.
	 */
	static WatchRecordInfo watchRecord(Dao dao, String videoId) {
		for (Object info : dao.getWatchRecord()) {
			if (((WatchRecordInfo) info).getVideoid().equals(videoId)) {
				return (WatchRecordInfo) info;
			}
		}
		throw new AssertionError("no watch record for " + videoId);
	}

	@Test
	public void playOnMobileDataAsksThenOpensThePlayerWithTheServersAddressAndRecordsTheWatch() {
		assertEquals("https://www.app.example/mobile/index/userid/" + user.id, shadowOf(webView()).getLastLoadedUrl());
		network(ConnectivityManager.TYPE_MOBILE);
		page.showInfoFromJsPlay("/img/5001.png", "有理数的加法", "95", "v5001", "5001", "1037");
		shadowOf(activity.getMainLooper()).idle();
		// "确定" sits on the negative button
		ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton).performClick();

		Intent player = waitForStarted();
		assertEquals(VideoViewPlayingActivity.class.getName(), player.getComponent().getClassName());
		assertEquals(BackendServer.playlistUrl("v5001"), player.getDataString());
		// The last request seen is the play-url lookup with type 1; the download test expects type
		// 2 on its last request.
		assertEquals("getnewplayurl", lastRequest().get("commandid"));
		assertEquals("1", lastRequest().get("type"));
		WatchRecordInfo record = watchRecord(new Dao(activity), "v5001");
		assertEquals("5001", record.getCourseid());
		assertEquals("/img/5001.png", record.getImgurl());
		assertEquals("有理数的加法", record.getTitle());
		assertEquals("95", record.getVideotime());
	}

	@Test
	public void downloadPutsTheCoursesOwnTitlePictureAndLengthInTheSlotsTheListsRead() {
		network(ConnectivityManager.TYPE_WIFI);
		// This bridge takes the length last (120 here), while ClassInfoJsInterface takes it fifth.
		// In both cases it ends up in standby2.
		page.showInfoFromJsDownload("/img/5002.png", "有理数的乘法", "乘法法则与符号规律", "v5002", "5002", "1038", "120");
		// On Wi-Fi no dialog is clicked, and the toast comes after the server answers, so the test
		// polls.
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("加入下载队列,下载完成后请查看我的下载", ShadowToast.getTextOfLatestToast());

		DownloadInfo row = downloadRow(new Dao(activity), "v5002");
		assertEquals("有理数的乘法", row.getStandby1());
		assertEquals("有理数的乘法", row.getTitle());
		assertEquals("/img/5002.png", row.getTeacherName());
		assertEquals("120", row.getStandby2());
		assertEquals("1038", row.getCourseperiod());
		assertEquals("2", lastRequest().get("type"));
	}

	@Test
	public void lostSessionBringsTheLoginDialogWhoseOkOpensLogin() {
		network(ConnectivityManager.TYPE_WIFI);
		server.login(user); // the account signs in elsewhere
		// After this second login of the same user, the play call is expected to bring the
		// signed-in-elsewhere dialog instead of the player.
		page.showInfoFromJsPlay("/img/5001.png", "有理数的加法", "95", "v5001", "5001", "1037");
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("你的帐号已在其它设备上登录", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling runs the work posted by the click. After that, LoginActivity has been started and
		// MainActivity is finishing.
		shadowOf(activity.getMainLooper()).idle();
		assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void newMessageMarkFollowsTheUsersUnreadMessages() {
		// A new user has no unread messages, so the mark starts hidden.
		assertEquals(View.GONE, activity.findViewById(R.id.iv_msg_new).getVisibility());
		user.unreadMessages = 1;
		// Pausing and resuming is expected to make the activity ask the server again. The answer
		// arrives asynchronously, so the test polls.
		controller.pause().resume();
		waitFor(() -> activity.findViewById(R.id.iv_msg_new).getVisibility() == View.VISIBLE);
	}

	@Test
	public void pageRequestsOpenMembershipUserCentreAndTheFileService() {
		page.showInfoFromJsVip("0");
		page.showInfoFromJsUserInfo("");
		page.downloadFile("http://www.courses.example/download/DeZhi.apk");
		page.showInfoFromJsMessage("已收藏");
		shadowOf(activity.getMainLooper()).idle();

		// Started activities come out oldest first. This fixes the user centre start ahead of the
		// membership start, even though showInfoFromJsVip was called first.
		assertEquals("com.example.dezhiwkc.user.UserCenterActivity",
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		Intent member = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.example.dezhiwkc.user.OpenMemberActivity", member.getComponent().getClassName());
		assertEquals("0", member.getStringExtra("state"));
		Intent service = shadowOf(activity.getApplication()).getNextStartedService();
		assertEquals("http://www.courses.example/download/DeZhi.apk", service.getStringExtra("url"));
		assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void titleBarOpensSearchAndScanAndAScannedLinkOpensInThePage() {
		activity.findViewById(R.id.search_layout).performClick();
		assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		activity.findViewById(R.id.scancode).performClick();
		Intent scan = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.example.dezhiwkc.zxing.android.CaptureActivity", scan.getComponent().getClassName());

		// receiveResult delivers the scanner's reply as if CaptureActivity had returned. A link
		// result is loaded into the WebView; plain text is shown as an alert message.
		shadowOf(activity).receiveResult(scan, MainActivity.RESULT_OK, new Intent().putExtra("result", "https://www.app.example/mobile/pack/301"));
		assertEquals("https://www.app.example/mobile/pack/301", shadowOf(webView()).getLastLoadedUrl());
		shadowOf(activity).receiveResult(scan, MainActivity.RESULT_OK, new Intent().putExtra("result", "德智微课"));
		assertEquals("德智微课", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void backWithNoPageHistoryAsksAndConfirmClosesTheScreens() {
		// With no page history, back opens a confirmation dialog instead of finishing at once; its
		// positiveButton confirms.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(activity.getMainLooper()).idle();
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
		assertTrue(activity.isFinishing());
	}
}
