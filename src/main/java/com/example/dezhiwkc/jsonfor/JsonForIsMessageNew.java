package com.example.dezhiwkc.jsonfor;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonForIsMessageNew {
	
	// 是否有新消息
	private String isMessageNew;
	
	/**
	 * The result reports readable non-empty input, not the status. A status other than "100" returns
	 * true and leaves isMessageNew as it was. The head message is never read.
	 */
	public boolean decodeVido(String jsonIsMessageNew)
	{
		boolean biao = false;
		if (!TextUtils.isEmpty(jsonIsMessageNew)) {
			
			try {
				JSONObject jsonObject = new JSONObject(jsonIsMessageNew);
				
				JSONObject head = jsonObject.getJSONObject("head");
				String statuscode = head.getString("statuscode");
				
				if (statuscode.equals("100")) {
					// body is taken as a plain string, with no object parsing.
					isMessageNew = jsonObject.getString("body");
					
				}
			} catch (JSONException e) {
				e.printStackTrace();
				return biao;
			}
			biao = true;
		}
		
		return biao;
		
	}

	public String getIsMessageNew() {
		return isMessageNew;
	}

	public void setIsMessageNew(String isMessageNew) {
		this.isMessageNew = isMessageNew;
	}
	
}
