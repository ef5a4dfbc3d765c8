package com.example.dezhiwkc.zxing.android;

import android.app.Activity;
import android.os.AsyncTask;

import unnamed.InactivityTask;

/**
 * Finishes the activity after five minutes without a scan.
 */
public final class InactivityTimer {
	private static final String TAG = InactivityTimer.class.getSimpleName();
	private final Activity activity;
	private InactivityTask inactivityTask;

	public InactivityTimer(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Starts the five minutes again.
	 */
	public synchronized void onActivity() {
		// Cancels the previous countdown first, so only one task is ever pending.
		cancel();
		inactivityTask = new InactivityTask(this);
		// its own thread: the task sleeps, and must not hold up the app's requests
		inactivityTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	public synchronized void cancel() {
		if (inactivityTask != null) {
			// true interrupts the task's thread, which cuts its sleep short.
			inactivityTask.cancel(true);
			inactivityTask = null;
		}
	}

	public static String getTag() {
		return TAG;
	}

	public static Activity getActivity(InactivityTimer timer) {
		return timer.activity;
	}
}
