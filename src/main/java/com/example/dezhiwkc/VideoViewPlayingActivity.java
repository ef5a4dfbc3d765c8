/*
 * Full-screen player that plays the intent's address in the video view and does its loading work
 * on a background HandlerThread. onResume sends message 0 to the player handler and arms a
 * five-second hide timer. Every path that ends playback, whether completion, error or onPause,
 * calls toIdle, which marks the state idle and wakes a thread waiting on playerLock; the state and
 * the lock are exposed to other threads through getPlayerState and getPlayerLock. Touches outside
 * lock mode feed a gesture detector whose listener is built with this activity, and the static
 * helpers turn drag distance into volume and brightness.
 */
package com.example.dezhiwkc;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.baidu.cyberplayer.core.BVideoView;
import com.example.dezhiwkc.db.Dao;
import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.utils.MyUtil;
import com.umeng.analytics.MobclickAgent;

import unnamed.ControllerToggleListener;
import unnamed.FullscreenClickListener;
import unnamed.NextClickListener;
import unnamed.PlayerHandler;
import unnamed.PlayerState;
import unnamed.PreviousClickListener;
import unnamed.VideoControlHandler;
import unnamed.VideoGestureListener;
import unnamed.VideoHideHandler;

/**
 * 视频播放：播放intent的地址(在线的m3u8，或extra "vtime"为"-1"的本地文件)，从Global.VIDEOID
 * 记下的位置(秒)接着播，离开时记下新的位置；"0"为已看完
 */
public class VideoViewPlayingActivity extends Activity implements MediaPlayer.OnPreparedListener,
		MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
	private String pageName = "videoplaying";
	private BVideoView videoView;
	private MyBMediaController mediaController;
	private View topLayout;
	private View bottomLayout;
	private View fullscreenButton;
	private String videoPath;
	private boolean localFile;
	private int savedPosition;
	/**
	 * Volatile so a write made on the UI thread is seen by readers on other threads, such as the
	 * player handler's thread.
	 */
	private volatile PlayerState playerState = PlayerState.PLAYER_IDLE;
	/**
	 * Monitor that toIdle notifies.
	 */
	private final Object playerLock = new Object();
	private HandlerThread playerThread;
	private Handler playerHandler;
	/**
	 * uiHandler is also handed to the controller as its screen handler; hideHandler gets message 0
	 * five seconds after resume and after each touch ends.
	 */
	private Handler uiHandler = new VideoControlHandler(this);
	private Handler hideHandler = new VideoHideHandler(this);
	private boolean controllerShown = true;
	private GestureDetector gestureDetector;
	private AudioManager audioManager;
	private int maxVolume;
	/** 一次拖动开始时的音量、亮度，-1为未取 */
	private int startVolume = -1;
	private float startBrightness = -1f;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.controllerplaying);

		// The launch intent must carry the address as its data, since getData is used without a
		// null check.
		videoPath = getIntent().getData().toString();
		localFile = "-1".equals(getIntent().getStringExtra("vtime"));
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// Upper bound for the volume clamp in adjustVolume.
		maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		gestureDetector = new GestureDetector(this, new VideoGestureListener(this));

		initViews();

		playerThread = new HandlerThread("player");
		playerThread.start();
		// The player handler runs on the background looper, so its work stays off the UI thread.
		playerHandler = new PlayerHandler(this, playerThread.getLooper());
	}

	private void initViews() {
		videoView = (BVideoView) findViewById(R.id.video_view);
		videoView.setOnPreparedListener(this);
		videoView.setOnCompletionListener(this);
		videoView.setOnErrorListener(this);
		videoView.setOnClickListener(new ControllerToggleListener(this));

		mediaController = (MyBMediaController) findViewById(R.id.controller_holder);
		// The controller's screen messages reach this activity through uiHandler.
		mediaController.setPlayer(this, videoView, findViewById(R.id.video_view_lock_layout), uiHandler);
		topLayout = findViewById(R.id.title_fl);
		bottomLayout = findViewById(R.id.view_holder);
		fullscreenButton = findViewById(R.id.fullscreen_btn);
		fullscreenButton.setOnClickListener(new FullscreenClickListener(this));
		findViewById(R.id.pre_btn).setOnClickListener(new PreviousClickListener(this));
		findViewById(R.id.next_btn).setOnClickListener(new NextClickListener(this));
		((TextView) findViewById(R.id.movie_name)).setText(Global.VIDEONAME);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(this);
		// Message 0 on the player thread starts the playback work; onPause removes any pending
		// one.
		playerHandler.sendEmptyMessage(0);
		hideHandler.sendEmptyMessageDelayed(0, 5000);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(pageName);
		MobclickAgent.onPause(this);
		// Read before stopPlayback so it reflects where the user stopped.
		int position = videoView.getCurrentPosition();
		// 播放中离开时记下位置；看完时已记为"0"
		if (playerState != PlayerState.PLAYER_IDLE && position > 0) {
			// onCompletion has already set the state to idle, so this check keeps its "0" from
			// being overwritten.
			MyUtil.savePreference(this, Global.VIDEOID, String.valueOf(position));
		}
		// 本地文件记为离线观看，启动时上传
		if (localFile && position > 0) {
			// Saved under the current global video id with the position and five empty fields.
			new Dao(this).insertofflineplay(Global.VIDEOID, String.valueOf(position), "", "", "", "", "");
		}
		// Any pending start is dropped and playback is stopped, then toIdle wakes any thread
		// waiting on playerLock.
		playerHandler.removeMessages(0);
		videoView.stopPlayback();
		toIdle();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pending UI and hide messages are dropped so none run against the destroyed screen; quit
		// ends the player looper.
		uiHandler.removeCallbacksAndMessages(null);
		hideHandler.removeCallbacksAndMessages(null);
		playerThread.quit();
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		// Only records that preparation finished.
		playerState = PlayerState.PLAYER_PREPARED;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		MyUtil.savePreference(this, Global.VIDEOID, "0");
		toIdle();
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		toIdle();
		return false;
	}

	/** 回到空闲，等着的播放线程可以接着放 */
	private void toIdle() {
		// The state is set before notifying so a woken waiter sees idle; notify wakes at most one
		// waiter.
		playerState = PlayerState.PLAYER_IDLE;
		synchronized (playerLock) {
			playerLock.notify();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// 锁屏时不响应拖动
		if (MyBMediaController.getOverlayView(mediaController).getVisibility() != View.VISIBLE) {
			gestureDetector.onTouchEvent(ev);
			// Releasing a touch resets both baselines so the next drag starts from the current
			// values, and restarts the five-second hide timer.
			if (ev.getAction() == MotionEvent.ACTION_UP) {
				startVolume = -1;
				startBrightness = -1f;
				hideHandler.removeMessages(0);
				hideHandler.sendEmptyMessageDelayed(0, 5000);
			}
		}
		// super always runs, so buttons still receive taps while locked.
		return super.dispatchTouchEvent(ev);
	}

	/** @param percent 自拖动开始移过的屏高比例，向上为正 */
	public static void adjustVolume(VideoViewPlayingActivity activity, float percent) {
		if (activity.startVolume == -1) {
			activity.startVolume = activity.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		}
		// Baseline plus drag share of the maximum, clamped to the valid range; with maxVolume 15
		// and startVolume 5, percent 0.4 gives 11, 0.5 gives 7.5 truncated to 7 for 12, and -0.5
		// gives -2 clamped to 0.
		int index = Math.max(0, Math.min(activity.maxVolume, activity.startVolume + (int) (percent * activity.maxVolume)));
		activity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
	}

	/** @param percent 自拖动开始移过的屏高比例，向上为正 */
	public static void adjustBrightness(VideoViewPlayingActivity activity, float percent) {
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		if (activity.startBrightness < 0) {
			// 未设过亮度时为负，从中间开始调
			activity.startBrightness = lp.screenBrightness < 0 ? 0.5f : lp.screenBrightness;
		}
		// Clamped to the range 0.01 to 1, so the value stays positive; from 0.5, percent 0.7 gives
		// 1.2 clamped to 1, and -0.6 gives -0.1 raised to 0.01.
		lp.screenBrightness = Math.max(0.01f, Math.min(1f, activity.startBrightness + percent));
		activity.getWindow().setAttributes(lp);
	}

	/**
	 * These static accessors let helper classes built with this activity, such as the player
	 * handler and the click listeners, reach its state, lock and views.
	 */
	public static PlayerState getPlayerState(VideoViewPlayingActivity activity) {
		return activity.playerState;
	}

	public static void setPlayerState(VideoViewPlayingActivity activity, PlayerState state) {
		activity.playerState = state;
	}

	public static Object getPlayerLock(VideoViewPlayingActivity activity) {
		return activity.playerLock;
	}

	public static BVideoView getVideoView(VideoViewPlayingActivity activity) {
		return activity.videoView;
	}

	public static String getVideoPath(VideoViewPlayingActivity activity) {
		return activity.videoPath;
	}

	public static int getSavedPosition(VideoViewPlayingActivity activity) {
		return activity.savedPosition;
	}

	public static void setSavedPosition(VideoViewPlayingActivity activity, int position) {
		activity.savedPosition = position;
	}

	public static MyBMediaController getMediaController(VideoViewPlayingActivity activity) {
		return activity.mediaController;
	}

	public static View getTopLayout(VideoViewPlayingActivity activity) {
		return activity.topLayout;
	}

	public static View getBottomLayout(VideoViewPlayingActivity activity) {
		return activity.bottomLayout;
	}

	public static View getFullscreenButton(VideoViewPlayingActivity activity) {
		return activity.fullscreenButton;
	}

	public static Handler getUiHandler(VideoViewPlayingActivity activity) {
		return activity.uiHandler;
	}

	public static boolean isControllerShown(VideoViewPlayingActivity activity) {
		return activity.controllerShown;
	}

	public static void setControllerShown(VideoViewPlayingActivity activity, boolean shown) {
		activity.controllerShown = shown;
	}
}
