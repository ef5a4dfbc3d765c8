/*
 * Tests the download screen and its downloaders against the local backend server, which serves
 * each video as an HLS playlist, a key file and segment files. queue starts a real
 * VideoDownLoader, whose work runs on VideoDownloadThread and HlsDownloadThread. waitForDownloads
 * waits for every such thread to end, then idles the main looper so their posted updates reach the
 * screen. Rows are read back from the Dao's finished and unfinished lists, and files from the
 * video's folder under FileCache. Global.downloaders, MyDownloadActivity.wait_list and
 * Global.ENOUGHSPACE are static state shared between tests, so tearDown restores them.
 */
package com.example.dezhiwkc.download;

import static com.example.dezhiwkc.Waiter.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.example.dezhiwkc.R;
import com.example.dezhiwkc.VideoViewPlayingActivity;
import com.example.dezhiwkc.db.Dao;
import com.example.dezhiwkc.entity.DownloadInfo;
import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.utils.FileCache;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.utils.SimpleCrypto;
import com.example.dezhiwkc.utils.TestUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import unnamed.HlsDownloadThread;
import unnamed.VideoDownloadThread;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
	private BackendServer server;
	private Application app;
	private Dao dao;
	/**
	 * Remembered so tearDown can undo the tests that set ENOUGHSPACE to Long.MAX_VALUE.
	 */
	private final long space = Global.ENOUGHSPACE;

	@Before
	public void setUp() throws Exception {
		server = BackendServer.start();
		app = RuntimeEnvironment.getApplication();
		dao = new Dao(app);
		BackendServer.User u = server.addUser("13800000001", "123456");
		Global.PHPSESSID = server.login(u);
		Global.UserID = u.id;
	}

	@After
	public void tearDown() {
		Global.ENOUGHSPACE = space;
		// Static map and list; cleared so the next test does not start with this test's
		// downloaders or waiting ids.
		Global.downloaders.clear();
		MyDownloadActivity.wait_list.clear();
		Global.PHPSESSID = "";
		Global.UserID = "";
		Global.VIDEOID = "";
		Global.VIDEONAME = "";
		server.stop();
	}

	/**
	 * Queues a video the way the pages' download callbacks do: the row (grade, picture, teacher,
	 * name and length in the slots the lists read), then a started downloader.
	 */
	private DownloadInfo queue(String videoId) {
		String url = BackendServer.playlistUrl(videoId);
		// The playlist's place inside the video's folder: an address ending in index.m3u8 gives
		// the cache folder, then v5001/index.m3u8.
		String path = new FileCache(app).getCacheDir() + videoId + "/" + url.substring(url.lastIndexOf("/") + 1);
		dao.insertInfos(new DownloadInfo(videoId, path, "1037", "", "/img/5001.png", "王老师", "1", "", "5001", "",
				"20160301120000", "有理数的加法", "95", "", url));
		VideoDownLoader loader = new VideoDownLoader(app);
		// Registered before the download starts; the finished-download test expects the entry to
		// be gone afterwards.
		Global.downloaders.put(videoId, loader);
		DownloadInfo info = new DownloadInfo(videoId, path, "", "", "有理数的加法", "王老师", "1", "", "", "",
				"20160301120000", "1037", "5001", "", url);
		loader.downloadVideo(info);
		return info;
	}

	/**
	 * Waits until no download thread runs, then delivers what they posted to the main thread.
	 */
	private static void waitForDownloads() throws InterruptedException {
		long end = System.currentTimeMillis() + 15000;
		// Scans every live thread in the JVM for the two download thread types; the assertion
		// fails once 15 s have passed.
		while (Thread.getAllStackTraces().keySet().stream()
				.anyMatch(t -> t instanceof VideoDownloadThread || t instanceof HlsDownloadThread)) {
			assertTrue("download still running", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
		// Idled only after the threads end, so every result they posted is already queued when the
		// looper runs.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private DownloadInfo row(String videoId) {
		// Finished rows first, then unfinished; null when the video has no row in either list, as
		// after a delete.
		for (List<?> list : List.of(dao.getDoneInfos(), dao.getDoinginfo())) {
			for (Object info : list) {
				if (((DownloadInfo) info).getVideoid().equals(videoId)) {
					return (DownloadInfo) info;
				}
			}
		}
		return null;
	}

	private File dir(String videoId) {
		return new File(new FileCache(app).getCacheDir(), videoId);
	}

	private void assertServedFiles(String videoId, String... names) throws Exception {
		for (String name : names) {
			assertArrayEquals(name, server.file("/hls/" + videoId + "/" + name),
					Files.readAllBytes(new File(dir(videoId), name).toPath()));
		}
	}

	/** The server's playlist as the download stores it: key address made local, CRLF lines. */
	private String localPlaylist(String videoId) {
		// Strips the playlist's absolute base address, so the key and segments are named relative
		// to the folder, and turns LF into CRLF.
		return new String(server.file("/hls/" + videoId + "/index.m3u8"), StandardCharsets.UTF_8)
				.replace("http://video.courses.example/hls/" + videoId + "/", "").replace("\n", "\r\n");
	}

	private static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	private static int backgroundId(View view) {
		// The resource id that the background drawable was loaded from, which tells which state
		// icon or button look is showing.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	/** Taps a paused row's state button and lets the resumed download run to its end. */
	private static void resume(View state) throws InterruptedException {
		state.performClick();
		// main thread tasks one at a time, up to the reply that starts the download thread
		Dialog loading = ShadowDialog.getLatestDialog();
		// Steps one main-thread task at a time while the loading dialog shows, and sleeps when the
		// queue is empty because the reply arrives from another thread. Stepping stops as soon as
		// the dialog is dismissed, and waitForDownloads idles the rest.
		while (loading.isShowing()) {
			if (shadowOf(Looper.getMainLooper()).isIdle()) {
				Thread.sleep(20);
			} else {
				shadowOf(Looper.getMainLooper()).runOneTask();
			}
		}
		waitForDownloads();
	}

	@Test
	public void queuedVideoArrivesInTheOpenFinishedTabWithItsFiles() throws Exception {
		ActivityController<MyDownloadActivity> controller = Robolectric.buildActivity(MyDownloadActivity.class).setup();
		MyDownloadActivity activity = controller.get();
		// Before any download, the finished tab shows its empty layout and the storage line.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.complete_none_layout).getVisibility());
		assertTrue(((TextView) activity.findViewById(R.id.complete_storage)).getText().toString().startsWith("占用空间"));

		queue("v5001");
		waitForDownloads();

		DownloadInfo info = row("v5001");
		assertEquals("100", info.getPgr());
		// State 4 with progress 100 is a finished row.
		assertEquals("4", info.getState());
		assertFalse(Global.downloaders.containsKey("v5001"));
		assertServedFiles("v5001", "video.key", "seg0.ts", "seg1.ts", "seg2.ts");
		String stored = TestUtil.readFile(new File(dir("v5001"), ".index.m3u8"));
		// The stored copy is the encrypted hidden file; decrypted, it equals the local playlist.
		assertEquals(localPlaylist("v5001"), SimpleCrypto.decrypt("CRYPTO_KEY_PLACEHOLDER", stored));

		assertEquals(View.VISIBLE, activity.findViewById(R.id.complete_list_layout).getVisibility());
		ListView list = activity.findViewById(R.id.complete_downloaded_list);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("有理数的加法", ((TextView) row(list, 0).findViewById(R.id.complete_item_title)).getText().toString());

		// turning the screen restores the tab and shows the row again
		list = controller.recreate().get().findViewById(R.id.complete_downloaded_list);
		assertEquals(1, list.getAdapter().getCount());
	}

	@Test
	public void pausedDownloadResumesFromItsSegmentAndFinishes() throws Exception {
		CountDownLatch hold = new CountDownLatch(1);
		// The server holds back the seg1 response until the latch opens, so the download stops at
		// that file.
		server.held.put("/hls/v5001/seg1.ts", hold);
		queue("v5001");
		// A current number of 2 is where the thread sits while seg1 is held.
		waitFor(() -> "2".equals(row("v5001").getCurrentNum()));
		MyDownloadActivity activity;
		ListView list;
		View state;
		// seg1, the last-but-one file, is let through and the thread then waits for its dao, with no
		// read timeout running
		synchronized (VideoDownLoader.getDao(Global.downloaders.get("v5001"))) {
			hold.countDown();
			activity = Robolectric.buildActivity(MyDownloadActivity.class).setup().get();
			activity.findViewById(R.id.my_download_title_edit_btn).performClick();
			// Editing is refused while a download runs.
			assertEquals("请先暂停所有下载任务，再继续编辑", ShadowToast.getTextOfLatestToast());
			activity.findViewById(R.id.not_complete_tab).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			list = activity.findViewById(R.id.not_download_downloading_list);
			state = row(list, 0).findViewById(R.id.download_lest_item_state);
			// The stop icon marks a running download.
			assertEquals(R.drawable.logoxiaztingzhi, backgroundId(state));

			state.performClick();
			// The pause click disables the button and puts the id in wait_list until the thread
			// stops.
			assertFalse(state.isEnabled());
			assertTrue(MyDownloadActivity.wait_list.contains("v5001"));
		}
		waitForDownloads();

		assertTrue(MyDownloadActivity.wait_list.isEmpty());
		// The thread stopped in pause state 3 with the counter at 4 and seg2 never fetched;
		// wait_list is emptied and the button shows the start icon.
		assertEquals("3", row("v5001").getState());
		assertEquals("4", row("v5001").getCurrentNum());
		assertFalse(new File(dir("v5001"), "seg2.ts").exists());
		state = row(list, 0).findViewById(R.id.download_lest_item_state);
		assertEquals(R.drawable.logokaiz, backgroundId(state));

		// without Wi-Fi the user is sent to the network settings
		state.performClick();
		// Without Wi-Fi no request is sent, and an alert offers the network settings.
		assertEquals(0, server.requests().size());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		// with the storage full the resumed download stops at the last segment, still paused
		Global.ENOUGHSPACE = Long.MAX_VALUE;
		resume(state);
		assertEquals("3", row("v5001").getState());
		assertEquals("80", row("v5001").getPgr());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		Global.ENOUGHSPACE = space;
		resume(row(list, 0).findViewById(R.id.download_lest_item_state));

		// The first request the resumes sent asks for a new play address for v5001, type 1.
		assertEquals(Global.METHOD_GETNEWPLAYURL, server.requests().get(0).get("commandid"));
		assertEquals("v5001", server.requests().get(0).get("videoid"));
		assertEquals("1", server.requests().get(0).get("typeid"));
		assertEquals("100", row("v5001").getPgr());
		assertServedFiles("v5001", "video.key", "seg0.ts", "seg1.ts", "seg2.ts");
		// The finished row leaves the unfinished list and appears in the finished tab.
		assertEquals(0, list.getAdapter().getCount());

		activity.findViewById(R.id.complete_tab).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.complete_list_layout).getVisibility());
		assertEquals(1, ((ListView) activity.findViewById(R.id.complete_downloaded_list)).getAdapter().getCount());
	}

	@Test
	public void aSecondThreadForARunningDownloadLeavesItsRow() throws Exception {
		CountDownLatch hold = new CountDownLatch(1);
		server.held.put("/hls/v5001/seg1.ts", hold);
		DownloadInfo info = queue("v5001");
		waitFor(() -> "2".equals(row("v5001").getCurrentNum()));
		VideoDownLoader loader = Global.downloaders.get("v5001");
		// Extra threads of both kinds for the same info run to their end while the first thread is
		// held at seg1; they must leave the state and counter at 2.
		for (Thread second : List.of(new VideoDownloadThread(loader, info), new HlsDownloadThread(loader, info))) {
			second.start();
			second.join();
		}
		assertEquals("2", row("v5001").getState());
		assertEquals("2", row("v5001").getCurrentNum());

		// Releasing seg1 lets the first thread finish the download normally.
		hold.countDown();
		waitForDownloads();
		assertEquals("4", row("v5001").getState());
		assertEquals("100", row("v5001").getPgr());
	}

	@Test
	public void aDownloadTheServerFailsIsLeftPausedAndTheListEditable() throws Exception {
		// v5001's playlist names a last segment the server lacks; v9999 has no playlist at all
		server.file("/hls/v5001/index.m3u8", new String(server.file("/hls/v5001/index.m3u8"), StandardCharsets.UTF_8)
				.replace("seg2.ts", "seg9.ts").getBytes(StandardCharsets.UTF_8));
		queue("v5001");
		queue("v9999");
		waitForDownloads();

		// Both failures leave the row paused at state 3; v5001 got as far as counter 4.
		assertEquals("3", row("v5001").getState());
		assertEquals("4", row("v5001").getCurrentNum());
		assertEquals("3", row("v9999").getState());
		MyDownloadActivity activity = Robolectric.buildActivity(MyDownloadActivity.class).setup().get();
		// With nothing running, editing is allowed and the bottom bar shows.
		activity.findViewById(R.id.my_download_title_edit_btn).performClick();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.complete_edit_bottom_bar).getVisibility());
	}

	@Test
	public void aDeleteThroughOneDaoLeavesTheDatabaseOpenForAQueryThroughAnother() throws Exception {
		Dao other = new Dao(app);
		AtomicReference<Exception> failure = new AtomicReference<>();
		// Queries through a second Dao while the main thread keeps deleting through the first. An
		// exception thrown on the thread does not reach the test by itself, so it is handed back
		// through the AtomicReference.
		Thread querying = new Thread(() -> {
			try {
				for (int i = 0; i < 100; i++) {
					other.getDoinginfo();
				}
			} catch (Exception e) {
				failure.set(e);
			}
		});
		querying.start();
		while (querying.isAlive()) {
			dao.delete("v5001");
		}
		assertEquals(null, failure.get());
	}

	@Test
	public void selectAllAndDeleteRemovesRowsAndFiles() throws Exception {
		queue("v5001");
		waitForDownloads();
		MyDownloadActivity activity = Robolectric.buildActivity(MyDownloadActivity.class).setup().get();

		activity.findViewById(R.id.my_download_title_edit_btn).performClick();
		Button delete = activity.findViewById(R.id.complete_bottom_bar_delete_text);
		// Nothing is selected yet, so delete only asks for a choice.
		delete.performClick();
		assertEquals("请选择条目", ShadowToast.getTextOfLatestToast());
		activity.findViewById(R.id.complete_bottom_bar_select_all_text).performClick();
		assertEquals("删除(1)", delete.getText().toString());
		// With a selection, the delete button takes the active background.
		assertEquals(R.drawable.down_delete_bg1, backgroundId(delete));

		delete.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		assertEquals(null, row("v5001"));
		// Deleting removes both the row and the video's whole folder.
		assertFalse(dir("v5001").exists());
		assertEquals(R.drawable.down_delete_notclick, backgroundId(delete));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.complete_none_layout).getVisibility());
	}

	@Test
	public void aTappedRowOrSelectionBoxSelectsThatRow() throws Exception {
		queue("v5001");
		queue("v5002");
		waitForDownloads();
		MyDownloadActivity activity = Robolectric.buildActivity(MyDownloadActivity.class).setup().get();
		ListView list = activity.findViewById(R.id.complete_downloaded_list);
		Button selectAll = activity.findViewById(R.id.complete_bottom_bar_select_all_text);
		Button delete = activity.findViewById(R.id.complete_bottom_bar_delete_text);
		activity.findViewById(R.id.my_download_title_edit_btn).performClick();
		// a tapped row counts in select all; then all are unchecked again
		list.performItemClick(list.getChildAt(1), 1, 0);
		shadowOf(Looper.getMainLooper()).idle();
		selectAll.performClick();
		assertEquals("删除(2)", delete.getText().toString());
		// A second select all clears every selection.
		selectAll.performClick();
		shadowOf(Looper.getMainLooper()).idle();

		// the first row's selection box, not the last row bound, is what gets selected
		String first = ((DownloadInfo) list.getAdapter().getItem(0)).getVideoid();
		// Tapping the box in the child at position 0 must select that row's video, which is
		// checked against item 0's id from the adapter.
		list.getChildAt(0).findViewById(R.id.complete_item_select_status).performClick();
		delete.performClick();
		assertEquals(null, row(first));
		assertEquals(1, dao.getDoneInfos().size());
	}

	@Test
	public void scrollingTheEditedListKeepsEachRowsSelection() throws Exception {
		for (int i = 0; i < 6; i++) {
			// Rows are inserted straight into the database, each with a later time stamp, so the
			// screen lists the last one, v6005, first.
			dao.insertInfos(new DownloadInfo("v600" + i, "", "1037", "", "/img/5001.png", "有理数的加法", "3", "5", "2", "40",
					"2016030" + (i + 1) + "120000", "有理数的加法", "95", "", ""));
		}
		MyDownloadActivity activity = Robolectric.buildActivity(MyDownloadActivity.class).setup().get();
		activity.findViewById(R.id.not_complete_tab).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		activity.findViewById(R.id.my_download_title_edit_btn).performClick();
		activity.findViewById(R.id.downloading_bottom_bar_select_all_text).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = activity.findViewById(R.id.not_download_downloading_list);
		// the first row is unchecked again, then scrolled out of sight
		list.performItemClick(list.getChildAt(0), 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		// Scrolling by the list's height moves row 0 out of view, so its view can be reused for
		// another row; its unchecked state must survive that.
		list.scrollListBy(list.getHeight());
		shadowOf(Looper.getMainLooper()).idle();

		activity.findViewById(R.id.downloading_bottom_bar_delete_text).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		List<?> left = dao.getDoinginfo();
		assertEquals(1, left.size());
		// Every row but the unchecked v6005 is deleted.
		assertEquals("v6005", ((DownloadInfo) left.get(0)).getVideoid());
	}

	@Test
	public void finishedRowPlaysOfflineFromTheDecryptedPlaylist() throws Exception {
		queue("v5001");
		waitForDownloads();
		MyDownloadActivity activity = Robolectric.buildActivity(MyDownloadActivity.class).setup().get();
		ListView list = activity.findViewById(R.id.complete_downloaded_list);
		// Each call builds a fresh row, so the text follows the saved position: nothing saved, 30
		// s, or 0 for watched to the end.
		assertEquals("未观看", ((TextView) row(list, 0).findViewById(R.id.complete_item_watch_time)).getText().toString());
		MyUtil.savePreference(app, "v5001", "30");
		assertEquals("剩余01:04未观看",
				((TextView) row(list, 0).findViewById(R.id.complete_item_watch_time)).getText().toString());
		MyUtil.savePreference(app, "v5001", "0");
		assertEquals("已看完", ((TextView) row(list, 0).findViewById(R.id.complete_item_watch_time)).getText().toString());

		list.performItemClick(row(list, 0), 0, 0);

		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(VideoViewPlayingActivity.class.getName(), intent.getComponent().getClassName());
		// vtime -1 marks an offline play, the value the player test records as offline.
		assertEquals("-1", intent.getStringExtra("vtime"));
		File playlist = new File(dir("v5001"), "index.m3u8");
		assertEquals(playlist.getPath(), intent.getData().getPath());
		// Before starting the player, the screen writes the decrypted playlist next to the hidden
		// one, and the intent points at it.
		assertEquals(localPlaylist("v5001"), TestUtil.readFile(playlist));
		assertEquals("v5001", Global.VIDEOID);
	}
}
