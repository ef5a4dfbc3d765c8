/*
 * Tests the collection screen's two tabs, packs and single courses, against the local backend
 * server. Each test logs a fresh user in on the server and copies the session and user id into
 * Global, which the app's requests carry; logOut stops the server and blanks them. Collections are
 * seeded straight into the server's data with CollectionCommands, where type 2 is a pack and type
 * 1 a course. The requests the app sends are read back from server.requests in order.
 */
package com.example.dezhiwkc.collection_watch;

import static com.example.dezhiwkc.Waiter.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.example.dezhiwkc.ClassInfoActivity;
import com.example.dezhiwkc.R;
import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.login.LoginActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.CollectionCommands;

@RunWith(RobolectricTestRunner.class)
public class MyCollectionTest {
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
	public void logOut() {
		server.stop();
		Global.PHPSESSID = "";
		Global.UserID = "";
	}

	private Activity open() {
		Activity activity = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
		// Loaded means exactly one request reached the server and the loading dialog is closed;
		// the lists are filled only after that.
		waitFor(() -> server.requests().size() == 1 && !ShadowDialog.getLatestDialog().isShowing());
		return activity;
	}

	private static ListView list(Activity activity, int id) {
		// A tab's list is inflated after its data arrives, so the view may not exist yet.
		waitFor(() -> activity.findViewById(id) != null);
		return (ListView) activity.findViewById(id);
	}

	private static String rowText(ListView list, int position, int id) {
		// Builds a fresh row from the adapter with no recycled view, so the text is what the
		// adapter binds for that position now.
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	private static void assertOpens(Activity activity, String courseId, String state) {
		// Takes the newest started intent off the activity's queue, so each check consumes the
		// start caused by the click before it.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(ClassInfoActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(courseId, intent.getStringExtra("courseid"));
		assertEquals(state, intent.getStringExtra("state"));
	}

	private Map<String, String> lastRequest() {
		List<Map<String, String>> requests = server.requests();
		// A delete is the latest request, sent after the load.
		return requests.get(requests.size() - 1);
	}

	@Test
	public void bothTabsLoadAndOpenTheCoursePage() {
		CollectionCommands.collect(user, "2", "301");
		CollectionCommands.collect(user, "2", "302");
		CollectionCommands.collect(user, "1", "5003");
		Activity activity = open();
		// The first request is the list load.
		assertEquals("collection", server.requests().get(0).get("commandid"));

		ListView packs = list(activity, R.id.collection_list);
		assertEquals(2, packs.getAdapter().getCount());
		assertEquals("初一数学上册", rowText(packs, 0, R.id.chapter_titile));
		shadowOf(packs).performItemClick(0);
		assertOpens(activity, "301", "2");
		// Grade 1036 (and type 6) packs open with state 3.
		shadowOf(packs).performItemClick(1);
		assertOpens(activity, "302", "3");

		// The course tab loads its list into a different view, lv_homepage.
		activity.findViewById(R.id.single_collection).performClick();
		ListView courses = list(activity, R.id.lv_homepage);
		assertEquals(1, courses.getAdapter().getCount());
		assertEquals("古诗两首", rowText(courses, 0, R.id.course_intro));
		shadowOf(courses).performItemClick(0);
		assertOpens(activity, "5003", "1");
	}

	@Test
	public void deleteOneOfEachUntilTheEmptyViews() {
		CollectionCommands.collect(user, "2", "301");
		CollectionCommands.collect(user, "2", "302");
		CollectionCommands.collect(user, "1", "5001");
		CollectionCommands.collect(user, "1", "5003");
		Activity activity = open();

		ListView packs = list(activity, R.id.collection_list);
		Button delete = (Button) activity.findViewById(R.id.delete);
		// The edit button shows the bottom bar with the delete and select-all buttons.
		activity.findViewById(R.id.imgAction_layout).performClick();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.btnlayout).getVisibility());
		shadowOf(packs).performItemClick(1);
		// The delete label takes the selected count once the click is handled.
		waitFor(() -> delete.getText().toString().equals("删除(1)"));
		delete.performClick();
		waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
		// Only the selected pack is sent, as type 2, and the server's data keeps 301.
		assertEquals("2", lastRequest().get("ctype"));
		assertEquals("302", lastRequest().get("cids"));
		assertEquals(Arrays.asList("301"), user.collectedPacks);
		assertEquals(1, packs.getAdapter().getCount());

		((Button) activity.findViewById(R.id.checkall)).performClick();
		delete.performClick();
		waitFor(() -> user.collectedPacks.isEmpty());
		waitFor(() -> activity.findViewById(R.id.nolayout).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, activity.findViewById(R.id.haslayout).getVisibility());

		// Switching tabs leaves edit mode; the course tab starts again from the edit button.
		activity.findViewById(R.id.single_collection).performClick();
		ListView courses = list(activity, R.id.lv_homepage);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.imgAction_layout).getVisibility());
		Button deleteCourses = (Button) activity.findViewById(R.id.btn_bottom_action);
		activity.findViewById(R.id.imgAction_layout).performClick();
		shadowOf(courses).performItemClick(0);
		waitFor(() -> deleteCourses.getText().toString().equals("删除(1)"));
		deleteCourses.performClick();
		// The first course row is 5001, so after its delete the server keeps only 5003.
		waitFor(() -> user.collectedCourses.size() == 1);
		assertEquals("1", lastRequest().get("ctype"));
		assertEquals(Collections.singletonList("5003"), user.collectedCourses);
		((Button) activity.findViewById(R.id.btn_bottom_locate)).performClick();
		deleteCourses.performClick();
		waitFor(() -> activity.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
		assertTrue(user.collectedCourses.isEmpty());
	}

	@Test
	public void deleteWithTheNetworkDownSaysSoOnBothTabs() {
		CollectionCommands.collect(user, "2", "301");
		CollectionCommands.collect(user, "1", "5003");
		Activity activity = open();
		// Stopped after the load, so every later request fails to connect.
		server.stop();
		deleteFirstRowWithTheNetworkDown(activity, R.id.collection_list, R.id.delete);
		// Clears the first tab's toast, which would otherwise satisfy the second wait at once.
		ShadowToast.reset();
		activity.findViewById(R.id.single_collection).performClick();
		deleteFirstRowWithTheNetworkDown(activity, R.id.lv_homepage, R.id.btn_bottom_action);
	}

	private static void deleteFirstRowWithTheNetworkDown(Activity activity, int listId, int deleteId) {
		ListView rows = list(activity, listId);
		Button delete = (Button) activity.findViewById(deleteId);
		activity.findViewById(R.id.imgAction_layout).performClick();
		shadowOf(rows).performItemClick(0);
		waitFor(() -> delete.getText().toString().equals("删除(1)"));
		delete.performClick();
		waitFor(() -> "网络连接失败,请检查网络".equals(ShadowToast.getTextOfLatestToast()));
		// The loading dialog must be closed again after the failure.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void turningTheScreenOnEitherTabRestoresThePageAndReloads() {
		CollectionCommands.collect(user, "1", "5003");
		ActivityController<MyCollectionActivity> controller = Robolectric.buildActivity(MyCollectionActivity.class).setup();
		waitFor(() -> server.requests().size() == 1 && !ShadowDialog.getLatestDialog().isShowing());
		// Each recreate loads again, so the request count rises to 2 and then 3.
		controller.recreate();
		waitFor(() -> server.requests().size() == 2 && !ShadowDialog.getLatestDialog().isShowing());
		// The course tab is chosen again after each recreate, and the reloaded course must be
		// listed.
		controller.get().findViewById(R.id.single_collection).performClick();
		list(controller.get(), R.id.lv_homepage);
		controller.recreate();
		waitFor(() -> server.requests().size() == 3 && !ShadowDialog.getLatestDialog().isShowing());
		controller.get().findViewById(R.id.single_collection).performClick();
		assertEquals(1, list(controller.get(), R.id.lv_homepage).getAdapter().getCount());
	}

	@Test
	public void lostSessionLeadsToLogin() {
		// Logging the same user in a second time is what the test expects the app to report, for
		// the session held in Global.PHPSESSID, as the account being in use on another device.
		server.login(user);
		Activity activity = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("你的帐号已在其它设备上登录", shadowOf(alert).getMessage().toString());
		// Confirming must finish the screen, start the login screen and blank Global.UserID.
		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(activity::isFinishing);
		assertEquals(LoginActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertEquals("", Global.UserID);
	}
}
