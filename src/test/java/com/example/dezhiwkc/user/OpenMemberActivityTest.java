/*
 * Tests the membership purchase screen against the test BackendServer with a logged-in user. The
 * AliPay and WXAPIFactory test switches choose the payment outcome. open builds the screen with a
 * state extra and waits until the coupon text is filled, while commands and request read the
 * server's log of requests. The tests check the price and coupon arithmetic, the becomevip order
 * and payment requests, and that membership is granted only when a paid order gets its pay notice.
 * stop resets the globals and both switches, so later tests start unpaid and without the app.
 */
package com.example.dezhiwkc.user;

import static com.example.dezhiwkc.Waiter.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alipay.android.app.sdk.AliPay;
import com.example.dezhiwkc.MainActivity;
import com.example.dezhiwkc.R;
import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.utils.MyUtil;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.MemberCommands;

@RunWith(RobolectricTestRunner.class)
public class OpenMemberActivityTest {
	/**
	 * Computed once when the class is initialised; 30 days ahead keeps every seeded coupon usable.
	 */
	private static final String FUTURE = LocalDate.now().plusDays(30).toString();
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
		AliPay.setTestPaid(false);
		WXAPIFactory.setTestWXAppInstalled(false);
	}

	/** Opens the screen the way the user centre does and waits for the coupon list. */
	private OpenMemberActivity open() {
		Bundle bundle = new Bundle();
		bundle.putString("state", "3");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenMemberActivity.class).putExtras(bundle);
		OpenMemberActivity activity = Robolectric.buildActivity(OpenMemberActivity.class, intent).setup().get();
		// coupon_text fills once the coupon reply arrives, either with a discount or with the
		// no-coupon text.
		waitFor(() -> text(activity, R.id.coupon_text).length() > 0);
		return activity;
	}

	private static String text(OpenMemberActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private List<String> commands() {
		return server.requests().stream().map(r -> r.get("commandid")).collect(Collectors.toList());
	}

	private Map<String, String> request(String command) {
		// Keeps the last request with the given command id. get() throws when there is none, which
		// fails the test.
		return server.requests().stream().filter(r -> command.equals(r.get("commandid"))).reduce((a, b) -> b).get();
	}

	@Test
	public void alipayAnswersUnpaidAndNothingIsGranted() {
		String coupon = MemberCommands.addCoupon(server, user, "10", "5", "0", FUTURE);
		OpenMemberActivity activity = open();
		// The default plan with the 5 coupon shows 5; the WeChat test, with no coupon, pays 10 for
		// the same plan.
		assertEquals("5", text(activity, R.id.total_price_text));
		RadioButton alipay = (RadioButton) activity.findViewById(R.id.alipay_radio);
		assertTrue(alipay.isShown() && alipay.isChecked());

		activity.findViewById(R.id.open_member_twelve_month).performClick();
		// Twelve months show 95 with a 5 discount, so the plan costs 100 before the coupon.
		assertEquals("95", text(activity, R.id.total_price_text));
		assertEquals("优惠5元", text(activity, R.id.coupon_text));

		activity.findViewById(R.id.buy_to_member).performClick();
		// With the paid switch off, the payment step answers as a user cancellation.
		waitFor(() -> "用户中途取消".equals(ShadowToast.getTextOfLatestToast()));
		Map<String, String> order = request("becomevip");
		// The order carries the plan type, the discounted total and the coupon id returned by
		// addCoupon.
		assertEquals("103", order.get("viptype"));
		assertEquals("95", order.get("totalprice"));
		assertEquals(coupon, order.get("couponid"));
		assertEquals("95", request("alipay").get("money"));
		// No personinfo refresh and an empty memberInfo show that nothing was granted without
		// payment.
		assertTrue(!commands().contains("personinfo"));
		assertEquals("", user.memberInfo);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void paidOrderWithItsNoticeShowsTheMembership() throws Exception {
		MemberCommands.addCoupon(server, user, "10", "5", "0", FUTURE);
		String chosen = MemberCommands.addCoupon(server, user, "10", "3", "0", FUTURE);
		OpenMemberActivity activity = open();

		// choose the second coupon of the list
		activity.findViewById(R.id.coupon_text).performClick();
		ListView list = (ListView) activity.findViewById(R.id.coupon_list);
		assertEquals("3元     有效期至(" + FUTURE + ")",
				((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.coupon)).getText().toString());
		// Position 1 selects the second row, the 3 coupon.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		// 10 less the chosen 3 coupon gives 7, which shows that the second coupon replaced the
		// first.
		assertEquals("7", text(activity, R.id.total_price_text));

		AliPay.setTestPaid(true);
		activity.findViewById(R.id.buy_to_member).performClick();
		// the pay service's notice for the order (the app cannot go on before the main looper runs)
		long end = System.currentTimeMillis() + 15000;
		// Polls for up to 15 seconds in 10 ms steps until the server holds the order, then sends
		// that order's pay notice.
		while (MemberCommands.lastOrder(server, user) == null && System.currentTimeMillis() < end) {
			Thread.sleep(10);
		}
		MemberCommands.payNotice(server, MemberCommands.lastOrder(server, user));

		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
		assertEquals(chosen, request("becomevip").get("couponid"));
		assertEquals("7", request("becomevip").get("totalprice"));
		// After payment the profile is refreshed, and the expiry and the period are stored in
		// preferences; "1个月" matches the default plan.
		assertTrue(Global.PERSONALINFO.getMemberinfo().endsWith("到期"));
		assertEquals(user.memberExpireTime, MyUtil.getPreference(activity, "memberexptime"));
		assertEquals("1个月", MyUtil.getPreference(activity, "memberperiod"));
	}

	@Test
	public void wechatNeedsTheAppAndACancelledPaymentGrantsNothing() {
		OpenMemberActivity activity = open();
		assertEquals("没有可用的优惠券", text(activity, R.id.coupon_text));
		RadioButton wechat = (RadioButton) activity.findViewById(R.id.wx_Pay);
		wechat.setPressed(true);
		wechat.performClick();

		activity.findViewById(R.id.buy_to_member).performClick();
		// With the app switch off, buying stops at the install prompt before any wechatpay request
		// is made.
		waitFor(() -> "请先安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(!commands().contains("wechatpay"));

		// Once the app counts as installed, the payment goes out for the full 10 with no coupon
		// and ends in the cancelled toast.
		WXAPIFactory.setTestWXAppInstalled(true);
		activity.findViewById(R.id.buy_to_member).performClick();
		waitFor(() -> "已取消支付".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("10", request("wechatpay").get("money"));
		assertTrue(!commands().contains("personinfo"));
		assertEquals("", user.memberInfo);
	}
}
