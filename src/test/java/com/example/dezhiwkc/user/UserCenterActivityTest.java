/*
 * Exercises the user centre screen against an in-process BackendServer. setUp logs one user in and
 * saves a nickname and today's date as hostdate; each test then seeds server data (membership,
 * messages, collections, coupons) and local database rows before it builds the activity. The
 * screen fills its numbers from background requests, so tests poll with waitFor until the views
 * show them and assert only after that. Tile clicks are checked through the next started intent.
 * The share test switches OnekeyShare to report completed shares, and tearDown switches it back.
 */
package com.example.dezhiwkc.user;

import static com.example.dezhiwkc.Waiter.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.example.dezhiwkc.R;
import com.example.dezhiwkc.collection_watch.MyCollectionActivity;
import com.example.dezhiwkc.collection_watch.WatchRecord_Activity;
import com.example.dezhiwkc.db.Dao;
import com.example.dezhiwkc.download.MyDownloadActivity;
import com.example.dezhiwkc.entity.DownloadInfo;
import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.entity.WatchRecordInfo;
import com.example.dezhiwkc.utils.MyUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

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
import backend.CollectionCommands;
import backend.MemberCommands;

@RunWith(RobolectricTestRunner.class)
public class UserCenterActivityTest {
	/**
	 * Milliseconds in one day: 24 × 3600 = 86,400, and × 1000L gives 86,400,000; the L suffix
	 * makes the product a long.
	 */
	private static final long DAY = 24 * 3600 * 1000L;
	private BackendServer server;
	private BackendServer.User user;
	/**
	 * Year-month-day format, used for hostdate, coupon expiry dates and the date part of
	 * memberExpireTime.
	 */
	private final SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");

	@Before
	public void setUp() throws Exception {
		server = BackendServer.start();
		user = server.addUser("13800000001", "123456");
		Global.PHPSESSID = server.login(user);
		Global.UserID = user.id;
		MyUtil.savePreference(RuntimeEnvironment.getApplication(), "nickname", "小明");
		MyUtil.savePreference(RuntimeEnvironment.getApplication(), "hostdate", day.format(new Date()));
	}

	@After
	public void tearDown() {
		Global.PHPSESSID = "";
		Global.UserID = "";
		// The share switch is static, so it is reset here; otherwise later tests would see shares
		// complete.
		OnekeyShare.setTestShareCompletes(false);
		server.stop();
	}

	private String text(UserCenterActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void centreShowsTheAccountMembershipMessagesAndCounts() throws Exception {
		user.memberInfo = "初中会员";
		// The expiry is the date 30 days after today at midnight, which the screen must show as 30
		// days remaining.
		user.memberExpireTime = day.format(new Date(System.currentTimeMillis() + 30 * DAY)) + " 00:00:00";
		user.unreadMessages = 2;
		// Collects one pack with type "2" and one course section with type "1" for the user; the
		// collection tile should count both, giving 2.
		CollectionCommands.collect(user, "2", server.packs.getJSONObject(0).getString("pack_id"));
		CollectionCommands.collect(user, "1", server.courses.getJSONObject(0).getString("section_id"));
		String nextMonth = day.format(new Date(System.currentTimeMillis() + 30 * DAY));
		// There are four coupons, and the expected count is 2. The two valid ones expire next
		// month; the third has "1" where the others have "0"; the fourth expired two days ago.
		// Neither of the last two counts.
		MemberCommands.addCoupon(server, user, "10", "20", "0", nextMonth);
		MemberCommands.addCoupon(server, user, "11", "30", "0", nextMonth);
		MemberCommands.addCoupon(server, user, "10", "20", "1", nextMonth);
		MemberCommands.addCoupon(server, user, "10", "20", "0", day.format(new Date(System.currentTimeMillis() - 2 * DAY)));
		// These rows go into the app's local database, not to the server; the watch and second
		// collection counts of 1 come from them.
		Dao dao = new Dao(RuntimeEnvironment.getApplication());
		dao.insertWatchRecord(new WatchRecordInfo("v1", "", "", "课一", "c1", "600", "1", "1", "", "", ""));
		dao.insertInfos(new DownloadInfo("v2", "", "1037", "p1", "", "课二", "3", "3", "3", "100", "1", "", "", "", ""));

		UserCenterActivity activity = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
		// All four conditions are polled together because each view can be filled at a different
		// moment.
		waitFor(() -> activity.findViewById(R.id.iv_background).getVisibility() == View.VISIBLE
				&& activity.findViewById(R.id.ll_userlogin_vip).getVisibility() == View.VISIBLE
				&& text(activity, R.id.tv_my_collection).equals("2") && text(activity, R.id.tv_mycoupons).equals("2"));
		assertEquals("小明", text(activity, R.id.tv_usercenter_name));
		assertEquals("初中会员", text(activity, R.id.tv_vip_expireddate));
		assertEquals("剩余30天", text(activity, R.id.tv_days_remaining));
		assertEquals(View.GONE, activity.findViewById(R.id.tv_userlogin_vip_hint).getVisibility());
		assertEquals("1", text(activity, R.id.tv_userlogin_watch_count));
		assertEquals("1", text(activity, R.id.tv_userlogin_collection_count));
	}

	@Test
	public void eachTileOpensItsScreen() {
		UserCenterActivity activity = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
		// The two arrays are parallel: a click on tiles[i] must start screens[i], so both keep the
		// same order and the same length of 11.
		int[] tiles = { R.id.rl_usercenter_head, R.id.ll_view_userlogin_my_collection, R.id.ll_my_download,
				R.id.ll_view_userlogin_my_watch, R.id.rl_usercenter_iv_mymember, R.id.rl_my_weikecard, R.id.iv_message,
				R.id.ll_mycoupons, R.id.ll_invite_friends, R.id.rl_feedback, R.id.rl_setting };
		Class<?>[] screens = { UserInfoActivity.class, MyCollectionActivity.class, MyDownloadActivity.class,
				WatchRecord_Activity.class, OpenMemberActivity.class, WeikeCardActivity.class, MessageActivity.class,
				CouponsActivity.class, InviteActivity.class, AdvicesActivity.class, SettingActivity.class };
		for (int i = 0; i < tiles.length; i++) {
			activity.findViewById(tiles[i]).performClick();
			// Each click's intent is taken off the queue, so the next pass sees only the intent
			// its own click started.
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(screens[i].getName(), intent.getComponent().getClassName());
			// The membership tile is the only one that also passes the extra state "3".
			if (screens[i] == OpenMemberActivity.class) {
				assertEquals("3", intent.getStringExtra("state"));
			}
		}
		// ToDezhi is a public click handler called here with a null view; it starts an intent
		// whose data is the site link.
		activity.ToDezhi(null);
		assertEquals("http://www.learnapp.example", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void completedShareGivesTheGiftOnceAndShowsIt() {
		UserCenterActivity activity = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
		activity.findViewById(R.id.rl_share).performClick();
		// The share switch is still off, so this first share ends as cancelled and shows the
		// cancel toast.
		waitFor(() -> "取消分享".equals(ShadowToast.getTextOfLatestToast()));

		// Grade 1041 decides which gift membership is granted, as the gift label below shows;
		// after this line, shares report completion.
		user.grade = "1041";
		OnekeyShare.setTestShareCompletes(true);
		activity.findViewById(R.id.rl_share).performClick();
		// Waits until the showing dialog is the gift one, recognised by its gift_button.
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.gift_button) != null);
		Dialog gift = ShadowDialog.getLatestDialog();
		assertEquals("1个月高中会员", ((TextView) gift.findViewById(R.id.chuzhong)).getText().toString());
		// The server granted the gift before the dialog's button is pressed.
		assertTrue(user.memberInfo.startsWith("高中会员"));
		gift.findViewById(R.id.gift_button).performClick();
		assertFalse(gift.isShowing());
		waitFor(() -> activity.findViewById(R.id.ll_userlogin_vip).getVisibility() == View.VISIBLE
				&& text(activity, R.id.tv_vip_expireddate).startsWith("高中会员"));

		activity.findViewById(R.id.rl_share).performClick();
		// A third share sends a second gift request to the server, which is counted over all
		// requests received.
		waitFor(() -> server.requests().stream().filter(r -> "shareaddgiftvip".equals(r.get("commandid"))).count() == 2);
		// Running the main looper's pending work first ensures that no second gift dialog is still
		// queued; the latest dialog is still the first one.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertSame(gift, ShadowDialog.getLatestDialog());
	}
}
