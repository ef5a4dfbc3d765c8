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
				JSONObject jsonObject2 = jsonObject.getJSONObject("head");
				String statuscode = jsonObject2.getString("statuscode");
				message = jsonObject2.getString("message");
				
				if (!statuscode.equals("100")) {
					return biao;
				}
				JSONObject jsonObject4 = jsonObject.getJSONObject("body");
                content = jsonObject4.getString("content");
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
