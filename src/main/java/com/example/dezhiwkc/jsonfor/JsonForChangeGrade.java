package com.example.dezhiwkc.jsonfor;

import android.text.TextUtils;

import com.example.dezhiwkc.net.Err;

import org.json.JSONException;
import org.json.JSONObject;

/** 设置年级返回类 **/
public class JsonForChangeGrade {
	
	// 返回信息
	private String message;
	
	/**
	 * Only head is read. Empty input and a status other than "100" return false. message is set
	 * before the status check, so it is available in both outcomes; a reply that cannot be read
	 * returns false with the parse error as message.
	 */
	public boolean decodeVido(String jsonGrade)
	{
		boolean biao = false;
		if (!TextUtils.isEmpty(jsonGrade)) {
			
			try {
				JSONObject jsonObject = new JSONObject(jsonGrade);
				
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
