/*
 * Checks the video player screen against the saved playback position, the offline play record, its
 * clock thread, and its lock and control layout. play opens the activity with the video address as
 * the intent data. It then waits, through the shared main-looper Waiter, until the player reports
 * preparing and the shadow video view has started. setUp fills the global video id and name that
 * the screen reads. tearDown resets them, along with the saved position and the offline records,
 * so each test starts with nothing saved.
 */
package com.example.dezhiwkc;

import static com.example.dezhiwkc.Waiter.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.baidu.cyberplayer.core.BVideoView;
import com.example.dezhiwkc.db.Dao;
import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.utils.MyUtil;

import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

import backend.BackendServer;
import unnamed.PlayerState;
import unnamed.TimeTickThread;

@RunWith(RobolectricTestRunner.class)
public class VideoViewPlayingActivityTest {
	private ActivityController<VideoViewPlayingActivity> controller;
	private VideoViewPlayingActivity activity;

	@Before
	public void setUp() {
		Global.VIDEOID = "v5001";
		Global.VIDEONAME = "有理数的加法";
	}

	@After
	public void tearDown() {
		MyUtil.savePreference(RuntimeEnvironment.getApplication(), "v5001", "");
		new Dao(RuntimeEnvironment.getApplication()).delofflineplay();
		Global.VIDEOID = "";
		Global.VIDEONAME = "";
	}

	private void play(String uri, String vtime) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoViewPlayingActivity.class);
		intent.setData(Uri.parse(uri));
		// Leaving vtime out is the case where the first test expects the position saved under the
		// video id to be used.
		if (vtime != null) {
			intent.putExtra("vtime", vtime);
		}
		controller = Robolectric.buildActivity(VideoViewPlayingActivity.class, intent).setup();
		activity = controller.get();
		waitForStart();
	}

	private void waitForStart() {
		// Also called after a resume, where the screen starts the video again and the same two
		// conditions must hold.
		waitFor(() -> VideoViewPlayingActivity.getPlayerState(activity) == PlayerState.PLAYER_PREPARING
				&& video().getCurrentVideoState() == ShadowVideoView.START);
	}

	private ShadowVideoView video() {
		return shadowOf((BVideoView) activity.findViewById(R.id.video_view));
	}

	@Test
	public void resumesAtTheSavedSecondSavesWhereTheUserLeavesAndZeroWhenFinished() {
		// A saved position of 30 s, which the screen should resume from.
		MyUtil.savePreference(RuntimeEnvironment.getApplication(), "v5001", "30");
		play(BackendServer.playlistUrl("v5001"), null);
		assertEquals(BackendServer.playlistUrl("v5001"), video().getVideoPath());
		assertEquals(30, VideoViewPlayingActivity.getVideoView(activity).getCurrentPosition());
		assertEquals("有理数的加法", ((TextView) activity.findViewById(R.id.movie_name)).getText().toString());

		// The next button moves 20 s forward, so pausing saves 50 (30 + 20) under the video id.
		activity.findViewById(R.id.next_btn).performClick();
		controller.pause();
		assertEquals("50", MyUtil.getPreference(activity, "v5001"));

		controller.resume();
		waitForStart();
		assertEquals(50, VideoViewPlayingActivity.getVideoView(activity).getCurrentPosition());
		// Calls the completion listener as the player would at the end; the position saved on the
		// next pause is then 0, which the record lists show as watched to the end.
		video().getOnCompletionListener().onCompletion(null);
		controller.pause();
		assertEquals("0", MyUtil.getPreference(activity, "v5001"));
	}

	@Test
	public void aLocalFileIsRecordedAsAnOfflinePlay() {
		// A local file path with vtime -1 is recorded as an offline play rather than saved as a
		// preference.
		play("/data/files/dezhiwkc/v5001/index.m3u8", "-1");
		activity.findViewById(R.id.next_btn).performClick();
		controller.pause();

		List<?> offline = new Dao(activity).getofflineplayinfo();
		assertEquals("v5001", offline.get(0));
		// A start of 0 plus the 20 s of the next button.
		assertEquals("20", offline.get(1));
	}

	@Test
	public void theClockStopsWhenItsThreadIsInterrupted() throws Exception {
		// Threads alive before play are remembered, so only the clock started by this screen is
		// picked.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		play(BackendServer.playlistUrl("v5001"), null);
		Thread clock = Thread.getAllStackTraces().keySet().stream()
				.filter(t -> t instanceof TimeTickThread && !before.contains(t)).findFirst().get();
		clock.interrupt();
		// join waits at most 3 s; the assertion then fails if the thread did not stop on the
		// interrupt.
		clock.join(3000);
		assertFalse(clock.isAlive());
	}

	@Test
	public void lockHidesTheControlsUntilUnlockedAndTappingThePictureTogglesTheBottomBar() {
		play(BackendServer.playlistUrl("v5001"), null);
		View lockLayout = activity.findViewById(R.id.video_view_lock_layout);
		View controls = activity.findViewById(R.id.controller_holder);

		// Locking swaps the controls for the lock layout, and unlocking swaps them back.
		activity.findViewById(R.id.lock_btn).performClick();
		assertEquals(View.VISIBLE, lockLayout.getVisibility());
		assertEquals(View.GONE, controls.getVisibility());
		activity.findViewById(R.id.unlock_btn).performClick();
		assertEquals(View.GONE, lockLayout.getVisibility());
		assertEquals(View.VISIBLE, controls.getVisibility());

		// Tapping the picture hides the holder, a second tap shows it again, and the controller
		// still counts as shown.
		activity.findViewById(R.id.video_view).performClick();
		assertEquals(View.GONE, activity.findViewById(R.id.view_holder).getVisibility());
		activity.findViewById(R.id.video_view).performClick();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.view_holder).getVisibility());
		assertTrue(VideoViewPlayingActivity.isControllerShown(activity));
	}
}
