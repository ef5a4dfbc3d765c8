/*
 * Tests password recovery on a fresh backend. requestCode types a phone, asks for a code and
 * expects the sent toast; submit fills in the code and new password and taps the button;
 * resetPassword chains both using the code the backend issued. tearDown cancels the screen's
 * countdown when one exists, then stops the server and resets globals.
 */
package com.example.dezhiwkc.login;

import static com.example.dezhiwkc.Screens.started;
import static com.example.dezhiwkc.Screens.tap;
import static com.example.dezhiwkc.Screens.toasted;
import static com.example.dezhiwkc.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.example.dezhiwkc.R;
import com.example.dezhiwkc.Screens;
import com.example.dezhiwkc.entity.Global;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class FindPasswordActivityTest {
	private BackendServer server;
	private FindPasswordActivity activity;

	@Before
	public void setUp() throws Exception {
		server = BackendServer.start();
		activity = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
	}

	@After
	public void tearDown() {
		// A null countdown is skipped; a running one is cancelled so it does not keep ticking
		// after the test.
		if (FindPasswordActivity.getCountdownTimer(activity) != null) {
			FindPasswordActivity.getCountdownTimer(activity).cancel();
		}
		server.stop();
		Screens.resetGlobal();
	}

	private void requestCode(String phone) {
		type(activity, R.id.et_login_phone, phone);
		tap(activity, R.id.tv_code);
		toasted("验证码发送成功,请注意查收");
	}

	private void submit(String code, String password) {
		type(activity, R.id.et_code, code);
		type(activity, R.id.et_login_pwd, password);
		tap(activity, R.id.btn_findpwd);
	}

	private void resetPassword(String phone, String password) {
		requestCode(phone);
		submit(server.smsCode(phone), password);
	}

	@Test
	public void newPasswordWithTheSmsCodeThenTheLoginScreen() {
		BackendServer.User user = server.addUser("13800000030", "forgotten");
		resetPassword("13800000030", "remembered");
		// The first recorded request is the code request, and it must carry no content parameter.
		assertNull(server.requests().get(0).get("content"));
		toasted("找回密码成功");
		started(LoginActivity.class);
		assertTrue(activity.isFinishing());
		assertEquals("remembered", user.password);
	}

	@Test
	public void wrongCodeAndUnknownPhoneAreRefusedByTheServer() {
		requestCode("13800000031");
		// An extra digit makes the code wrong for the right phone; the last request being the
		// forget-password command shows the server refused it. The right code then fails too,
		// because the phone has no account, and the screen stays open.
		submit(server.smsCode("13800000031") + "1", "whatever1");
		toasted("验证码错误");
		List<Map<String, String>> requests = server.requests();
		assertEquals(Global.METHOD_FORGETPWD, requests.get(requests.size() - 1).get("commandid"));
		submit(server.smsCode("13800000031"), "whatever1");
		toasted("该手机号未注册");
		assertFalse(activity.isFinishing());
	}

	@Test
	public void failedOrUnreadableResetIsShownAndTheDialogCloses() {
		server.addUser("13800000032", "forgotten");
		// With the reset command answering EMPTY, the no-data toast appears and the dialog is
		// closed.
		server.command(Global.METHOD_FORGETPWD, params -> BackendServer.EMPTY);
		resetPassword("13800000032", "remembered");
		toasted("服务器无返回数据");
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		// a reply without its content is not taken as done
		server.command(Global.METHOD_FORGETPWD, params -> new JSONObject());
		// An empty JSON object gives the parse-error toast instead; the screen stays open and the
		// dialog is closed again.
		submit(server.smsCode("13800000032"), "remembered");
		toasted("数据解析错误");
		assertFalse(activity.isFinishing());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
