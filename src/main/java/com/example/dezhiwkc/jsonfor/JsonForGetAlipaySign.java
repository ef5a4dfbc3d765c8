package com.example.dezhiwkc.jsonfor;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonForGetAlipaySign {
	/**
	 * Starts as "" so getMsg is not null when the input was empty.
	 */
	private String msg = "";
	private String sign;
	private String signType;
	
	/**
	 * Returns true only for status "100" once both sign and sign_type are read. On another status both
	 * keep their earlier values, though msg is still updated from head. A body without sign_type
	 * returns false with sign already replaced.
	 */
	public boolean decodeVido(String jsonGetAlipaySign)
	{
		boolean biao = false;
		
		if (!TextUtils.isEmpty(jsonGetAlipaySign)) 
		{
			try 
			{
				JSONObject jsonObject = new JSONObject(jsonGetAlipaySign);
				JSONObject head = jsonObject.getJSONObject("head");
				String statuscode = head.getString("statuscode");
				msg = head.getString("message");
				
				if (statuscode.equals("100"))
				{
					JSONObject body = jsonObject.getJSONObject("body");
					sign = body.getString("sign");
					signType = body.getString("sign_type");
					biao = true;
				}
			} 
			catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		return biao;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getSign_type() {
		return signType;
	}

	public void setSign_type(String sign_type) {
		this.signType = sign_type;
	}
}
