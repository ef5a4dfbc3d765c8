/*
 * Reads the total and free size of the data partition as block count times block size, and formats
 * byte counts with two decimals in base-1024 units.
 */
package com.example.dezhiwkc.utils;

import android.os.Environment;
import android.os.StatFs;

import java.text.DecimalFormat;

/**
 * 存储空间大小
 */
public class FileSizeUtil {

	public static long getTotalInternalMemorySize() {
		StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
		return stat.getBlockCountLong() * stat.getBlockSizeLong();
	}

	public static long getAvailableInternalMemorySize() {
		StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
		return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
	}

	/**
	 * @param size 字节数
	 * @param withByte 小于1K时是否以B显示
	 */
	public static String formatFileSize(long size, boolean withByte) {
		DecimalFormat format = new DecimalFormat("#0.00");
		// With withByte false, small sizes still use K, e.g. 500 gives "0.49K"; 1536 gives "1.50K"
		// either way.
		if (size < 1024 && withByte) {
			return size + "B";
		} else if (size < 1024 * 1024) {
			return format.format(size / 1024.0) + "K";
		} else if (size < 1024 * 1024 * 1024) {
			return format.format(size / (1024.0 * 1024)) + "M";
		}
		return format.format(size / (1024.0 * 1024 * 1024)) + "G";
	}
}
