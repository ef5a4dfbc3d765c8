/*
 * Points at a "dezhiwkc" folder under the app's private files directory, creating it and any
 * missing parents on construction.
 */
package com.example.dezhiwkc.utils;

import android.content.Context;

import java.io.File;

/**
 * 下载与缓存文件所在的目录
 */
public class FileCache {
	private File cacheDir;

	public FileCache(Context context) {
		cacheDir = new File(context.getFilesDir(), "dezhiwkc");
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
	}

	/**
	 * @return 目录路径，以"/"结尾
	 */
	public String getCacheDir() {
		return cacheDir.getAbsolutePath() + "/";
	}
}
