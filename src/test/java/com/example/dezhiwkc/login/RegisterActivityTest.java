/*
 * Tests registration on a fresh backend, with REGISTER set to "1" before the screen is built.
 * requestCode types a phone, asks for a code and expects the sent toast; submit fills in phone,
 * code and password and taps submit. tearDown cancels the code timer when there is one, stops the
 * server and resets globals.
 */
package com.example.dezhiwkc.login;

import static com.example.dezhiwkc.Screens.started;
import static com.example.dezhiwkc.Screens.tap;
import static com.example.dezhiwkc.Screens.toasted;
import static com.example.dezhiwkc.Screens.type;
import static com.example.dezhiwkc.Waiter.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.example.dezhiwkc.MainActivity;
import com.example.dezhiwkc.R;
import com.example.dezhiwkc.Screens;
import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.utils.MyUtil;

import java.util.Map;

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
public class RegisterActivityTest {
	private BackendServer server;
	private RegisterActivity activity;

	@Before
	public void setUp() throws Exception {
		server = BackendServer.start();
		Global.REGISTER = "1";
		activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
	}

	@After
	public void tearDown() {
		if (RegisterActivity.getTimer(activity) != null) {
			RegisterActivity.getTimer(activity).cancel();
		}
		server.stop();
		Screens.resetGlobal();
	}

	private void requestCode(String phone) {
		type(activity, R.id.user_phone, phone);
		tap(activity, R.id.get_code);
		toasted("发送成功,请注意查收");
	}

	private void submit(String phone, String code, String password) {
		type(activity, R.id.user_phone, phone);
		type(activity, R.id.user_code, code);
		type(activity, R.id.user_psw, password);
		tap(activity, R.id.submit_register);
	}

	@Test
	public void registerWithTheSmsCodeThenSignIn() {
		requestCode("13800000020");
		// The first request must be the SMS command without content; afterwards the get-code text
		// counts down, ending in the retry suffix, and the button stays disabled.
		Map<String, String> sms = server.requests().get(0);
		assertEquals(Global.METHOD_SMS, sms.get("commandid"));
		assertNull(sms.get("content"));
		TextView getCode = (TextView) activity.findViewById(R.id.get_code);
		waitFor(() -> getCode.getText().toString().endsWith("s后重新获取"));
		assertFalse(getCode.isEnabled());

		submit("13800000020", server.smsCode("13800000020"), "secret20");
		toasted("注册成功");
		started(MainActivity.class);
		BackendServer.User user = server.findAccount("13800000020");
		assertEquals("secret20", user.password);
		assertEquals(user.id, Global.UserID);
		assertFalse(Global.PHPSESSID.isEmpty());
		assertEquals("13800000020", MyUtil.getPreference(activity, "account"));
	}

	@Test
	public void wrongCodeShortPasswordOtherPhoneAndTakenAccountAreRefused() {
		server.addUser("13800000021", "secret21");
		requestCode("13800000021");
		String code = server.smsCode("13800000021");
		// A wrong code reaches the server, whose second request carries it verbatim as content,
		// and is refused there.
		submit("13800000021", code + "1", "secret21");
		toasted("验证码错误");
		assertEquals(code + "1", server.requests().get(1).get("content"));
		// With the right code, a 5-character password fails the 6 to 18 length rule, and a phone
		// other than the one the code went to is refused with no account created.
		submit("13800000021", code, "12345");
		assertEquals("密码长度应在6～18位！", ShadowToast.getTextOfLatestToast());
		submit("13800000022", code, "secret22");
		assertEquals("手机号与验证码不匹配", ShadowToast.getTextOfLatestToast());
		assertNull(server.findAccount("13800000022"));

		// Every check passes this time, but the phone already has an account, so registration is
		// refused and UserID stays empty.
		submit("13800000021", code, "secret21");
		toasted("该手机号已注册");
		assertEquals("", Global.UserID);
	}

	@Test
	public void failedLoginAfterRegisteringIsShownAndTheDialogCloses() {
		// The login that follows registration answers EMPTY, so the no-data toast appears and the
		// dialog must be closed.
		server.command(Global.METHOD_LOGIN, params -> BackendServer.EMPTY);
		requestCode("13800000023");
		submit("13800000023", server.smsCode("13800000023"), "secret23");
		toasted("服务器无返回数据");
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		// registering after a QQ sign-in logs in through its own callback
		RegisterActivity.getTimer(activity).cancel();
		// The first round's toasts are cleared so they cannot satisfy the checks that follow.
		ShadowToast.reset();
		// REGISTER "2", SITE "qzone" and a saved openid switch the screen to the third-party path,
		// whose login then fails the same way.
		Global.REGISTER = "2";
		Global.SITE = "qzone";
		MyUtil.savePreference(activity, "openid", "qq-24");
		requestCode("13800000024");
		submit("13800000024", server.smsCode("13800000024"), "secret24");
		toasted("服务器无返回数据");
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
