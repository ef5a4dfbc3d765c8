/*
 * Reads a signature reply. On head statuscode "100" it stores the body's sign and sign_type and
 * returns true; otherwise it returns false.
 */
package com.example.dezhiwkc.jsonfor;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonForWX {
	/**
	 * Starts as "", so getMsg is not null before the first decode.
	 */
	private String msg = "";
	private String sign;
	private String signType;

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
				JSONObject body = dataJson.getJSONObject("body");
				sign = body.getString("sign");
				// sign is assigned before sign_type is read, so a reply lacking sign_type returns
				// false yet leaves the new sign next to the old signType.
				signType = body.getString("sign_type");
				return true;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		return false;
	}

	/**
	 * @return the msg
	 */
	public String getMsg() {
		return msg;
	}

	public String getSign() {
		return sign;
	}

	public String getSign_type() {
		return signType;
	}

	/**
	 * @param msg
	 *            the msg to set
	 */
	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public void setSign_type(String sign_type) {
		this.signType = sign_type;
	}
}
