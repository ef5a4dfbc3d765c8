package com.example.dezhiwkc.utils;

/**
 * 调试输出
 */
public class P {

	/**
	 * Android routes System.out to logcat under the tag System.out.
	 */
	public static void systemOut(String text) {
		System.out.println(text);
	}
}
