package com.example.dezhiwkc.jsonfor;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonForAbout {
	
	private String message;
	private String content;
	
	
	/**
	 * Expects {"head":{"statuscode","message"},"body":{"content"}}. message is stored before the
	 * status check, so it is readable even when a status other than "100" returns false. Empty or
	 * null input returns false and leaves both fields untouched; so does a reply that cannot be read.
	 */
	public boolean decodeVido(String jsonAbout)
	{
		boolean biao = false;
		if (!TextUtils.isEmpty(jsonAbout)) {
			
			try {
				JSONObject jsonObject = new JSONObject(jsonAbout);
				JSONObject head = jsonObject.getJSONObject("head");
				String statuscode = head.getString("statuscode");
				message = head.getString("message");
				
				if (!statuscode.equals("100")) {
					return biao;
				}
				JSONObject body = jsonObject.getJSONObject("body");
				content = body.getString("content");
			} catch (JSONException e) {
				e.printStackTrace();
				return biao;
			}
			biao = true;
		}
		return biao;
	}

	public String getmMessage() {
		return message;
	}

	public void setmMessage(String mMessage) {
		this.message = mMessage;
	}

	public String getmContent() {
		return content;
	}

	public void setmContent(String mContent) {
		this.content = mContent;
	}
	
}
