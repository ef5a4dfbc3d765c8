// Stand-in for Mob's UIHandler (ShareSDK tools; no registry serves it): hands a message to a callback on the main thread.
package com.mob.tools.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class UIHandler {
	/** Queues msg on the main looper; there callback.handleMessage(msg) gets it. */
	public static boolean sendMessage(Message msg, Handler.Callback callback) {
		return new Handler(Looper.getMainLooper(), callback).sendMessage(msg);
	}
}
