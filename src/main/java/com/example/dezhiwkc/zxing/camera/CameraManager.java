package com.example.dezhiwkc.zxing.camera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * 相机：打开相机，在界面上预览，把预览帧交给解码
 */
public final class CameraManager implements Camera.PreviewCallback {
	private Camera camera;
	private boolean previewing;
	private Handler previewHandler;
	private int previewMessage;

	public CameraManager(Context context) {
	}

	/**
	 * Opens the camera and shows its preview on the holder's surface.
	 */
	public synchronized void openDriver(SurfaceHolder holder) throws IOException {
		// Reuses an open camera; only the display surface changes.
		if (camera == null) {
			camera = Camera.open();
		}
		camera.setPreviewDisplay(holder);
	}

	public synchronized void closeDriver() {
		if (camera != null) {
			camera.release();
			camera = null;
		}
	}

	public synchronized void startPreview() {
		if (camera != null && !previewing) {
			camera.startPreview();
			previewing = true;
		}
	}

	public synchronized void stopPreview() {
		if (camera != null && previewing) {
			camera.stopPreview();
			// Drops any pending frame request along with the preview.
			previewHandler = null;
			previewing = false;
		}
	}

	/**
	 * The next preview frame goes to the handler as message what, with the frame's width and
	 * height in arg1 and arg2.
	 */
	public synchronized void requestPreviewFrame(Handler handler, int what) {
		if (camera != null && previewing) {
			previewHandler = handler;
			previewMessage = what;
			// One-shot: each request delivers at most one frame.
			camera.setOneShotPreviewCallback(this);
		}
	}

	@Override
	public synchronized void onPreviewFrame(byte[] data, Camera camera) {
		// Frames that arrive after stopPreview or without a request are discarded.
		if (previewHandler != null) {
			Camera.Size size = camera.getParameters().getPreviewSize();
			previewHandler.obtainMessage(previewMessage, size.width, size.height, data).sendToTarget();
			// Cleared so one request gives exactly one message.
			previewHandler = null;
		}
	}
}
