// Stand-in for ShareSDK (Mob; no registry serves it): hands out the platforms; nobody signs in unless a test says so.
package cn.sharesdk.framework;

import java.util.HashMap;

import android.content.Context;

public class ShareSDK {
	private static final HashMap<String, Platform> platforms = new HashMap<String, Platform>();

	public static void initSDK(Context context) {
		// nothing to set up: the stand-in talks to no server
	}

	/** The one platform object of that name, made on first use. */
	public static synchronized Platform getPlatform(String name) {
		Platform platform = platforms.get(name);
		if (platform == null) {
			platform = new Platform(name);
			platforms.put(name, platform);
		}
		return platform;
	}

	/**
	 * Test hook: from now on, asking platformName for the user (Platform.showUser) signs in this
	 * user: the platform's PlatformDb gets userId and userName and the listener's onComplete gets
	 * userInfo (e.g. "unionid" for Wechat). A null userId goes back to the default, where the user
	 * cancels (onCancel).
	 */
	public static void setTestUser(String platformName, String userId, String userName, HashMap<String, Object> userInfo) {
		getPlatform(platformName).setTestUser(userId, userName, userInfo);
	}
}
