// Stand-in for the Alipay SDK's Result (no registry serves it): builds the pay result string
// "resultStatus={6001};memo={用户中途取消};result={}".
package com.alipay.android.app.sdk;

public class Result {
	private static String payResult;

	public static String parseResult(int status, String memo, String result) {
		return "resultStatus={" + status + "};memo={" + memo + "};result={" + result + "}";
	}

	/** Keeps the answer of the payment under way (callers hold AliPay.sLock). */
	public static void setPayResult(String result) {
		payResult = result;
	}

	static String getPayResult() {
		return payResult;
	}
}
