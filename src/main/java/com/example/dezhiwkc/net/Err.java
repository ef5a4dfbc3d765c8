/*
 * Maps an error code to a message: null means the request itself failed, 256, 261 and 513 to 517
 * have fixed texts, and any other code, e.g. 500, is shown in parentheses after a server-error
 * text.
 */
package com.example.dezhiwkc.net;

/**
 * 请求失败码对应的提示
 */
public class Err {

	public static String formatError(Integer error) {
		if (error == null) {
			return "网络请求失败";
		}
		switch (error) {
		case 256:
			return "请求参数为空";
		case 261:
			return "服务器无返回数据";
		case 513:
			return "请求参数编码错误";
		case 514:
			return "网络协议错误";
		case 515:
			return "网络连接失败,请检查网络";
		case 516:
			return "数据解析错误";
		case 517:
			return "读取数据失败";
		default:
			return "服务器错误(" + error + ")";
		}
	}
}
