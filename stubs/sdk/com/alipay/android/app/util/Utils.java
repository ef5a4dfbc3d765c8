// Stand-in for the Alipay SDK's Utils (no registry serves it).
package com.alipay.android.app.util;

public class Utils {
	/** Whether url is a web address (http or https). */
	public static boolean isVerifyURL(String url) {
		return url != null && (url.startsWith("http://") || url.startsWith("https://"));
	}
}
