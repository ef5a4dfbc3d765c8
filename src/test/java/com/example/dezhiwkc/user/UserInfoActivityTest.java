/*
 * Tests the profile screen and the screens it opens, nickname change and avatar clipping, against
 * an in-process BackendServer with one logged-in user. Server results are polled with waitFor.
 * Results between separately built activities are handed back by hand with receiveResult. The
 * avatar tests write a real 400×300 JPEG with ImageIO and serve its path through the Album content
 * provider, which is registered under the MediaStore authority so the app's gallery query finds
 * it.
 */
package com.example.dezhiwkc.user;

import static com.example.dezhiwkc.Waiter.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.dezhiwkc.R;
import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.login.LoginActivity;
import com.example.dezhiwkc.user.clipimage.ClipImageActivity;
import com.example.dezhiwkc.user.clipimage.ClipZoomImageView;
import com.example.dezhiwkc.utils.FileCache;
import com.example.dezhiwkc.utils.MyUtil;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
	private BackendServer server;
	private BackendServer.User user;
	private UserInfoActivity activity;

	@Before
	public void setUp() throws Exception {
		server = BackendServer.start();
		user = server.addUser("13800000001", "123456");
		Global.PHPSESSID = server.login(user);
		Global.UserID = user.id;
		activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
		// The preference is saved after the activity is built. Under key "1040" it holds the grade
		// label that the grade test expects to see after choosing option 1040.
		MyUtil.savePreference(activity, "1040", "高一");
	}

	@After
	public void tearDown() {
		Global.PHPSESSID = "";
		Global.UserID = "";
		server.stop();
	}

	@Test
	public void gradeChosenFromTheMenuIsSavedOnTheServer() {
		activity.findViewById(R.id.grade_layout).performClick();
		// Clicking the grade row shows the menu inside the same screen.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.menu_grade_layout).getVisibility());
		activity.findViewById(R.id.option_1040_layout).performClick();
		waitFor(() -> "修改年级成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("1040", user.grade);
		assertEquals("高一", ((TextView) activity.findViewById(R.id.usergrade_text)).getText().toString());
		assertEquals("1040", MyUtil.getPreference(activity, "grade"));
	}

	@Test
	public void gradeChosenWithTheNetworkDownSaysSo() {
		// With the server stopped first, the grade request fails and shows the network error
		// toast. The user's grade stays at its initial "1037".
		server.stop();
		activity.findViewById(R.id.grade_layout).performClick();
		activity.findViewById(R.id.option_1040_layout).performClick();
		waitFor(() -> "网络连接失败,请检查网络".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("1037", user.grade);
	}

	@Test
	public void nicknameChangedOnItsScreenIsSavedAndShown() {
		UserCenterActivity centre = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
		centre.findViewById(R.id.rl_usercenter_head).performClick();
		// The centre opens the profile for a result; this intent is kept so that the profile's
		// result can be handed back to the centre later.
		Intent profile = shadowOf(centre).getNextStartedActivityForResult().intent;
		activity.findViewById(R.id.nickname_layout).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		ChangeNameActivity changeName = Robolectric.buildActivity(ChangeNameActivity.class, intent).setup().get();
		((EditText) changeName.findViewById(R.id.change_nickname_id)).setText("小明");
		changeName.findViewById(R.id.setting_save_id).performClick();
		// The save runs in the background, so the test waits until the nickname screen finishes.
		waitFor(changeName::isFinishing);
		assertEquals("小明", user.nickname);
		assertEquals(Activity.RESULT_OK, shadowOf(changeName).getResultCode());
		// Hands RESULT_OK back to the profile as if the nickname screen had returned, and the
		// profile then shows the new name.
		shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null);
		assertEquals("小明", ((TextView) activity.findViewById(R.id.nickname_text)).getText().toString());
		// Forwards the profile's own result code to the centre, which then shows the new name too.
		shadowOf(centre).receiveResult(profile, shadowOf(activity).getResultCode(), null);
		assertEquals("小明", ((TextView) centre.findViewById(R.id.tv_usercenter_name)).getText().toString());
	}

	@Test
	public void nicknameSavedAfterTheSessionTimedOutLeadsToLogin() {
		// The server does not know this session id, so it answers as for a timed-out login.
		Global.PHPSESSID = "expired";
		ChangeNameActivity changeName = Robolectric.buildActivity(ChangeNameActivity.class).setup().get();
		((EditText) changeName.findViewById(R.id.change_nickname_id)).setText("小明");
		changeName.findViewById(R.id.setting_save_id).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("登录超时", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling runs the work posted by the button, which starts the login screen; the nickname
		// on the server stays empty.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(LoginActivity.class.getName(), shadowOf(changeName).getNextStartedActivity().getComponent().getClassName());
		assertEquals("", user.nickname);
	}

	@Test
	public void pickedPictureIsClippedSquareAndUploadedAsTheAvatar() throws Exception {
		File picture = new File(activity.getCacheDir(), "picked.jpg");
		// A new TYPE_INT_RGB image is all zeros, so this writes a black 400×300 JPEG.
		ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "jpg", picture);

		activity.findViewById(R.id.photo_layout).performClick();
		assertTrue(activity.popupWindow.isShowing());
		activity.popupWindow.getContentView().findViewById(R.id.user_info_popupwindow_photo).performClick();
		Intent pick = shadowOf(activity).getNextStartedActivity();
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
		// Album must know the file before it is registered; it answers every query with that
		// file's path.
		Album.picture = picture;
		Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
		// The picked URI carries id 7, which Album returns as the row's _ID.
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 7)));

		Intent clip = shadowOf(activity).getNextStartedActivity();
		assertEquals(ClipImageActivity.class.getName(), clip.getComponent().getClassName());
		ClipImageActivity clipActivity = Robolectric.buildActivity(ClipImageActivity.class, clip).setup().visible().get();
		// Pressing OK writes the clipped square and sets RESULT_OK on the clip screen.
		clipActivity.findViewById(R.id.okBtn).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(clipActivity).getResultCode());
		// The clipped file's path is FileCache's directory string with clip_temp.jpg appended by
		// plain concatenation.
		File clipped = new File(new FileCache(activity).getCacheDir() + "clip_temp.jpg");
		BitmapFactory.Options size = new BitmapFactory.Options();
		// Decoding only the bounds reads the width and height without building a bitmap.
		size.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(clipped.getPath(), size);
		// the 400x300 picture fills the square with its height: the middle 300x300 is kept
		assertEquals(300, size.outWidth);
		assertEquals(300, size.outHeight);

		shadowOf(activity).receiveResult(clip, Activity.RESULT_OK, null);
		waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
		// The uploaded avatar bytes on the server match the clipped file exactly, and the saved
		// avatar preference is a file URI to it.
		assertArrayEquals(Files.readAllBytes(clipped.toPath()), user.avatar);
		assertEquals("file:///" + clipped.getPath(), MyUtil.getPreference(activity, "mAvatar"));
	}

	/** The album as MediaStore answers for a picture: its row of id, name and file path. */
	public static class Album extends ContentProvider {
		/**
		 * Static because Robolectric creates the provider instance itself; the test sets the file
		 * before registration.
		 */
		static File picture;

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Returns one row: the id parsed from the URI's last segment (7 in the test), the file
			// name, and its path in the DATA column.
			String[] columns = { MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA };
			MatrixCursor cursor = new MatrixCursor(columns);
			cursor.addRow(new Object[] { ContentUris.parseId(uri), picture.getName(), picture.getPath() });
			return cursor;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return "image/jpeg";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void doubleTapZoomsInSoTheSquareKeepsLessOfThePicture() throws Exception {
		File picture = new File(activity.getCacheDir(), "picked.jpg");
		ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "jpg", picture);
		// Opens the clip screen directly for the picture, with 3 passed as its last argument.
		ClipImageActivity.startActivity(activity, picture.getPath(), 3);
		ClipImageActivity clipActivity = Robolectric.buildActivity(ClipImageActivity.class,
				shadowOf(activity).getNextStartedActivity()).setup().visible().get();
		ClipZoomImageView view = (ClipZoomImageView) clipActivity.findViewById(R.id.clipImageLayout);
		// The scale after the picture is fitted; here the clip width is 300, the picture's height.
		float fitScale = view.getScale();
		assertEquals(300, view.clip().getWidth());
		float x = view.getWidth() / 2f;
		float y = view.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		// Two taps at the view centre, each 40 ms long and starting 80 ms apart, make one double
		// tap.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t + 80, t + 80, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t + 80, t + 120, MotionEvent.ACTION_UP, x, y, 0));
		// Advancing the main looper by 2 seconds lets the zoom animation finish.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(ClipZoomImageView.getMidScale(), view.getScale(), 0.001f);
		// Zooming from fitScale to the mid scale shrinks the kept side by fitScale / midScale. For
		// example, a mid scale twice the fit scale keeps 150 of the 300 rows.
		assertEquals(Math.round(300 * fitScale / ClipZoomImageView.getMidScale()), view.clip().getHeight());
	}
}
