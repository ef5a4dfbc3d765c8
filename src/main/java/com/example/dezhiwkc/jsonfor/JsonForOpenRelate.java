package com.example.dezhiwkc.jsonfor;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 第三方绑定返回status和userid
 */
public class JsonForOpenRelate {
	// 服务器返回信息
	private String status;
	private String userId;

	/**
	 * Returns false for empty input or a status other than "100". The body userid is read only on
	 * "100". Status is stored before the check, so it stays readable after false.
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

			if (status.equals("100")) {
				JSONObject body = dataJson.getJSONObject("body");
				userId = body.getString("userid");

			} else {
				return false;
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return true;
	}

	public String getStatus() {
		return status;
	}

	public String getUserid() {
		return userId;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setUserid(String userId) {
		this.userId = userId;
	}
}
