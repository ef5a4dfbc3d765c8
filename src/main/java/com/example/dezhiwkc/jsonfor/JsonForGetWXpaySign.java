/*
 * Extracts seven payment-request fields from body for status "100" and returns true once all are
 * read. The head message is stored whenever head is readable. Any other status, empty input or a
 * parse error returns false. The fields are assigned one at a time, so a failure partway through
 * leaves a mix of new and old values.
 */
package com.example.dezhiwkc.jsonfor;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonForGetWXpaySign {
	/**
	 * Starts as an empty string, so getmMsg never returns null before the first decode.
	 */
	private String msg = "";
	private String appId;
	private String partnerId;
	private String prepayId;
	private String nonceStr;
	private String timeStamp;
	private String packageValue;
	private String sign;
	
	public boolean decodeVido(String jsonGetWXpaySign)
	{
		boolean biao = false;
		
		if (!TextUtils.isEmpty(jsonGetWXpaySign)) 
		{
			try 
			{
				JSONObject jsonObject = new JSONObject(jsonGetWXpaySign);
				JSONObject head = jsonObject.getJSONObject("head");
				String statuscode = head.getString("statuscode");
				msg = head.getString("message");
				
				if (statuscode.equals("100"))
				{
					// The keys are read in order. For example, a body without "package" updates
					// appId through timeStamp, keeps the old packageValue and sign, and returns
					// false.
					JSONObject body = jsonObject.getJSONObject("body");
					appId = body.getString("appid");
					partnerId = body.getString("partnerid");
					prepayId = body.getString("prepayid");
					nonceStr = body.getString("noncestr");
					timeStamp = body.getString("timestamp");
					packageValue = body.getString("package");
					sign = body.getString("sign");
					// Reached only when all seven keys were present, so true means every field
					// belongs to this reply.
					biao = true;
				}
			} 
			catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		return biao;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getPartnerId() {
		return partnerId;
	}

	public void setPartnerId(String partnerId) {
		this.partnerId = partnerId;
	}

	public String getPrepayId() {
		return prepayId;
	}

	public void setPrepayId(String prepayId) {
		this.prepayId = prepayId;
	}

	public String getNonceStr() {
		return nonceStr;
	}

	public void setNonceStr(String nonceStr) {
		this.nonceStr = nonceStr;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getPackageValue() {
		return packageValue;
	}

	public void setPackageValue(String packageValue) {
		this.packageValue = packageValue;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	/**
	 * Returns the head message from the latest readable reply, whether it succeeded or failed.
	 */
	public String getmMsg() {
		return msg;
	}

	public void setmMsg(String mMsg) {
		this.msg = mMsg;
	}

}
