// Stand-in for ShareSDK's OnekeyShare (Mob; no registry serves it): posts nothing anywhere; show() answers
// that the user cancelled, unless a test called setTestShareCompletes(true).
package cn.sharesdk.onekeyshare;

import java.util.HashMap;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {
	private static volatile boolean testShareCompletes;

	private String platform;
	private PlatformActionListener callback;

	/** Test hook: true makes every share complete (onComplete), false (the default) cancels it (onCancel). */
	public static void setTestShareCompletes(boolean completes) {
		testShareCompletes = completes;
	}

	// The share's look and content: the stand-in shows and posts nothing, so they are not kept.
	public void disableSSOWhenAuthorize() {
	}

	public void setSilent(boolean silent) {
	}

	public void setDialogMode() {
	}

	public void setTitle(String title) {
	}

	public void setTitleUrl(String titleUrl) {
	}

	public void setText(String text) {
	}

	public void setImageUrl(String imageUrl) {
	}

	public void setUrl(String url) {
	}

	public void setSite(String site) {
	}

	public void setSiteUrl(String siteUrl) {
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public void setCallback(PlatformActionListener callback) {
		this.callback = callback;
	}

	/** Answers the callback; the platform is null when none was set (the user would pick one). */
	public void show(Context context) {
		if (callback == null) {
			return;
		}
		Platform target = platform == null ? null : ShareSDK.getPlatform(platform);
		if (testShareCompletes) {
			callback.onComplete(target, Platform.ACTION_SHARE, new HashMap<String, Object>());
		} else {
			callback.onCancel(target, Platform.ACTION_SHARE);
		}
	}
}
