// Stand-in for ShareSDK's Platform (Mob; no registry serves it): asking for the user answers that the user
// cancelled, unless a test set a user through ShareSDK.setTestUser.
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {
	public static final int ACTION_USER_INFOR = 1;
	public static final int ACTION_SHARE = 2;

	private final String name;
	private final PlatformDb db = new PlatformDb();
	private PlatformActionListener listener;
	private String testUserId;
	private String testUserName;
	private HashMap<String, Object> testUserInfo;

	Platform(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public PlatformDb getDb() {
		return db;
	}

	/** Whether a user is signed in here. */
	public synchronized boolean isValid() {
		return db.userId != null;
	}

	/** Signs the user out. */
	public synchronized void removeAccount() {
		db.userId = null;
		db.userName = null;
	}

	public void SSOSetting(boolean disabled) {
		// there is no client app to sign in through, so the choice changes nothing
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	/** Asks the user to sign in and answers the listener: onComplete with the test's user, else onCancel. */
	public void showUser(String account) {
		HashMap<String, Object> info = null;
		synchronized (this) {
			if (testUserId != null) {
				db.userId = testUserId;
				db.userName = testUserName;
				info = new HashMap<String, Object>();
				if (testUserInfo != null) {
					info.putAll(testUserInfo);
				}
			}
		}
		if (listener == null) {
			return;
		}
		if (info != null) {
			listener.onComplete(this, ACTION_USER_INFOR, info);
		} else {
			listener.onCancel(this, ACTION_USER_INFOR);
		}
	}

	synchronized void setTestUser(String userId, String userName, HashMap<String, Object> userInfo) {
		testUserId = userId;
		testUserName = userName;
		testUserInfo = userInfo;
	}
}
