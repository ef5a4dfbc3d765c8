// Stand-in for the Alipay SDK's ResourceMap (no registry serves it): the dialog texts.
package com.alipay.android.app.lib;

public class ResourceMap {
	public static String getString_confirm_title() {
		return "提示";
	}

	public static String getString_download_fail() {
		return "下载失败";
	}

	public static String getString_cancel() {
		return "取消";
	}

	public static String getString_redo() {
		return "重试";
	}

	public static String getString_ensure() {
		return "确定";
	}
}
