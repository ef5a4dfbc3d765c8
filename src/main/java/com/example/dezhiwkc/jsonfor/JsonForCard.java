/*
 * Parses a card reply into a head message and three membership fields. It returns true for status
 * "100" and false for any other status, for empty input, or for input that cannot be read.
 */
package com.example.dezhiwkc.jsonfor;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonForCard {
	
	private String msg;
	private String memberinfo;	//带时间的vip状态
	private String memberexptime;	//Vip的到期时间时间戳
	private String memberperiod;	//Vip时间
	
	
	public boolean decodeVido(String jsonCard)
	{
		boolean biao = false;
		if (!TextUtils.isEmpty(jsonCard)) {
			
			try {
				JSONObject jsonObject = new JSONObject(jsonCard);
				
				JSONObject head = jsonObject.getJSONObject("head");
				String statuscode = head.getString("statuscode");
				// Stored before the status check, so a rejected request still exposes the server's
				// message.
				msg = head.getString("message");
				
				if(statuscode.equals("100"))
				{
					// A null or missing body still returns true, and the three member fields keep
					// their earlier values.
					if(!jsonObject.isNull("body"))
					{
						JSONObject body = jsonObject.getJSONObject("body");
						memberinfo = body.getString("memberinfo");
						memberexptime = body.getString("memberexptime");
					    memberperiod = body.getString("memberperiod");	
					}
					// A body that lacks one of the three keys throws before this point and returns
					// false. Any fields already read stay replaced.
					biao = true;
				}	
			} catch (JSONException e) {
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


	public String getMemberinfo() {
		return memberinfo;
	}


	public void setMemberinfo(String memberinfo) {
		this.memberinfo = memberinfo;
	}


	public String getMemberexptime() {
		return memberexptime;
	}


	public void setMemberexptime(String memberexptime) {
		this.memberexptime = memberexptime;
	}


	public String getMemberperiod() {
		return memberperiod;
	}


	public void setMemberperiod(String memberperiod) {
		this.memberperiod = memberperiod;
	}
	

}
