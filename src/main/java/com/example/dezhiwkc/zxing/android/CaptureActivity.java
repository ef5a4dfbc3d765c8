package com.example.dezhiwkc.zxing.android;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.example.dezhiwkc.R;
import com.example.dezhiwkc.utils.P;
import com.example.dezhiwkc.utils.TispToastFactory;
import com.example.dezhiwkc.zxing.camera.CameraManager;
import com.google.zxing.Result;

import unnamed.BeepCompletionListener;
import unnamed.CaptureFinishClickListener;
import unnamed.RestartPreviewTask;

/**
 * 扫一扫界面：相机预览，在后台解码二维码，把解出的文字交回打开它的界面（extra "result"）
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback {

	private CameraManager cameraManager;
	private CaptureActivityHandler handler;
	private InactivityTimer inactivityTimer;
	private MediaPlayer mediaPlayer;
	private boolean hasSurface;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.capture);
		findViewById(R.id.back).setOnClickListener(new CaptureFinishClickListener(this));
		inactivityTimer = new InactivityTimer(this);
		// MediaPlayer.create returns null if the sound cannot be prepared, so every use checks for
		// null.
		mediaPlayer = MediaPlayer.create(this, R.raw.beep);
		if (mediaPlayer != null) {
			mediaPlayer.setOnCompletionListener(new BeepCompletionListener(this));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A new manager is made on each resume; the previous camera was released in onPause.
		cameraManager = new CameraManager(getApplication());
		SurfaceHolder surfaceHolder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();
		// hasSurface stays true while the surface lives, and surfaceCreated will not fire again in
		// that case.
		if (hasSurface) {
			initCamera(surfaceHolder);
		} else {
			// the camera opens once the surface exists
			surfaceHolder.addCallback(this);
		}
		inactivityTimer.onActivity();
	}

	@Override
	protected void onPause() {
		// The decode thread is stopped before the camera is released, so no frame request reaches
		// a released camera.
		if (handler != null) {
			handler.quitSynchronously();
			handler = null;
		}
		cameraManager.closeDriver();
		// The callback is removed only while the activity is still waiting for the surface.
		if (!hasSurface) {
			((SurfaceView) findViewById(R.id.preview_view)).getHolder().removeCallback(this);
		}
		inactivityTimer.cancel();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Released here rather than in onPause, because onCreate makes it only once.
		if (mediaPlayer != null) {
			mediaPlayer.release();
		}
		super.onDestroy();
	}

	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			cameraManager.openDriver(surfaceHolder);
			// The handler is null after each onPause, so every resume builds a new one and starts
			// decoding.
			if (handler == null) {
				handler = new CaptureActivityHandler(this, cameraManager);
			}
		} catch (Exception e) {
			P.systemOut("打开相机失败--->" + e);
			TispToastFactory.getToast(this, "无法打开相机").show();
			finish();
		}
	}

	/**
	 * 解码成功：提示音，把文字交回打开扫一扫的界面
	 */
	public void handleDecode(Result result) {
		inactivityTimer.onActivity();
		if (mediaPlayer != null) {
			mediaPlayer.start();
		}
		String text = result.getText();
		P.systemOut("扫描结果--->" + text);
		// Scanning restarts after 1 s. handler is not null here, because decode results arrive
		// through it.
		if (TextUtils.isEmpty(text)) {
			TispToastFactory.getToast(this, "扫描失败").show();
			handler.postDelayed(new RestartPreviewTask(this), 1000L);
			return;
		}
		Intent intent = new Intent();
		intent.putExtra("result", text);
		// The caller reads the text from extra "result" with RESULT_OK; a back press leaves the
		// result unset.
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Guards against a repeated callback opening the camera twice.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;
	}

	public static CaptureActivityHandler getCaptureHandler(CaptureActivity activity) {
		return activity.handler;
	}
}
