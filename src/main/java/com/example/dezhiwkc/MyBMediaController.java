/*
 * Overlay layer for the player, with a title bar holding back and a clock, a lock control and a
 * play/pause button. setPlayer must run before show, hide or any click, because it stores the
 * activity, the video view, the lock layer and the screen handler, looks up the child views and
 * starts the clock thread; until then those fields are null.
 */
package com.example.dezhiwkc;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.cyberplayer.core.BVideoView;

import unnamed.ClockHandler;
import unnamed.FinishClickListener;
import unnamed.LockClickListener;
import unnamed.TimeTickThread;

/**
 * 播放器的控制层：标题栏(返回、片名、时钟)、锁屏、播放/暂停
 */
public class MyBMediaController extends RelativeLayout implements View.OnClickListener {
	/** 已切到全屏 */
	public boolean fullscreen = false;
	/** 控制层显示中；锁屏时为false */
	public boolean controlsShowing = true;
	private Activity activity;
	private BVideoView videoView;
	private View topLayout;
	/** 锁屏后盖住画面的一层 */
	private View overlayView;
	/** 播放界面的handler：101隐藏底栏，200锁定横屏方向 */
	private Handler screenHandler;
	private TextView timeView;
	/**
	 * Set and read only through the static accessors.
	 */
	private String timeString;
	private Handler clockHandler;
	private Button playButton;

	public MyBMediaController(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 接上播放界面、视频、锁屏层和界面的handler，开始走时钟
	 */
	public void setPlayer(Activity activity, BVideoView videoView, View overlayView, Handler screenHandler) {
		this.activity = activity;
		this.videoView = videoView;
		this.overlayView = overlayView;
		this.screenHandler = screenHandler;
		topLayout = findViewById(R.id.title_fl);
		timeView = (TextView) findViewById(R.id.movie_time);
		// The play button is looked up in the activity's layout, not inside this view.
		playButton = (Button) activity.findViewById(R.id.playback);
		playButton.setOnClickListener(this);
		findViewById(R.id.back).setOnClickListener(new FinishClickListener(this));
		findViewById(R.id.lock_btn).setOnClickListener(new LockClickListener(this));
		// Unlock sits on the overlay layer, so it stays reachable while the controls are hidden.
		overlayView.findViewById(R.id.unlock_btn).setOnClickListener(this);

		clockHandler = new ClockHandler(this);
		TimeTickThread timeTickThread = new TimeTickThread(this);
		// A daemon thread does not keep the runtime alive when other threads end.
		timeTickThread.setDaemon(true);
		timeTickThread.start();
	}

	public void show() {
		setVisibility(View.VISIBLE);
		// The title bar is set visible explicitly, since hide changes only this view's own
		// visibility.
		topLayout.setVisibility(View.VISIBLE);
		controlsShowing = true;
	}

	public void hide() {
		setVisibility(View.GONE);
		controlsShowing = false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.playback:
			// Toggles on the view's real playing state, so the label always names the next action.
			if (videoView.isPlaying()) {
				videoView.pause();
				playButton.setText("播放");
			} else {
				videoView.start();
				playButton.setText("暂停");
			}
			break;
		case R.id.unlock_btn:
			// 解锁：去掉遮挡层，恢复随传感器横屏
			overlayView.setVisibility(View.GONE);
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
			show();
			break;
		}
	}

	public static Activity getActivity(MyBMediaController controller) {
		return controller.activity;
	}

	public static TextView getTimeView(MyBMediaController controller) {
		return controller.timeView;
	}

	public static String getTimeString(MyBMediaController controller) {
		return controller.timeString;
	}

	public static void setTimeString(MyBMediaController controller, String timeString) {
		controller.timeString = timeString;
	}

	public static Handler getClockHandler(MyBMediaController controller) {
		return controller.clockHandler;
	}

	public static View getOverlayView(MyBMediaController controller) {
		return controller.overlayView;
	}

	public static Handler getScreenHandler(MyBMediaController controller) {
		return controller.screenHandler;
	}
}
