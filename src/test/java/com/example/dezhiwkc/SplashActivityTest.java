/*
 * Robolectric tests of the start-up flow from SplashActivity. They cover first-install routing
 * through the guide, optional and forced update dialogs driven by the fake server's version
 * fields, and automatic sign-in from a saved account or saved third-party ids. Each test sets
 * server fields and preferences before launch(), because the splash screen acts on them as it
 * starts, then waits for the next activity or a toast. tearDown puts Global's account state back
 * through Screens.resetGlobal.
 */
package com.example.dezhiwkc;

import static com.example.dezhiwkc.Screens.started;
import static com.example.dezhiwkc.Screens.toasted;
import static com.example.dezhiwkc.Waiter.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.example.dezhiwkc.db.Dao;
import com.example.dezhiwkc.guide.GuideActivity;
import com.example.dezhiwkc.login.LoginActivity;
import com.example.dezhiwkc.utils.MyUtil;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
	private BackendServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		server = BackendServer.start();
		app = RuntimeEnvironment.getApplication();
	}

	@After
	public void tearDown() {
		server.stop();
		Screens.resetGlobal();
	}

	/**
	 * setup() creates, starts and resumes the activity, so the splash begins its start-up work
	 * before this returns.
	 */
	private SplashActivity launch() {
		return Robolectric.buildActivity(SplashActivity.class).setup().get();
	}

	private void notFirstUse() {
		// commit() writes synchronously, so the flag is stored before launch() reads preferences,
		// and start-up skips the guide.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("isFirstUse", false).commit();
	}

	private Dialog shownDialog() {
		// Requires isShowing as well, because the latest dialog may have been created but not yet
		// shown.
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void freshInstallGoesThroughTheGuideToTheLoginScreen() {
		launch();
		Intent guide = started(GuideActivity.class);
		waitFor(() -> MyUtil.getPreference(app, "初二").equals("1038"));

		// The guide is built from the intent the splash sent; Robolectric does not launch started
		// activities by itself.
		GuideActivity activity = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.guide_viewPager);
		assertEquals(3, pager.getAdapter().getCount());
		// The button with this text is on the last of the three pages. tapText only taps shown
		// views, so the pager jumps to index 2 and the looper idles before the tap.
		pager.setCurrentItem(2, false);
		shadowOf(Looper.getMainLooper()).idle();
		Screens.tapText(activity.getWindow().getDecorView(), "立即体验");
		started(LoginActivity.class);
		assertTrue(activity.isFinishing());

		// the guide shows once: the next start goes to the login screen
		launch();
		started(LoginActivity.class);
	}

	@Test
	public void optionalUpdateIsOfferedAndDeclined() {
		// A latestVersion of 2 is enough for the dialog to appear. Without upgradeForce, its
		// positiveButton declines, and this fresh install continues to the guide.
		server.latestVersion = 2;
		server.upgradeContents = "修复了播放问题";
		launch();
		Dialog dialog = shownDialog();
		assertEquals("修复了播放问题", ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
		assertEquals("暂不升级", ((TextView) dialog.findViewById(R.id.positiveButton)).getText().toString());
		dialog.findViewById(R.id.positiveButton).performClick();
		started(GuideActivity.class);
	}

	@Test
	public void forcedUpdateExitsOrDownloadsAndOpensTheInstaller() throws Exception {
		server.latestVersion = 2;
		// With upgradeForce set to 1, the same dialog's positiveButton exits the app and its
		// negativeButton starts the update.
		server.upgradeForce = "1";
		SplashActivity first = launch();
		Dialog dialog = shownDialog();
		assertEquals("退出应用", ((TextView) dialog.findViewById(R.id.positiveButton)).getText().toString());
		dialog.findViewById(R.id.positiveButton).performClick();
		assertTrue(first.isFinishing());

		// The first splash finished, so a second launch shows a new dialog.
		SplashActivity second = launch();
		dialog = shownDialog();
		assertEquals("立即升级", ((TextView) dialog.findViewById(R.id.negativeButton)).getText().toString());
		dialog.findViewById(R.id.negativeButton).performClick();
		Intent[] installer = new Intent[1];
		// The assignment inside the lambda keeps the intent it consumed, so it can be inspected
		// after the wait.
		waitFor(() -> (installer[0] = shadowOf(app).getNextStartedActivity()) != null);
		assertEquals(Intent.ACTION_VIEW, installer[0].getAction());
		// The installer intent points at the downloaded file on disk, whose bytes must equal the
		// server's test body exactly.
		File apk = new File(installer[0].getData().getPath());
		assertEquals("PK-apk", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
		assertTrue(second.isFinishing());
	}

	@Test
	public void savedAccountSignsInAndUploadsTheOfflinePlays() {
		notFirstUse();
		BackendServer.User user = server.addUser("13800000001", "secret1");
		MyUtil.savePreference(app, "account", "13800000001");
		MyUtil.savePreference(app, "password", "secret1");
		Dao dao = new Dao(app);
		dao.insertofflineplay("video-1", "95", "", "", "", "", "");
		launch();
		started(MainActivity.class);
		// getofflineplayinfo returns null once the table is empty, so the wait ends after the
		// uploaded plays are removed. The server then holds 95 for video-1.
		waitFor(() -> dao.getofflineplayinfo() == null);
		assertEquals("95", user.offlinePlays.get("video-1"));
	}

	@Test
	public void savedThirdPartyIdSignsIn() {
		notFirstUse();
		BackendServer.User user = server.addUser("13800000002", "secret2");
		// The server matches site and openid joined as site/openid, the same two values saved as
		// preferences below.
		user.openIds.add("qzone/qq-7");
		MyUtil.savePreference(app, "userid", user.id);
		MyUtil.savePreference(app, "openid", "qq-7");
		MyUtil.savePreference(app, "site", "qzone");
		launch();
		started(MainActivity.class);
		// A non-empty session id in Global shows that the sign-in completed.
		assertFalse(com.example.dezhiwkc.entity.Global.PHPSESSID.isEmpty());
	}

	@Test
	public void savedAccountWithAChangedPasswordGoesToTheLoginScreen() {
		notFirstUse();
		server.addUser("13800000003", "newpass");
		MyUtil.savePreference(app, "account", "13800000003");
		// The saved password no longer matches the server's. Start-up falls back to the login
		// screen and shows the wrong-account-or-password toast.
		MyUtil.savePreference(app, "password", "oldpass");
		launch();
		started(LoginActivity.class);
		toasted("账号或密码错误");
	}
}
