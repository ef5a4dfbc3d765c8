package com.example.dezhiwkc.jsonfor;

import android.text.TextUtils;

import com.example.dezhiwkc.net.Err;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 第三方绑定返回status、message和userid
 */
public class JsonForOpenRelate {
	// 服务器返回信息
	private String status;
	private String message;
	private String userId;

	/**
	 * Returns false for empty input, a status other than "100" or a reply that does not parse. The
	 * body userid is read only on "100". Status and message are stored before the check, so they stay
	 * readable after false.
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

			if (status.equals("100")) {
				JSONObject body = dataJson.getJSONObject("body");
				userId = body.getString("userid");

			} else {
				return false;
			}

		} catch (JSONException e) {
			e.printStackTrace();
			message = Err.formatError(516);
			return false;
		}
		return true;
	}

	public String getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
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
