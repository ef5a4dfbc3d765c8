/*
 * Runs QQ and WeChat sign-in from the login screen using ShareSDK test users and a local backend.
 * signIn taps a platform button and idles the main looper so the platform's answer is handled.
 * open builds the screen that the previous step started, from its recorded intent with its extras.
 * The tests then walk the account chooser, the bind screen with its SMS code, and the register
 * screen in third-party mode. tearDown cancels any countdowns on the bind and register screens,
 * clears both test users and the WeChat-installed flag, then stops the server and resets globals.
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

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.example.dezhiwkc.MainActivity;
import com.example.dezhiwkc.R;
import com.example.dezhiwkc.Screens;
import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.utils.MyUtil;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * QQ/WeChat login from the login screen's buttons (the phone version shows them); the platform's
 * answer runs through LoginHandler.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {
	private BackendServer server;
	private LoginActivity login;
	private OpenRelateActivity bind;
	private RegisterActivity register;

	@Before
	public void setUp() throws Exception {
		server = BackendServer.start();
		login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// setUp fails early if the layout holding the platform buttons is hidden.
		assertEquals(View.VISIBLE, login.findViewById(R.id.phoneonlylayout).getVisibility());
	}

	@After
	public void tearDown() {
		if (bind != null && OpenRelateActivity.getCountdownTimer(bind) != null) {
			OpenRelateActivity.getCountdownTimer(bind).cancel();
		}
		if (register != null && RegisterActivity.getTimer(register) != null) {
			RegisterActivity.getTimer(register).cancel();
		}
		ShareSDK.setTestUser(QQ.NAME, null, null, null);
		ShareSDK.setTestUser(Wechat.NAME, null, null, null);
		WXAPIFactory.setTestWXAppInstalled(false);
		server.stop();
		Screens.resetGlobal();
	}

	private void signIn(int button) {
		tap(login, button);
		org.robolectric.shadows.ShadowLooper.idleMainLooper();
	}

	private static <T extends Activity> T open(Class<T> screen) {
		return Robolectric.buildActivity(screen, started(screen)).setup().get();
	}

	/** Has the bind screen send a code to the phone; returns the code the phone receives. */
	private String codeSentTo(String phone) {
		type(bind, R.id.openbind_input_plone, phone);
		tap(bind, R.id.openbind_get_code_text_view);
		// The code is read only after the backend has recorded it, and the sent toast is expected
		// before the code is returned.
		waitFor(() -> server.smsCode(phone) != null);
		toasted("发送成功,请注意查收");
		return server.smsCode(phone);
	}

	@Test
	public void qqUserWithLinkedAccountsChoosesOne() {
		// Both accounts carry the link "qzone/qq-50", so the QQ user matches two accounts and the
		// chooser, greeting the nickname, shows 2 rows.
		server.addUser("13800000050", "secret50").openIds.add("qzone/qq-50");
		BackendServer.User second = server.addUser("13999900051", "secret51");
		second.openIds.add("qzone/qq-50");
		ShareSDK.setTestUser(QQ.NAME, "qq-50", "小明", null);
		signIn(R.id.qq);

		ChooseAccountActivity choose = open(ChooseAccountActivity.class);
		assertEquals("您好，小明", ((TextView) choose.findViewById(R.id.hello_login)).getText().toString());
		ListView list = (ListView) choose.findViewById(R.id.lv_accounts);
		assertEquals(2, list.getCount());
		// Row order is not fixed, so the first row's text decides: 0 if it shows the second
		// account's number, otherwise 1.
		int row = ((TextView) list.getChildAt(0).findViewById(R.id.account_item_text)).getText().toString()
				.equals("13999900051") ? 0 : 1;
		// unbound in the meantime: the server's answer is shown
		second.openIds.clear();
		list.performItemClick(list.getChildAt(row), row, 0);
		toasted("未绑定帐号");
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// Once relinked, the same click signs in as the second account and saves its number, site
		// "qzone" and login method "openlogin".
		second.openIds.add("qzone/qq-50");
		list.performItemClick(list.getChildAt(row), row, 0);
		toasted("登录成功");
		started(MainActivity.class);
		assertEquals(second.id, Global.UserID);
		assertEquals("13999900051", MyUtil.getPreference(choose, "account"));
		assertEquals("qzone", MyUtil.getPreference(choose, "site"));
		assertEquals("openlogin", MyUtil.getPreference(choose, "logingmethod"));
		assertFalse(Global.PHPSESSID.isEmpty());
		// Once the looper is idle, the chosen row's text must be white.
		org.robolectric.shadows.ShadowLooper.idleMainLooper();
		assertEquals(Color.WHITE, ((TextView) list.getChildAt(row).findViewById(R.id.account_item_text)).getCurrentTextColor());
	}

	@Test
	public void qqUserBindsAnExistingAccountOrIsSentToRegister() {
		BackendServer.User user = server.addUser("13800000060", "secret60");
		// With no QQ test user set yet, sign-in ends in the cancelled-authorisation toast; once
		// one is set, the choice screen greets the nickname.
		signIn(R.id.qq);
		toasted("取消授权");
		ShareSDK.setTestUser(QQ.NAME, "qq-60", "小红", null);
		signIn(R.id.qq);
		ThirdPartyLoginChoose choose = open(ThirdPartyLoginChoose.class);
		assertEquals("您好,小红", ((TextView) choose.findViewById(R.id.tv_hello)).getText().toString());
		// The existing-account choice leads to the bind screen.
		tap(choose, R.id.third_choose_old);
		bind = open(OpenRelateActivity.class);

		// A phone with no account gets the not-found toast and is sent to register with REGISTER
		// "2".
		type(bind, R.id.openbind_input_code, codeSentTo("13800000061"));
		tap(bind, R.id.openbind_bind_button);
		toasted("帐号不存在，请注册");
		started(RegisterActivity.class);
		assertEquals("2", Global.REGISTER);

		// For an existing account a wrong code is refused and the dialog closed; the right code
		// then signs in, links "qzone/qq-60" and saves the user id.
		String code = codeSentTo("13800000060");
		type(bind, R.id.openbind_input_code, code + "1");
		tap(bind, R.id.openbind_bind_button);
		toasted("验证码错误");
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		type(bind, R.id.openbind_input_code, code);
		tap(bind, R.id.openbind_bind_button);
		toasted("登录成功");
		started(MainActivity.class);
		assertTrue(user.openIds.contains("qzone/qq-60"));
		assertEquals(user.id, MyUtil.getPreference(bind, "userid"));
	}

	@Test
	public void weChatUserRegistersANewAccount() {
		HashMap<String, Object> info = new HashMap<String, Object>();
		info.put("unionid", "union-70");
		// Without WeChat installed, the tap only prompts to install it. Once it is installed and a
		// test user whose info holds a unionid is set, the new-account choice opens register with
		// REGISTER "2".
		signIn(R.id.wechat);
		toasted("请先安装微信客户端");
		WXAPIFactory.setTestWXAppInstalled(true);
		ShareSDK.setTestUser(Wechat.NAME, "wx-70", "小刚", info);
		signIn(R.id.wechat);
		ThirdPartyLoginChoose choose = open(ThirdPartyLoginChoose.class);
		tap(choose, R.id.third_choose_new);
		Intent registerScreen = started(RegisterActivity.class);
		assertEquals("2", Global.REGISTER);
		register = Robolectric.buildActivity(RegisterActivity.class, registerScreen).setup().get();

		type(register, R.id.user_phone, "13800000070");
		tap(register, R.id.get_code);
		toasted("发送成功,请注意查收");
		type(register, R.id.user_code, server.smsCode("13800000070"));
		type(register, R.id.user_psw, "secret70");
		tap(register, R.id.submit_register);
		toasted("注册成功");
		started(MainActivity.class);
		BackendServer.User user = server.findAccount("13800000070");
		// The link is built from the unionid, not from the user id "wx-70", and the site is saved
		// as "weixin".
		assertTrue(user.openIds.contains("weixin/union-70"));
		assertEquals(user.id, MyUtil.getPreference(register, "userid"));
		assertEquals("weixin", MyUtil.getPreference(register, "site"));
	}

	@Test
	public void unreadableAccountListOrBindReplyIsShown() throws Exception {
		// The openlogin reply is an array with one object holding only an id, which cannot be
		// read, so the parse-error toast appears and the dialog closes.
		server.command(Global.METHOD_OPENLOGIN, params -> new JSONArray().put(new JSONObject().put("id", "1")));
		ShareSDK.setTestUser(QQ.NAME, "qq-62", "小亮", null);
		signIn(R.id.qq);
		toasted("数据解析错误");
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		ShadowToast.reset();

		server.addUser("13800000062", "secret62");
		// An empty relate reply also gives the parse-error toast; here the bind screen is built
		// directly rather than reached through login, and no UserID is set.
		server.command(Global.METHOD_OPENRELATE, params -> new JSONObject());
		bind = Robolectric.buildActivity(OpenRelateActivity.class).setup().get();
		type(bind, R.id.openbind_input_code, codeSentTo("13800000062"));
		tap(bind, R.id.openbind_bind_button);
		toasted("数据解析错误");
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("", Global.UserID);
	}
}
