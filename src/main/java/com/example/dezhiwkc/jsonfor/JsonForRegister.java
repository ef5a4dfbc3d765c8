/*
 * Reads a registration reply. On head statuscode "100" it stores the body userid in mId and
 * returns true; any other status or unreadable reply returns false.
 */
package com.example.dezhiwkc.jsonfor;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonForRegister {
	/**
	 * Starts as "", so getMsg does not return null before the first decode.
	 */
	private String msg = "";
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
				JSONObject body = dataJson.getJSONObject("body");
				mId = body.getString("userid");
				// desc is required: if the key is missing, getString throws and the method returns
				// false after mId has already been overwritten.
				String des = body.getString("desc");

				if (des.isEmpty()) {

				}

				return true;
			} else {
				return false;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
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
