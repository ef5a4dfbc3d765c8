/*
 * Drives the phone-verification screen under Robolectric against an in-process BackendServer that
 * each test starts fresh. A helper registers an unverified user, opens the screen with that user's
 * phone and id, and requests an SMS code. The tests then submit codes and check the toast, the
 * progress dialog and the user's phoneValid flag on the server. tearDown stops any timer the
 * screen holds, stops the server and resets the shared Global state so later tests start clean.
 */
package com.example.dezhiwkc.login;

import static com.example.dezhiwkc.Screens.tap;
import static com.example.dezhiwkc.Screens.toasted;
import static com.example.dezhiwkc.Screens.type;
import static com.example.dezhiwkc.Waiter.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import com.example.dezhiwkc.R;
import com.example.dezhiwkc.Screens;
import com.example.dezhiwkc.entity.Global;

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
public class VerifyActivityTest {
	private BackendServer server;
	private VerifyActivity activity;

	@Before
	public void setUp() throws Exception {
		server = BackendServer.start();
	}

	@After
	public void tearDown() {
		// The activity is null if the helper failed before building it. A timer the screen holds
		// may still be running, and cancelling it keeps it from firing into the next test.
		if (activity != null && VerifyActivity.getTimer(activity) != null) {
			VerifyActivity.getTimer(activity).cancel();
		}
		server.stop();
		Screens.resetGlobal();
	}

	/** Opens the check as the login screen does for status 998 and has the code sent. */
	private BackendServer.User openWithCodeSent(String phone) {
		BackendServer.User user = server.addUser(phone, "secret40");
		// Marking the phone unverified ("0") gives a before value: a wrong code must leave it at
		// "0", and the right one turns it to "1".
		user.phoneValid = "0";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerifyActivity.class)
				.putExtra("phone", phone).putExtra("uid", user.id);
		activity = Robolectric.buildActivity(VerifyActivity.class, intent).setup().get();
		assertEquals(phone, ((TextView) activity.findViewById(R.id.verify_user_phone)).getText().toString());
		tap(activity, R.id.verify_get_code);
		toasted("发送成功,请注意查收");
		return user;
	}

	@Test
	public void phoneIsCheckedWithTheSmsCode() {
		BackendServer.User user = openWithCodeSent("13800000040");
		// Appending a digit to the real code guarantees a mismatch, whatever code the server
		// issued.
		type(activity, R.id.verify_user_code, server.smsCode("13800000040") + "1");
		tap(activity, R.id.submit_verify);
		toasted("验证码错误");
		// The progress dialog must be closed on the error path as well.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("0", user.phoneValid);

		type(activity, R.id.verify_user_code, server.smsCode("13800000040"));
		tap(activity, R.id.submit_verify);
		toasted("验证成功");
		// The screen finishes after success but not at once, so the test polls instead of
		// asserting straight away.
		waitFor(() -> activity.isFinishing());
		assertEquals("1", user.phoneValid);
	}

	@Test
	public void failedCheckIsShownAndTheDialogCloses() {
		openWithCodeSent("13800000041");
		// Replaces the verify command so the server answers with an empty body, which must produce
		// the no-data toast and still close the dialog.
		server.command(Global.METHOD_VERIFYPHONE, params -> BackendServer.EMPTY);
		type(activity, R.id.verify_user_code, server.smsCode("13800000041"));
		tap(activity, R.id.submit_verify);
		toasted("服务器无返回数据");
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
