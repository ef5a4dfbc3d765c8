/*
 * Parses a reply into the head message and a raw body string. The message is stored whenever head
 * is readable. The body is stored, and true returned, only for status "100", and a parse error
 * returns false.
 */
package com.example.dezhiwkc.jsonfor;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonForAboutAliPay {

	private String message;
	private String body;
	
	public boolean decodeVido(String jsonAboutAliPay)
	{
		boolean biao = false;
		if (!TextUtils.isEmpty(jsonAboutAliPay)) {
			
			try {
				JSONObject jsonObject = new JSONObject(jsonAboutAliPay);
				JSONObject head = jsonObject.getJSONObject("head");
				String statuscode = head.getString("statuscode");
				message = head.getString("message");
				
				if (statuscode.equals("100")) {
					// getString turns a nested object or array into its JSON text, so body is
					// always a plain string.
					body = jsonObject.getString("body");
                    
					biao = true;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return biao;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}
	
}
