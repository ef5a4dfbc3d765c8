/*
 * Tests the watch record screen, which reads played videos from the local database and needs no
 * server. Rows are written through Dao the way the player writes them. The saved position for each
 * video id sits in the preferences that MyUtil writes, and each row's remaining-time text is built
 * from both. The tests settle the screen with a single idle of the main looper instead of polling.
 */
package com.example.dezhiwkc.collection_watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.example.dezhiwkc.ClassInfoActivity;
import com.example.dezhiwkc.R;
import com.example.dezhiwkc.db.Dao;
import com.example.dezhiwkc.entity.WatchRecordInfo;
import com.example.dezhiwkc.utils.MyUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WatchRecordTest {
	private Dao dao;

	@Before
	public void openDatabase() {
		dao = new Dao(RuntimeEnvironment.getApplication());
	}

	/** The row the player writes when a video plays (VideoViewPlayingActivity). */
	private void played(String videoId, String title, String courseId, String seconds, String time) {
		// seconds fills the length slot that the remaining time is worked out from; the trailing
		// fields are left empty.
		dao.insertWatchRecord(new WatchRecordInfo(videoId, "http://video.courses.example/hls/" + videoId + "/index.m3u8",
				"/img/" + courseId + ".png", title, courseId, seconds, "1", time, "", "", ""));
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String rowText(ListView list, int position, int id) {
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	@Test
	public void listShowsPlayedVideosAndOpensTheCoursePageThenReloads() {
		played("v5001", "有理数的加法", "5001", "95", "2016-03-01 10:00:00");
		// A saved position of 30 s makes the row show time left rather than the finished text.
		MyUtil.savePreference(RuntimeEnvironment.getApplication(), "v5001", "30");
		Activity activity = Robolectric.buildActivity(WatchRecord_Activity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.lv_watchrecord);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("有理数的加法", rowText(list, 0, R.id.wri_name));
		assertEquals("剩余01:04未观看", rowText(list, 0, R.id.wri_elapsedTime));
		assertEquals(View.GONE, activity.findViewById(R.id.rl_empty_watchrecord).getVisibility());

		shadowOf(list).performItemClick(0);
		// The course page is started for a result with request code 101, so its return reloads the
		// list.
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(ClassInfoActivity.class.getName(), started.intent.getComponent().getClassName());
		assertEquals("5001", started.intent.getStringExtra("courseid"));
		assertEquals("1", started.intent.getStringExtra("state"));
		assertEquals(101, started.requestCode);

		// Another video plays to the end on the course page; coming back shows it first.
		played("v5003", "古诗两首", "5003", "80", "2016-03-02 09:00:00");
		// 0 is what the player saves at the end of a video, shown here as watched to the end.
		MyUtil.savePreference(RuntimeEnvironment.getApplication(), "v5003", "0");
		// Delivering RESULT_OK makes the screen read the database again; the newer record is
		// listed first.
		shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("古诗两首", rowText(list, 0, R.id.wri_name));
		assertEquals("已看完", rowText(list, 0, R.id.wri_elapsedTime));
	}

	@Test
	public void editSelectAndDeleteUntilTheEmptyView() {
		played("v5001", "有理数的加法", "5001", "95", "2016-03-01 10:00:00");
		played("v5002", "有理数的乘法", "5002", "120", "2016-03-01 11:00:00");
		Activity activity = Robolectric.buildActivity(WatchRecord_Activity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.lv_watchrecord);
		Button selectAll = (Button) activity.findViewById(R.id.btn_bottom_locate_watchrecord);
		Button delete = (Button) activity.findViewById(R.id.btn_bottom_action_watchrecord);

		// Outside edit mode nothing is selected, so delete only asks for a choice in a toast.
		delete.performClick();
		assertEquals("请选择条目", ShadowToast.getTextOfLatestToast());

		activity.findViewById(R.id.imgAction_layout).performClick();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_bottombar_watchrecord).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.txtAction).getVisibility());
		// Newest first, so row 1 is the older v5001 record and the v5002 record stays.
		shadowOf(list).performItemClick(1);
		idle();
		assertEquals("删除(1)", delete.getText().toString());
		delete.performClick();
		idle();
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		assertEquals(1, dao.getWatchRecord().size());
		assertEquals("有理数的乘法", ((WatchRecordInfo) dao.getWatchRecord().get(0)).getTitle());
		assertEquals(1, list.getAdapter().getCount());
		// After a delete the selection is empty and the label drops its count.
		assertEquals("删除", delete.getText().toString());

		// Select all on the one remaining row marks it and turns the button into cancel select
		// all.
		selectAll.performClick();
		assertEquals("删除(1)", delete.getText().toString());
		assertEquals("取消全选", selectAll.getText().toString());
		delete.performClick();
		idle();
		// Deleting the last row shows the empty view in place of the list.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_empty_watchrecord).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.rl_list_watchrecord).getVisibility());

		// txtAction leaves edit mode, hiding the bottom bar and bringing the edit button back.
		activity.findViewById(R.id.txtAction).performClick();
		assertEquals(View.GONE, activity.findViewById(R.id.ll_bottombar_watchrecord).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.imgAction_layout).getVisibility());
	}
}
