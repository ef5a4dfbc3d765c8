/*
 * Tests the login screen with a fresh backend and LoginActivity for every test, and globals reset
 * afterwards; login types the account and password and taps the button. The cases are a sign-in
 * that saves account, password and grade, blank input refused before any request, a wrong
 * password, an unverified phone, the show/hide password toggle, the forgotten-password and
 * register links, and the no-network dialog with both of its buttons.
 */
package com.example.dezhiwkc.login;

import static com.example.dezhiwkc.Screens.started;
import static com.example.dezhiwkc.Screens.tap;
import static com.example.dezhiwkc.Screens.toasted;
import static com.example.dezhiwkc.Screens.type;
import static com.example.dezhiwkc.Waiter.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.example.dezhiwkc.MainActivity;
import com.example.dezhiwkc.R;
import com.example.dezhiwkc.Screens;
import com.example.dezhiwkc.download.MyDownloadActivity;
import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.utils.MyUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
	private BackendServer server;
	private LoginActivity activity;

	@Before
	public void setUp() throws Exception {
		server = BackendServer.start();
		activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
	}

	@After
	public void tearDown() {
		server.stop();
		Screens.resetGlobal();
	}

	private void login(String account, String password) {
		type(activity, R.id.login_input_account, account);
		type(activity, R.id.login_input_password, password);
		tap(activity, R.id.login_button);
	}

	@Test
	public void rightPasswordSignsInAndSavesTheAccount() {
		BackendServer.User user = server.addUser("13800000010", "secret10");
		// The grade set on the backend user should come back through login and be stored in the
		// "grade" preference.
		user.grade = "1040";
		login("13800000010", "secret10");
		started(MainActivity.class);
		toasted("登录成功");
		assertEquals(user.id, Global.UserID);
		// Login also stores a session id, so PHPSESSID must no longer be empty.
		assertFalse(Global.PHPSESSID.isEmpty());
		assertEquals("13800000010", MyUtil.getPreference(activity, "account"));
		assertEquals("secret10", MyUtil.getPreference(activity, "password"));
		assertEquals("1040", MyUtil.getPreference(activity, "grade"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void emptyFieldsAndAWrongPasswordAreRefused() {
		server.addUser("13800000011", "secret11");
		// Blank input is caught on the screen. An empty account and a password of one space each
		// get their prompt, read straight from the latest toast, and the request log stays empty,
		// so the space counts as no password.
		login("", "secret11");
		assertEquals("请您输入手机号！", ShadowToast.getTextOfLatestToast());
		login("13800000011", " ");
		assertEquals("请您输入密码！", ShadowToast.getTextOfLatestToast());
		assertTrue(server.requests().isEmpty());

		login("13800000011", "wrong");
		toasted("账号或密码错误");
		assertFalse(activity.isFinishing());
		// A refused password saves nothing, so the account preference is still empty.
		assertEquals("", MyUtil.getPreference(activity, "account"));
	}

	@Test
	public void unverifiedPhoneOpensThePhoneCheck() {
		BackendServer.User user = server.addUser("13800000012", "secret12");
		// phoneValid "0" leaves the phone unverified; login then starts VerifyActivity with the
		// phone and the backend user id as extras.
		user.phoneValid = "0";
		login("13800000012", "secret12");
		Intent verify = started(VerifyActivity.class);
		assertEquals("13800000012", verify.getStringExtra("phone"));
		assertEquals(user.id, verify.getStringExtra("uid"));
	}

	@Test
	public void passwordCanBeShownAndHidden() {
		EditText password = (EditText) activity.findViewById(R.id.login_input_password);
		tap(activity, R.id.show_password_button);
		// Showing drops PasswordTransformationMethod and reveals the hide button; hiding restores
		// it and reveals the show button.
		assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.hide_password_button).getVisibility());
		tap(activity, R.id.hide_password_button);
		assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.show_password_button).getVisibility());
	}

	@Test
	public void forgetPasswordAndRegisterOpenTheirScreens() {
		tap(activity, R.id.forget_password_text_view);
		started(FindPasswordActivity.class);
		// REGISTER is set to "2" first so the final assert proves that the register link sets it
		// back to "1".
		Global.REGISTER = "2";
		tap(activity, R.id.register_text_view);
		started(RegisterActivity.class);
		assertEquals("1", Global.REGISTER);
	}

	@Test
	public void withoutNetworkTheDialogExitsOrGoesOffline() {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes login open a dialog instead of sending the request.
		shadowOf(cm).setActiveNetworkInfo(null);
		login("13800000013", "secret13");
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The negative button opens the downloads screen and finishes this one.
		dialog.findViewById(R.id.negativeButton).performClick();
		started(MyDownloadActivity.class);
		assertTrue(activity.isFinishing());

		// The first activity is finishing, so a new one, still without a network, tests the
		// positive button, which finishes it; neither path sent a request.
		LoginActivity other = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(other, R.id.login_input_account, "13800000013");
		type(other, R.id.login_input_password, "secret13");
		tap(other, R.id.login_button);
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
		assertTrue(other.isFinishing());
		assertTrue(server.requests().isEmpty());
	}
}
