/*
 * Tests card activation on the card screen against an in-process BackendServer. Empty fields are
 * refused locally, unknown cards are refused by the server, and cards added with
 * MemberCommands.addCard grant membership, after which the app reloads personal info. The third
 * test makes that reload refuse, to check that its message reaches the user. stop() also clears
 * Global.PERSONALINFO, which a successful activation fills.
 */
package com.example.dezhiwkc.user;

import static com.example.dezhiwkc.Waiter.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.example.dezhiwkc.R;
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
import backend.MemberCommands;

@RunWith(RobolectricTestRunner.class)
public class WeikeCardActivityTest {
	private BackendServer server;
	private BackendServer.User user;

	@Before
	public void logIn() throws Exception {
		server = BackendServer.start();
		user = server.addUser("13800000001", "123456");
		Global.PHPSESSID = server.login(user);
		Global.UserID = user.id;
	}

	@After
	public void stop() {
		server.stop();
		Global.PHPSESSID = "";
		Global.UserID = "";
		Global.PERSONALINFO = null;
	}

	private void submit(WeikeCardActivity activity, String number, String password) {
		((EditText) activity.findViewById(R.id.input_wk_number)).setText(number);
		((EditText) activity.findViewById(R.id.input_weike_password)).setText(password);
		activity.findViewById(R.id.submit_button).performClick();
	}

	@Test
	public void cardIsRefusedUnlessATestAddedIt() {
		WeikeCardActivity activity = Robolectric.buildActivity(WeikeCardActivity.class).setup().get();
		// The number is checked before the password, and neither empty case sends a request.
		submit(activity, "", "");
		assertEquals("请输入序列号", ShadowToast.getTextOfLatestToast());
		submit(activity, "WK0001", "");
		assertEquals("请输入激活码", ShadowToast.getTextOfLatestToast());
		assertTrue(server.requests().isEmpty());

		submit(activity, "WK0001", "8888");
		waitFor(() -> "该卡不存在".equals(ShadowToast.getTextOfLatestToast()));
		// The server refused an unknown card, so the user's membership stays empty and the screen
		// stays open.
		assertEquals("", user.memberInfo);
		assertFalse(activity.isFinishing());
	}

	@Test
	public void addedCardGivesTheMembership() {
		// A card's last argument, 12, appears after activation as the membership period of 12
		// months.
		MemberCommands.addCard(server, "WK0002", "1234", 12);
		WeikeCardActivity activity = Robolectric.buildActivity(WeikeCardActivity.class).setup().get();
		submit(activity, "WK0002", "1234");
		waitFor(() -> "恭喜您，已成功激活".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(activity.isFinishing());
		assertEquals("12个月", Global.PERSONALINFO.getMemberperiod());
		assertEquals(user.memberExpireTime, MyUtil.getPreference(activity, "memberexptime"));
		// A successful activation empties the number field and saves the server's expiry time as
		// memberexptime.
		assertEquals("", ((EditText) activity.findViewById(R.id.input_wk_number)).getText().toString());
	}

	@Test
	public void membershipReloadRefusedAfterTheActivationSaysWhy() {
		MemberCommands.addCard(server, "WK0003", "1234", 12);
		// The personal-info command is replaced by one that refuses with this message, so
		// activation succeeds but the reload fails.
		server.command(Global.METHOD_PERSONINFO, BackendServer.refusing("系统繁忙，请稍后再试"));
		WeikeCardActivity activity = Robolectric.buildActivity(WeikeCardActivity.class).setup().get();
		submit(activity, "WK0003", "1234");
		waitFor(() -> "系统繁忙，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
		// The reload failure shows the server's message and closes the progress dialog.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
