package com.example.dezhiwkc.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import unnamed.WirelessSettingsClickListener;

/**
 * 网络状态
 */
public class NetWorkUtils {

	/**
	 * A null active network info means there is no default network, so this returns false rather
	 * than throwing.
	 */
	public static boolean netWorkIsConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * True only when the active network is both connected and of Wi-Fi type; a connected mobile
	 * network gives false.
	 */
	public static boolean isWiFiActive(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	/**
	 * 提示打开网络设置
	 */
	public static void setNetworkMethod(Context context) {
		// The 取消 button has no listener, so it only closes the dialog.
		new AlertDialog.Builder(context).setTitle("网络设置提示").setMessage("网络连接不可用,是否进行设置?")
				.setPositiveButton("设置", new WirelessSettingsClickListener(context))
				.setNegativeButton("取消", null).show();
	}
}
