/*
 * Tests the QR scanner screen. The first test drives the camera preview by hand: it fires the
 * surface callbacks, reaches the camera through the private cameraManager field, and feeds
 * synthetic NV21 frames until the decoded link comes back as the result and a beep starts. The
 * second test checks that the back button cancels. closeScreen runs the rest of the lifecycle
 * after each test.
 */
package com.example.dezhiwkc.zxing.android;

import static com.example.dezhiwkc.Waiter.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.example.dezhiwkc.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {
	private static final String LINK = "http://www.courses.example/course.html?id=5001";
	private ActivityController<CaptureActivity> controller;

	@After
	public void closeScreen() {
		// onPause stops the inactivity timer and the camera, as the device runs it after finish()
		if (controller != null) {
			controller.pause().stop().destroy();
		}
	}

	/** A camera preview frame (NV21): the QR code of the text on white, or white only. */
	private static byte[] frame(String text, int width, int height) throws Exception {
		// NV21 holds width × height luma bytes plus half as many chroma bytes. For example,
		// 640×480 gives 307,200 + 153,600 = 460,800.
		byte[] frame = new byte[width * height * 3 / 2];
		Arrays.fill(frame, 0, width * height, (byte) 255);
		// Luma 255 is white, and chroma 128 carries no colour.
		Arrays.fill(frame, width * height, frame.length, (byte) 128);
		if (text != null) {
			BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
			for (int y = 0; y < code.getHeight(); y++) {
				for (int x = 0; x < code.getWidth(); x++) {
					if (code.get(x, y)) {
						// Dark modules are copied with the code's top-left corner at (200, 100);
						// the 240×240 code needs a preview at least 440 wide and 340 high.
						frame[(y + 100) * width + x + 200] = 0;
					}
				}
			}
		}
		return frame;
	}

	@Test
	public void aQrCodeInThePreviewIsDecodedAndItsLinkHandedBack() throws Exception {
		ShadowMediaPlayer[] beep = new ShadowMediaPlayer[1];
		// The beep has a 150 ms duration, and the create listener keeps the player's shadow in a
		// one-slot array because a lambda can only capture effectively final variables.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(150, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> beep[0] = shadow);
		controller = Robolectric.buildActivity(CaptureActivity.class).setup();
		CaptureActivity activity = controller.get();
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) activity.findViewById(R.id.preview_view))
				.getFakeSurfaceHolder();
		// The callbacks are iterated over a copy, so a callback that changes the list cannot break
		// the loop.
		for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
			callback.surfaceCreated(holder);
		}
		Camera camera = ReflectionHelpers.getField(ReflectionHelpers.getField(activity, "cameraManager"), "camera");
		Camera.Size size = camera.getParameters().getPreviewSize();

		// a frame without a code, then the camera keeps sending frames with one
		shadowOf(camera).invokePreviewCallback(frame(null, size.width, size.height));
		byte[] qr = frame(LINK, size.width, size.height);
		// Each poll sends the frame again, so decoding gets a frame whenever it is ready; the loop
		// stops once the activity finishes.
		waitFor(() -> {
			shadowOf(camera).invokePreviewCallback(qr);
			return activity.isFinishing();
		});
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals(LINK, shadowOf(activity).getResultIntent().getStringExtra("result"));
		assertEquals(R.raw.beep, beep[0].getSourceResId());
		// The beep player was created from R.raw.beep and started.
		assertEquals(ShadowMediaPlayer.State.STARTED, beep[0].getState());
	}

	@Test
	public void backButtonClosesTheScreen() {
		controller = Robolectric.buildActivity(CaptureActivity.class).setup();
		CaptureActivity activity = controller.get();
		activity.findViewById(R.id.back).performClick();
		assertTrue(activity.isFinishing());
		// Back finishes the screen with RESULT_CANCELED and no result intent is checked.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
	}
}
