/*
 * Robolectric tests of ClassInfoActivity, driven through the page's JavaScript bridge. Each test
 * starts a local BackendServer with one logged-in user and fakes the active network. It then opens
 * the activity for a course and calls the object registered as SendToJs the way the page's script
 * would. Results are read from started intents and services, toasts, dialogs, the server's
 * recorded requests and rows in the app's database. Global is static, so tearDown clears its
 * session, video and downloader state; otherwise one test's values can carry over into the next.
 */
package com.example.dezhiwkc;

import static com.example.dezhiwkc.MainActivityTest.downloadRow;
import static com.example.dezhiwkc.MainActivityTest.watchRecord;
import static com.example.dezhiwkc.Waiter.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;

import com.example.dezhiwkc.db.Dao;
import com.example.dezhiwkc.entity.DownloadInfo;
import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.entity.WatchRecordInfo;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import unnamed.ClassInfoJsInterface;

@RunWith(RobolectricTestRunner.class)
public class ClassInfoActivityTest {
	private BackendServer server;
	private ClassInfoActivity activity;
	private ClassInfoJsInterface page;

	@Before
	public void setUp() throws Exception {
		// The activity is not built here but in open(). That lets each test set the network first.
		server = BackendServer.start();
		BackendServer.User user = server.addUser("13800000001", "123456");
		Global.PHPSESSID = server.login(user);
		Global.UserID = user.id;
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

	/**
	 * Sets what ConnectivityManager reports as the active network; null means none. Call it before
	 * open(): the no-network test already expects the reload view right after open() returns.
	 */
	private void network(NetworkInfo info) {
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(info);
	}

	private static NetworkInfo connected(int type) {
		// A NetworkInfo that is CONNECTED and available for the given ConnectivityManager type,
		// with subtype 0.
		return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
	}

	private void open(String courseid) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassInfoActivity.class);
		intent.putExtra("courseid", courseid);
		intent.putExtra("state", "1");
		activity = Robolectric.buildActivity(ClassInfoActivity.class, intent).setup().get();
		// The object the activity registered under the name SendToJs. Its methods are called
		// directly, as the page's script would call them.
		page = (ClassInfoJsInterface) shadowOf(webView()).getJavascriptInterface("SendToJs");
	}

	private WebView webView() {
		return (WebView) activity.findViewById(R.id.classmain_web);
	}

	/**
	 * The server records requests in arrival order, so the last entry is the newest. On an empty
	 * list, get(-1) throws IndexOutOfBoundsException, so call this only after a request.
	 */
	private Map<String, String> lastRequest() {
		List<Map<String, String>> requests = server.requests();
		return requests.get(requests.size() - 1);
	}

	@Test
	public void playOnWifiOpensThePlayerWithTheServersAddressAndRecordsTheWatch() {
		network(connected(ConnectivityManager.TYPE_WIFI));
		open("5003");
		assertTrue(shadowOf(webView()).getLastLoadedUrl().startsWith("https://www.app.example/mobile/course/courseid/5003/"));
		// The test clicks no dialog: on Wi-Fi, play is expected to go straight on.
		page.showInfoFromJsPlay("/img/5003.png", "古诗两首", "80", "v5003", "5003", "1036");
		// The player is started only after a server round trip, so the test polls rather than
		// idling the looper once.
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

		Intent player = shadowOf(activity).getNextStartedActivity();
		assertEquals(VideoViewPlayingActivity.class.getName(), player.getComponent().getClassName());
		// The data must equal the playlist address the fake server gave for v5003. This shows that
		// the activity used the server's reply.
		assertEquals(BackendServer.playlistUrl("v5003"), player.getDataString());
		assertEquals("xiaoxue", lastRequest().get("typeid"));
		// watchRecord fails with AssertionError if the database has no row for this video id.
		WatchRecordInfo record = watchRecord(new Dao(activity), "v5003");
		assertEquals("5003", record.getCourseid());
		assertEquals("/img/5003.png", record.getImgurl());
		assertEquals("古诗两首", record.getTitle());
		assertEquals("80", record.getVideotime());
	}

	@Test
	public void downloadOnMobileDataAsksThenQueuesTheRow() {
		network(connected(ConnectivityManager.TYPE_MOBILE));
		open("5004");
		page.showInfoFromJsDownload("/img/5004.png", "阅读理解方法", "李老师", "v5004", "100", "5004", "1036");
		// Runs posted work so that the confirmation dialog exists before the test looks it up.
		shadowOf(activity.getMainLooper()).idle();
		// On this screen the confirming action is positiveButton, while MainActivityTest's play
		// dialog confirms with negativeButton.
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

		assertEquals("加入下载队列,下载完成后请查看我的下载", ShadowToast.getTextOfLatestToast());
		// Trace of this call: the title lands in both standby1 and title, and the image path in
		// teacherName. The fifth argument, 100, goes to standby2 and the last argument, 1036, to
		// courseperiod. The third argument appears in no column checked here.
		DownloadInfo row = downloadRow(new Dao(activity), "v5004");
		assertEquals("阅读理解方法", row.getStandby1());
		assertEquals("阅读理解方法", row.getTitle());
		assertEquals("/img/5004.png", row.getTeacherName());
		assertEquals("100", row.getStandby2());
		assertEquals("1036", row.getCourseperiod());
	}

	@Test
	public void withoutNetworkThePageShowsTheReloadViewAndPlayAsksForNetworkSettings() {
		network(null);
		open("5003");
		assertEquals(View.VISIBLE, activity.findViewById(R.id.classnonet).getVisibility());
		activity.findViewById(R.id.classnonet_btn).performClick();
		// The reload button reloads the WebView exactly once.
		assertEquals(1, shadowOf(webView()).getReloadInvocations());

		page.showInfoFromJsPlay("/img/5003.png", "古诗两首", "80", "v5003", "5003", "1036");
		// With no network, play shows the network-settings alert instead of starting the player.
		shadowOf(activity.getMainLooper()).idle();
		assertEquals("网络设置提示", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	@Test
	public void pageRequestsOpenMembershipShowTheReasonStartTheFileServiceAndGoBack() {
		network(connected(ConnectivityManager.TYPE_WIFI));
		open("5003");
		page.showInfoFromJsVip("http://www.app.example/mobile/vip");
		page.showInfoFromJsMessage("请先开通会员");
		page.downloadFile("http://www.courses.example/download/DeZhi.apk");
		page.showInfoFromJsBack("");
		// All four bridge calls run when the looper idles. Each is then checked on its own
		// channel: started activity, toast, started service and finishing state.
		shadowOf(activity.getMainLooper()).idle();

		Intent member = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.example.dezhiwkc.user.OpenMemberActivity", member.getComponent().getClassName());
		// The vip address is passed on unchanged, in the extra named state.
		assertEquals("http://www.app.example/mobile/vip", member.getStringExtra("state"));
		assertEquals("请先开通会员", ShadowToast.getTextOfLatestToast());
		assertEquals("http://www.courses.example/download/DeZhi.apk",
				shadowOf(activity.getApplication()).getNextStartedService().getStringExtra("url"));
		assertTrue(activity.isFinishing());
	}
}
