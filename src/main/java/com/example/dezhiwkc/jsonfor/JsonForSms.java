/*
 * Checks whether the server accepted a verification code request. decodeVido returns true only for
 * head statuscode "100" and keeps the head message in msg either way.
 */
package com.example.dezhiwkc.jsonfor;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送验证码时，服务器返回的结果
 */
public class JsonForSms {
	private String msg = "";
	/**
	 * decodeVido never sets this field; only setmId changes it.
	 */
	private String mId;

	public boolean decodeVido(String result) {
		if (TextUtils.isEmpty(result)) {
			return false;
		}
		try {
			JSONObject dataJson = new JSONObject(result);
			JSONObject head = dataJson.getJSONObject("head");
			String status = head.getString("statuscode");
			msg = head.getString("message");
			if (status.equals("100")) {
				return true;
			}
		} catch (JSONException e) {
			// A parse failure leaves msg at whatever it held before and falls through to return
			// false.
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * @return the msg
	 */
	public String getMsg() {
		return msg;
	}

	/**
	 * @param msg
	 *            the msg to set
	 */
	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getmId() {
		return mId;
	}

	public void setmId(String mId) {
		this.mId = mId;
	}

}
