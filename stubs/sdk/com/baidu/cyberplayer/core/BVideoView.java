// Stand-in for the Baidu cyberplayer SDK's BVideoView (no registry serves it): android.widget.VideoView with
// positions in seconds; it may be driven from the player's worker thread, so calls made off the main thread
// run on the main thread in the order made.
package com.baidu.cyberplayer.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.VideoView;

public class BVideoView extends VideoView {
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public BVideoView(Context context) {
		super(context);
	}

	public BVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setVideoPath(final String path) {
		onMain(new Runnable() {
			public void run() {
				BVideoView.super.setVideoPath(path);
			}
		});
	}

	/** @param sec position in seconds */
	@Override
	public void seekTo(final int sec) {
		onMain(new Runnable() {
			public void run() {
				BVideoView.super.seekTo(sec * 1000);
			}
		});
	}

	@Override
	public void start() {
		onMain(new Runnable() {
			public void run() {
				BVideoView.super.start();
			}
		});
	}

	/** @return position in seconds */
	@Override
	public int getCurrentPosition() {
		return super.getCurrentPosition() / 1000;
	}

	/** @return length in seconds */
	@Override
	public int getDuration() {
		return super.getDuration() / 1000;
	}

	/** The SDK draws the buffering percentage over the picture; the stand-in draws none. */
	public void showCacheInfo(boolean show) {
	}

	private void onMain(Runnable r) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			r.run();
		} else {
			mainHandler.post(r);
		}
	}
}
