/*
 * Turns a signed request string back into a key-sorted parameter map and hands it, with the
 * callback, to an ApiPostTask that is executed right away.
 */
package com.example.dezhiwkc.net;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.TreeMap;

import unnamed.ApiPostTask;

/**
 * 在后台向接口提交签名后的请求，结果回到主线程的回调
 */
public class PostManager {

	public interface ICallBack {
		void onSuccess(String result);

		void onFailed(Integer error);
	}

	/**
	 * @param signed MyUtil.addSigned 得到的请求串
	 */
	public void doInBackground(String signed, ICallBack callBack) {
		new ApiPostTask(this, toMap(signed), callBack).execute();
	}

	/**
	 * 把请求串还原为参数表
	 */
	static TreeMap<String, String> toMap(String signed) {
		// Null gives null; pieces without "=" or with an empty key are dropped, only values are
		// decoded, and a repeated key keeps its last value, e.g. "b=x+y&a=1" gives {a=1, b=x y}.
		if (signed == null) {
			return null;
		}
		TreeMap<String, String> map = new TreeMap<String, String>();
		for (String pair : signed.split("&")) {
			int index = pair.indexOf('=');
			if (index > 0) {
				try {
					map.put(pair.substring(0, index), URLDecoder.decode(pair.substring(index + 1), "UTF-8"));
				} catch (UnsupportedEncodingException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		return map;
	}
}
