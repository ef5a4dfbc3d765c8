package com.example.dezhiwkc.jsonfor;

import android.text.TextUtils;

import com.example.dezhiwkc.net.Err;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonForFindPassword {
	

	private String message;
	private String content;
	
	
	/**
	 * Same layout as the about response: head carries statuscode and message, body carries
	 * content. message is set before the status check, and empty input returns false with fields
	 * untouched. A reply that does not parse returns false with the parse error as message.
	 */
	public boolean decodeVido(String jsonFindPassword)
	{
		boolean biao = false;
		if (!TextUtils.isEmpty(jsonFindPassword)) {
			
			try {
				JSONObject jsonObject = new JSONObject(jsonFindPassword);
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
				message = Err.formatError(516);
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
