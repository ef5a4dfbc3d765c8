// Stand-in for the Alipay SDK's LogUtils (no registry serves it).
package com.alipay.android.app.util;

public class LogUtils {
	public static void printExceptionStackTrace(Exception e) {
		e.printStackTrace();
	}
}
