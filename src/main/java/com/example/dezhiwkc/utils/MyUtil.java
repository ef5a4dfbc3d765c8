/*
 * Static helpers shared by screens and requests. Preferences live in one private file named by
 * PREFERENCES. addSigned sorts parameters, URL-encodes the values and appends an MD5 signature
 * over that string plus SIGN_KEY, producing the form PostManager.toMap parses back. The other
 * methods read device and package data, check storage, format dates and durations, size list views
 * and show the logout prompt; failed package and channel lookups return "" or 0 instead of
 * throwing.
 */
package com.example.dezhiwkc.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.NetworkInterface;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.Date;
import java.util.Map;

import unnamed.LogoutConfirmListener;

/**
 * 常用工具：偏好设置、请求签名、设备与版本信息、存储、日期时间、登录失效提示
 */
public class MyUtil {
	private static final String PREFERENCES = "dezhiwkc";
	/** 请求签名的密钥，服务器以同一密钥校验 */
	private static final String SIGN_KEY = "dezhiwkc-android";

	public static void savePreference(Context context, String key, String value) {
		// commit writes synchronously, so the value is on disk when this returns.
		context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}

	/**
	 * @return 保存的值，未保存时为""
	 */
	public static String getPreference(Context context, String key) {
		SharedPreferences sp = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
		return sp.getString(key, "");
	}

	/**
	 * 按键的顺序拼接全部参数，并附上对它们的签名
	 * @return 签名后的请求串 k1=v1&k2=v2&...&sign=...
	 */
	public static String addSigned(Map<String, String> params) {
		StringBuilder sb = new StringBuilder();
		// Copying into a TreeMap fixes the key order, which the signature depends on; keys are
		// appended unencoded.
		for (Map.Entry<String, String> entry : new java.util.TreeMap<String, String>(params).entrySet()) {
			if (sb.length() > 0) {
				sb.append('&');
			}
			sb.append(entry.getKey()).append('=').append(encode(entry.getValue()));
		}
		// Example: {b: "x y", a: "1"} joins to "a=1&b=x+y", and sign is the MD5 of that string
		// followed by SIGN_KEY, so any change to order or encoding changes the sign.
		return sb + "&sign=" + md5(sb + SIGN_KEY);
	}

	private static String encode(String value) {
		try {
			return URLEncoder.encode(value == null ? "" : value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// Unreachable in practice, since every Java platform supports UTF-8.
			throw new IllegalStateException(e);
		}
	}

	public static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// %02x prints a negative byte as its unsigned value, so -1 becomes "ff"; the
				// result is always 32 lowercase hex characters.
				sb.append(String.format("%02x", b));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	public static String getMacAddress(Context context) {
		try {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				byte[] mac = ni.getHardwareAddress();
				// Takes the first interface, in enumeration order, with a six-byte hardware
				// address, written as colon-separated lowercase hex; if there is none, or on any
				// exception, it falls back to getDeviceId.
				if (mac != null && mac.length == 6) {
					StringBuilder sb = new StringBuilder();
					for (byte b : mac) {
						sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02x", b));
					}
					return sb.toString();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return getDeviceId(context);
	}

	public static String getDeviceId(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return id == null ? "" : id;
	}

	public static String getPackageName(Context context) {
		return context.getPackageName();
	}

	public static String getVersion(Context context) {
		PackageInfo info = getPackageInfo(context);
		return info == null || info.versionName == null ? "" : info.versionName;
	}

	public static int getVersionCode(Context context) {
		PackageInfo info = getPackageInfo(context);
		return info == null ? 0 : info.versionCode;
	}

	private static PackageInfo getPackageInfo(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	/**
	 * 渠道号，取自清单的 UMENG_CHANNEL
	 */
	public static String getChannelCode(Context context) {
		try {
			ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			// String.valueOf also handles a non-string value such as a number; a missing entry
			// gives "".
			if (ai.metaData != null && ai.metaData.get("UMENG_CHANNEL") != null) {
				return String.valueOf(ai.metaData.get("UMENG_CHANNEL"));
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return "";
	}

	public static String getTimeStamp() {
		// Whole seconds, truncated, e.g. 12345678 ms gives "12345".
		return String.valueOf(System.currentTimeMillis() / 1000);
	}

	public static boolean hasNet(Context context) {
		return NetWorkUtils.netWorkIsConnected(context);
	}

	public static boolean hasSDCard() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * @param size 需要的剩余空间(字节)
	 */
	public static boolean enoughSpace(Context context, long size) {
		// The test is strictly greater, so usable space equal to size gives false.
		return new File(new FileCache(context).getCacheDir()).getUsableSpace() > size;
	}

	public static boolean isFileExist(String path) {
		return path != null && new File(path).exists();
	}

	/**
	 * 删除目录及其中的文件
	 */
	public static void deleteDirectory(String path) {
		File dir = new File(path);
		// listFiles is null for a plain file or a missing path, so a file path just deletes that
		// file.
		File[] files = dir.listFiles();
		if (files != null) {
			for (File file : files) {
				if (file.isDirectory()) {
					deleteDirectory(file.getAbsolutePath());
				} else {
					file.delete();
				}
			}
		}
		dir.delete();
	}

	/**
	 * 取日期时间中的日期部分，如"2016-05-01 12:00:00"得"2016-05-01"
	 */
	public static String doSpilt(String dateTime) {
		// Without a space, the whole trimmed string is returned.
		return dateTime.trim().split(" ")[0];
	}

	/**
	 * 两个日期相隔的天数
	 */
	public static int getGapCount(Date startDate, Date endDate) {
		// Rounds to the nearest whole day, so 36 hours gives 2 and a 23-hour span gives 1; end
		// before start gives a negative count.
		return (int) Math.round((endDate.getTime() - startDate.getTime()) / (24 * 60 * 60 * 1000.0));
	}

	/**
	 * 秒数转为 时:分:秒 或 分:秒
	 */
	public static String secToTime(int time) {
		// Example: 3725 gives "01:02:05" and 125 gives "02:05"; zero and negatives give "00:00".
		if (time <= 0) {
			return "00:00";
		}
		int hour = time / 3600;
		int minute = time % 3600 / 60;
		int second = time % 60;
		if (hour > 0) {
			return String.format("%02d:%02d:%02d", hour, minute, second);
		}
		return String.format("%02d:%02d", minute, second);
	}

	/**
	 * 让嵌在滚动布局中的ListView显示全部条目
	 */
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		}
		int totalHeight = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View item = adapter.getView(i, null, listView);
			// measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height;
			// dividers are added between rows only.
			item.measure(0, 0);
			totalHeight += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight + listView.getDividerHeight() * (adapter.getCount() - 1);
		listView.setLayoutParams(params);
	}

	/**
	 * 登录失效等提示，确定后清除登录信息并向handler发送365
	 */
	public static void showMyAlertDialog(Context context, String message, Handler handler) {
		new AlertDialog.Builder(context).setTitle("提示").setMessage(message).setCancelable(false)
				.setPositiveButton("确定", new LogoutConfirmListener(context, handler)).show();
	}
}
