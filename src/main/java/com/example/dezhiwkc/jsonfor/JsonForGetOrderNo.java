/*
 * Reads an order-number reply. head.message is always stored when head can be read. body.orderno
 * is stored, and true returned, only for status "100". A parse error returns false and leaves
 * orderno unchanged.
 */
package com.example.dezhiwkc.jsonfor;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonForGetOrderNo {
	private String msg = "";
	private String orderno;
	
	public boolean decodeVido(String jsonGetOrderNo)
	{
		boolean biao = false;
		
		if (!TextUtils.isEmpty(jsonGetOrderNo)) 
		{
			try 
			{
				JSONObject jsonObject = new JSONObject(jsonGetOrderNo);
				JSONObject head = jsonObject.getJSONObject("head");
				String statuscode = head.getString("statuscode");
				// Set before the status check, so a rejected request still shows the server's
				// message.
				msg = head.getString("message");
				
				if (statuscode.equals("100"))
				{
					JSONObject body = jsonObject.getJSONObject("body");
					// A body without orderno throws here, and false is returned with orderno
					// unchanged.
					orderno = body.getString("orderno");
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

	public String getOrderno() {
		return orderno;
	}

	public void setOrderno(String orderno) {
		this.orderno = orderno;
	}
}
