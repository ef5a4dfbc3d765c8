package com.example.dezhiwkc.jsonfor;

import android.text.TextUtils;

import com.example.dezhiwkc.net.Err;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonForChangeName {

	// 返回信息
	private String message;
	
	/**
	 * Reads only head. message is assigned before the status check, so a rejected request still
	 * exposes the server's message. Empty input returns false; a reply that cannot be read returns
	 * false with the parse error as message.
	 */
	public boolean decodeVido(String jsonChangeName)
	{
		boolean biao = false;
		if (!TextUtils.isEmpty(jsonChangeName)) {
									
			try {
				JSONObject jsonObject = new JSONObject(jsonChangeName);
				JSONObject head = jsonObject.getJSONObject("head");
				String statuscode = head.getString("statuscode");
				message = head.getString("message");
				if (!statuscode.equals("100")) {
					return biao;
				}
			} catch (JSONException e) {
				e.printStackTrace();
				message = Err.formatError(516);
				return biao;
			}
			biao = true;
		}
		
		return biao;
		
	}

	public String getMessage() {
		return message;
	}


	public void setMessage(String message) {
		this.message = message;
	}
}
