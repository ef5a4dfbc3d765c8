// Stand-in for the Alipay SDK's ResultStatus (no registry serves it): the two answers the stand-in gives.
package com.alipay.android.app.sdk;

public enum ResultStatus {
	SUCCEEDED(9000, "支付成功"),
	CANCELED(6001, "用户中途取消");

	private final int status;
	private final String msg;

	ResultStatus(int status, String msg) {
		this.status = status;
		this.msg = msg;
	}

	public int getStatus() {
		return status;
	}

	public String getMsg() {
		return msg;
	}

	/** The status with that code, or null. */
	public static ResultStatus getResultState(int status) {
		for (ResultStatus resultStatus : values()) {
			if (resultStatus.status == status) {
				return resultStatus;
			}
		}
		return null;
	}
}
