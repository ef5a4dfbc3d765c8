// Stand-in for the Umeng analytics SDK (no registry serves it): no-op analytics, nothing is recorded or sent.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
	public static void openActivityDurationTrack(boolean track) {
	}

	public static void onPageStart(String page) {
	}

	public static void onPageEnd(String page) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onEvent(Context context, String eventId) {
	}

	public static void onProfileSignIn(String userId) {
	}
}
