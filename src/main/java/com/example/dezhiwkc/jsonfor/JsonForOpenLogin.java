/*
 * Reads statuscode and message from the "head" of a third-party login reply, for callers to
 * inspect through the getters.
 */
package com.example.dezhiwkc.jsonfor;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 第三方登录返回status和message
 */
public class JsonForOpenLogin {
	// 服务器返回信息
	private String status;
	private String message;

	/**
	 * Returns false only for null or empty input. Any other string returns true even when it fails
	 * to parse, so the status has to be checked separately. If message is missing, status is
	 * already updated while message keeps its old value.
	 */
	public boolean decodeVido(String result) {
		if (TextUtils.isEmpty(result)) {
			return false;
		}
		try {
			JSONObject dataJson = new JSONObject(result);
			// 获取上面回来的返回码
			JSONObject head = dataJson.getJSONObject("head");
			status = head.getString("statuscode");
			message = head.getString("message");

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return true;
	}

	public String getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setMessage(String message) {
		this.message = message;
	}

}
