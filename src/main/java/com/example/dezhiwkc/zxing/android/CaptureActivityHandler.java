package com.example.dezhiwkc.zxing.android;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.example.dezhiwkc.R;
import com.example.dezhiwkc.zxing.camera.CameraManager;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import unnamed.PreviewState;

/**
 * 扫描界面的消息处理：预览帧在解码线程里解码，解出后交给界面
 */
public final class CaptureActivityHandler extends Handler {
	private final CaptureActivity activity;
	private final CameraManager cameraManager;
	private final HandlerThread decodeThread;
	private final Handler decodeHandler;
	private PreviewState state;

	/**
	 * Created on the calling thread, whose looper runs handleMessage; decoding runs on the
	 * "decode" thread.
	 */
	public CaptureActivityHandler(CaptureActivity activity, CameraManager cameraManager) {
		this.activity = activity;
		this.cameraManager = cameraManager;
		decodeThread = new HandlerThread("decode");
		decodeThread.start();
		decodeHandler = new DecodeHandler(this, decodeThread.getLooper());
		// SUCCESS first, because restartPreviewAndDecode only requests a frame from that state.
		state = PreviewState.SUCCESS;
		// Preview must be running first; requestPreviewFrame does nothing otherwise.
		cameraManager.startPreview();
		restartPreviewAndDecode();
	}

	@Override
	public void handleMessage(Message message) {
		if (message.what == R.id.decode_succeeded) {
			state = PreviewState.SUCCESS;
			activity.handleDecode((Result) message.obj);
		} else if (message.what == R.id.decode_failed) {
			// nothing found in this frame: decode the next one
			state = PreviewState.PREVIEW;
			// Each miss asks for exactly one more frame, which keeps the loop going.
			cameraManager.requestPreviewFrame(decodeHandler, R.id.decode);
		}
	}

	public void quitSynchronously() {
		// DONE makes later restartPreviewAndDecode calls do nothing.
		state = PreviewState.DONE;
		cameraManager.stopPreview();
		// Waits at most 500 ms for the thread; a timeout or interrupt does not stop the shutdown.
		decodeThread.quit();
		try {
			decodeThread.join(500L);
		} catch (InterruptedException e) {
			// continue
		}
		// Drops results the decode thread posted before it stopped, so handleDecode is not called
		// after pause.
		removeMessages(R.id.decode_succeeded);
		removeMessages(R.id.decode_failed);
	}

	public void restartPreviewAndDecode() {
		if (state == PreviewState.SUCCESS) {
			state = PreviewState.PREVIEW;
			cameraManager.requestPreviewFrame(decodeHandler, R.id.decode);
		}
	}

	/**
	 * Decodes a preview frame (its luminance plane comes first) on the decode thread.
	 */
	private static final class DecodeHandler extends Handler {
		private final Handler captureHandler;
		private final QRCodeReader reader = new QRCodeReader();

		DecodeHandler(Handler captureHandler, Looper looper) {
			super(looper);
			this.captureHandler = captureHandler;
		}

		@Override
		public void handleMessage(Message message) {
			int width = message.arg1;
			int height = message.arg2;
			// The crop is the whole frame: for example, 640x480 reads the first 307,200 bytes.
			PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource((byte[]) message.obj, width, height, 0, 0,
					width, height, false);
			try {
				Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
				Message.obtain(captureHandler, R.id.decode_succeeded, result).sendToTarget();
			} catch (ReaderException e) {
				Message.obtain(captureHandler, R.id.decode_failed).sendToTarget();
			} finally {
				// Clears reader state between frames.
				reader.reset();
			}
		}
	}
}
