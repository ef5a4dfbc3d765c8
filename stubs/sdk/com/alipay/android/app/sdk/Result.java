// Stand-in for the Alipay SDK's Result (no registry serves it): builds and reads the pay result string
// "resultStatus={6001};memo={用户中途取消};result={}".
package com.alipay.android.app.sdk;

public class Result {
	private static String payResult;

	private final String resultStatus;
	private final String memo;

	/** Reads a result string made by parseResult. */
	public Result(String raw) {
		resultStatus = field(raw, "resultStatus");
		memo = field(raw, "memo");
	}

	/** The status code, e.g. "9000" paid or "6001" cancelled. */
	public String getResultStatus() {
		return resultStatus;
	}

	/** The message for the user (the memo). */
	public String getResult() {
		return memo;
	}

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

	private static String field(String raw, String key) {
		String start = key + "={";
		int from = raw.indexOf(start);
		if (from < 0) {
			return "";
		}
		from += start.length();
		int to = raw.indexOf("}", from);
		return to < 0 ? raw.substring(from) : raw.substring(from, to);
	}
}
