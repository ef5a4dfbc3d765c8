// Stand-in for ShareSDK's older m.framework UIHandler (Mob; no registry serves it): compile-only, the app never
// sends through it (it uses com.mob.tools.utils.UIHandler).
package m.framework.utils;

import android.os.Message;

public class UIHandler {
	/** Handles a message that reached the main thread. */
	public static void a(Message msg) {
		throw new UnsupportedOperationException("m.framework UIHandler is not available");
	}
}
