/*
 * Parses a payment result string once, keeping only the status code and memo fields.
 */
package com.example.dezhiwkc.alipay;

/**
 * 支付宝支付结果：读取 "resultStatus={9000};memo={…};result={…}" 形式的结果字符串
 */
public class Result {
	private final String resultStatus;
	private final String memo;

	public Result(String raw) {
		resultStatus = field(raw, "resultStatus");
		memo = field(raw, "memo");
	}

	/** 状态码，如 "9000" 支付成功、"6001" 用户取消 */
	public String getResultStatus() {
		return resultStatus;
	}

	/** 给用户看的结果说明 */
	public String getResult() {
		return memo;
	}

	/**
	 * Takes the text after "key={" up to the next "}", or to the end of raw if none follows; a
	 * missing key gives an empty string. Example: "resultStatus={9000};memo={ok}" with key
	 * "resultStatus" gives "9000".
	 */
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
