/*
 * Sets up the scan screen: onCreate inflates the scan layout, then initView sets the top title and
 * calls initCamera, which builds a CameraManager from the application context. The class
 * implements SurfaceHolder.Callback, so it can receive a surface holder's lifecycle events.
 */
package com.example.dezhiwkc;

import android.app.Activity;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.widget.TextView;

import com.example.dezhiwkc.zxing.camera.CameraManager;

public class ScanZxingActivity extends Activity implements
		SurfaceHolder.Callback {

	/**
	 * Must run after setContentView, because findViewById looks for the title view in the layout
	 * that call inflated.
	 */
	private void initView() {
		TextView topTitleContextTextView = (TextView) findViewById(R.id.TvTopTitleContext);
		topTitleContextTextView.setText("扫一扫");
		initCamera();
	}

	private void initCamera() {
		CameraManager cameraManager = new CameraManager(getApplication());

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scan_zxing_activity);
		initView();

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {

	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {

	}

}
