/*
 * Drives the settings screen under Robolectric against an in-process BackendServer. Each test
 * starts the server, registers and logs in one user, and saves the session globals and preferences
 * before the activity is built, so the screen finds them when it is created. Tests click views,
 * answer the latest dialog, and then check the next started intent, toasts, preferences and the
 * server's copy of the user. The password tests follow the change-password screen that settings
 * launches. tearDown resets the static globals and SettingActivity.instances so the next test
 * starts from empty values.
 */
package com.example.dezhiwkc.user;

import static com.example.dezhiwkc.Waiter.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.example.dezhiwkc.R;
import com.example.dezhiwkc.SplashActivity;
import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.login.LoginActivity;
import com.example.dezhiwkc.utils.FileCache;
import com.example.dezhiwkc.utils.MyUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayInputStream;
import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
	private BackendServer server;
	private BackendServer.User user;
	private SettingActivity activity;

	@Before
	public void setUp() throws Exception {
		server = BackendServer.start();
		// The password "123456" is the correct old password that the change-password tests type.
		user = server.addUser("13800000001", "123456");
		Global.PHPSESSID = server.login(user);
		Global.UserID = user.id;
		// These preferences are saved under the application context before the activity exists;
		// with sys_wifi at "1" the wifi switch starts in the state the download test checks first.
		MyUtil.savePreference(RuntimeEnvironment.getApplication(), "account", user.account);
		MyUtil.savePreference(RuntimeEnvironment.getApplication(), "password", user.password);
		MyUtil.savePreference(RuntimeEnvironment.getApplication(), "sys_wifi", "1");
		// setup() runs create, start and resume, so views are laid out and their click listeners
		// attached before any click.
		activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
	}

	@After
	public void tearDown() {
		// Static fields outlive each test object under Robolectric, so they are cleared here; the
		// server is stopped last.
		Global.PHPSESSID = "";
		Global.UserID = "";
		SettingActivity.instances = null;
		server.stop();
	}

	/**
	 * Takes the next intent from the activity's queue of started intents; each call uses up one,
	 * and it throws if no intent is waiting.
	 */
	private String startedActivity() {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void logoutConfirmedClearsTheAccountAndReturnsToLogin() {
		activity.findViewById(R.id.logout_button).performClick();
		// The dialog's negativeButton is the one that confirms the logout, as the assertions below
		// show.
		ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton).performClick();
		assertEquals(LoginActivity.class.getName(), startedActivity());
		// After logout both saved credentials and the global user id read back as empty strings.
		assertEquals("", MyUtil.getPreference(activity, "account"));
		assertEquals("", MyUtil.getPreference(activity, "password"));
		assertEquals("", Global.UserID);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void downloadSwitchesFlipBetweenOpenAndClosed() {
		TextView wifi = (TextView) activity.findViewById(R.id.wifi_switch_text);
		// Trace: sys_wifi is "1" and the closed label shows; one click shows the open label and
		// stores "0", and a second click restores "1" and the closed label.
		assertEquals("已关闭", wifi.getText().toString());
		wifi.performClick();
		assertEquals("已打开", wifi.getText().toString());
		assertEquals("0", MyUtil.getPreference(activity, "sys_wifi"));
		wifi.performClick();
		assertEquals("已关闭", wifi.getText().toString());
		assertEquals("1", MyUtil.getPreference(activity, "sys_wifi"));
	}

	@Test
	public void clearCacheIsConfirmedAndAboutOpens() throws Exception {
		String picture = "http://localhost/picture.png";
		// Stores one byte under a URL key in the image loader's disk cache so the clear has
		// something to remove; save must succeed or the later check would prove nothing.
		assertTrue(ImageLoader.getInstance().getDiskCache().save(picture, new ByteArrayInputStream(new byte[] { 1 }), null));
		// A file in FileCache's directory that the clear is expected to keep.
		File downloaded = new File(new FileCache(activity).getCacheDir(), "v1.ts");
		assertTrue(downloaded.createNewFile());
		activity.findViewById(R.id.clear_cache_layout).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.negativeButton).performClick();
		assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
		// Clearing removes the image loader's entry but leaves the FileCache file in place.
		assertFalse(ImageLoader.getInstance().getDiskCache().get(picture).exists());
		assertTrue(downloaded.exists());
		activity.findViewById(R.id.about_layout).performClick();
		assertEquals(AboutActivity.class.getName(), startedActivity());
	}

	@Test
	public void passwordChangeNeedsTheRightOldPasswordAndRestartsTheApp() {
		activity.findViewById(R.id.change_password_layout).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// The change-password screen is built from the intent that settings started, so any extras
		// on it reach the new screen.
		ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class, intent).setup().get();
		EditText oldPassword = (EditText) change.findViewById(R.id.change_password_old_id);
		EditText newPassword = (EditText) change.findViewById(R.id.change_password_new_id);

		// The first attempt has a wrong old password, and the second has a 3-character new
		// password, below the 6 to 15 range named in the toast.
		oldPassword.setText("654321");
		newPassword.setText("abcdef");
		change.findViewById(R.id.submit_btn).performClick();
		assertEquals("旧密码错误", ShadowToast.getTextOfLatestToast());
		oldPassword.setText("123456");
		newPassword.setText("abc");
		change.findViewById(R.id.submit_btn).performClick();
		assertEquals("新密码长度应在6-15位", ShadowToast.getTextOfLatestToast());
		// No request reached the server, so both refusals happen locally, before any network call.
		assertTrue(server.requests().isEmpty());

		newPassword.setText("abcdef");
		change.findViewById(R.id.submit_btn).performClick();
		// A valid pair is sent to the server in the background, so the test waits until the screen
		// finishes.
		waitFor(change::isFinishing);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		// The server and the saved preference both hold the new password.
		assertEquals("abcdef", user.password);
		assertEquals("abcdef", MyUtil.getPreference(change, "password"));
		assertEquals(SplashActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());
		// The settings activity was never touched here, yet it is finishing as well once the app
		// restarts from the splash screen.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void passwordChangedOnAnotherDeviceIsRefusedByTheServer() {
		// The server's copy changes after login while the saved preference still says "123456", so
		// the local check passes and only the server can refuse.
		user.password = "654321";
		ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
		((EditText) change.findViewById(R.id.change_password_old_id)).setText("123456");
		((EditText) change.findViewById(R.id.change_password_new_id)).setText("abcdef");
		change.findViewById(R.id.submit_btn).performClick();
		waitFor(() -> "旧密码错误".equals(ShadowToast.getTextOfLatestToast()));
		// The progress dialog is closed after the refusal, and nothing changes on either side.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(change.isFinishing());
		assertEquals("654321", user.password);
		assertEquals("123456", MyUtil.getPreference(change, "password"));
	}
}
