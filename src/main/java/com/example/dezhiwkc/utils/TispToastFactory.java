package com.example.dezhiwkc.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示信息
 */
public class TispToastFactory {

	/**
	 * Returns the toast without showing it; callers must call show().
	 */
	public static Toast getToast(Context context, String text) {
		return Toast.makeText(context, text, Toast.LENGTH_SHORT);
	}

	public static Toast getToast_Long(Context context, String text) {
		return Toast.makeText(context, text, Toast.LENGTH_LONG);
	}
}
