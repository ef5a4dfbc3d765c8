/*
 * Walks the coupon screens against the test BackendServer with a logged-in user. Coupons are
 * seeded through MemberCommands.addCoupon, and CouponsActivity loads them into its list. The
 * intents it starts are replayed to build ExpireCouponsActivity and then InstructionsActivity.
 * Along the way the test checks which coupons count as usable, how rows are filled, which layouts
 * show for a full or an empty list, and the url of the rules page. logIn gives each test a fresh
 * user, and stop clears the session globals.
 */
package com.example.dezhiwkc.user;

import static com.example.dezhiwkc.Waiter.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.dezhiwkc.R;
import com.example.dezhiwkc.entity.Global;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.MemberCommands;
import unnamed.ExpireCouponsViewHolder;

@RunWith(RobolectricTestRunner.class)
public class CouponsActivityTest {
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
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void listsTheUsableCouponsAndOpensTheExpiredOnesAndTheRules() {
		// Dates are relative to today, so the coupons due in 30 days stay usable and the one dated
		// three days back stays expired whenever the test runs.
		String future = LocalDate.now().plusDays(30).toString();
		// The second argument is what a row's coupon_name shows, as the assertions reading "5",
		// "20" and "8" below bear out.
		MemberCommands.addCoupon(server, user, "10", "5", "0", future);
		MemberCommands.addCoupon(server, user, "12", "20", "1", future);
		MemberCommands.addCoupon(server, user, "11", "8", "0", LocalDate.now().minusDays(3).toString());

		CouponsActivity coupons = Robolectric.buildActivity(CouponsActivity.class).setup().get();
		ListView list = (ListView) coupons.findViewById(R.id.my_coupons_list);
		// The list gets its adapter only once the background load finishes.
		waitFor(() -> list.getAdapter() != null);
		// Three coupons were added, but only the two not yet expired are listed.
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("5", text(row, R.id.coupon_name));
		// The date field is the expiry date followed by the suffix 到期.
		assertEquals(future + "到期", text(row, R.id.coupon_date));
		assertEquals("20", text(list.getAdapter().getView(1, null, list), R.id.coupon_name));
		// With coupons, the bottom layout holding the list shows and the top layout stays hidden;
		// the empty-list test checks the reverse.
		assertEquals(View.VISIBLE, coupons.findViewById(R.id.coupons_bottomLayout).getVisibility());
		assertEquals(View.GONE, coupons.findViewById(R.id.coupons_topLayout).getVisibility());

		// the expired coupon is behind the label
		TextView expireLabel = (TextView) coupons.findViewById(R.id.couponRuleLabel);
		// The label that leads to expired coupons is visible here but gone when the user has no
		// coupons.
		assertEquals(View.VISIBLE, expireLabel.getVisibility());
		expireLabel.performClick();
		Intent next = shadowOf(coupons).getNextStartedActivity();
		assertEquals(ExpireCouponsActivity.class.getName(), next.getComponent().getClassName());

		// Building from the captured intent carries over whatever extras CouponsActivity put into
		// it.
		ExpireCouponsActivity expired = Robolectric.buildActivity(ExpireCouponsActivity.class, next).setup().get();
		ListView expiredList = (ListView) expired.findViewById(R.id.list);
		waitFor(() -> expiredList.getAdapter() != null);
		// Only the coupon dated three days back appears in the expired list.
		assertEquals(1, expiredList.getAdapter().getCount());
		View expiredRow = expiredList.getAdapter().getView(0, null, expiredList);
		assertEquals("8", text(expiredRow, R.id.coupon_name));
		// each row holds its own icon
		assertSame(expiredRow.findViewById(R.id.coupon_icon), ((ExpireCouponsViewHolder) expiredRow.getTag()).iconView);

		expired.findViewById(R.id.expireRuleLayout).performClick();
		Intent rules = shadowOf(expired).getNextStartedActivity();
		assertEquals(InstructionsActivity.class.getName(), rules.getComponent().getClassName());
		InstructionsActivity instructions = Robolectric.buildActivity(InstructionsActivity.class, rules).setup().get();
		WebView page = (WebView) instructions.findViewById(R.id.rule_webview);
		// The instructions screen's WebView must end up on the coupon rules page.
		assertEquals("http://rules.app.example/hongbaorules.php", shadowOf(page).getLastLoadedUrl());
	}

	@Test
	public void withoutCouponsShowsTheEmptyState() {
		CouponsActivity coupons = Robolectric.buildActivity(CouponsActivity.class).setup().get();
		View empty = coupons.findViewById(R.id.coupons_topLayout);
		// The visibility changes only after the empty reply arrives, so the test waits instead of
		// asserting right after setup.
		waitFor(() -> empty.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, coupons.findViewById(R.id.coupons_bottomLayout).getVisibility());
		assertEquals(View.GONE, coupons.findViewById(R.id.couponRuleLabel).getVisibility());
	}
}
