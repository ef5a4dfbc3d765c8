/*
 * Turns a profile reply into a PersonalInfo. decodeVido checks for head statuscode "100" and, when
 * a body is present, builds the object from fifteen body strings passed in a fixed constructor
 * order.
 */
package com.example.dezhiwkc.jsonfor;

import android.text.TextUtils;

import com.example.dezhiwkc.entity.PersonalInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonForPersonal {
	/**
	 * Null until a decode has read a head message.
	 */
	private String message;
	private PersonalInfo pInfo;
	
	public boolean decodeVido(String result) {
		if (TextUtils.isEmpty(result)) {
			return false;
		}
		try {
			JSONObject dataJson = new JSONObject(result);
			JSONObject head = dataJson.getJSONObject("head");
			String status = head.getString("statuscode");
			message = head.getString("message");
			if(status.equals("100")){
				// A "100" reply without a body still returns true but leaves pInfo unchanged.
				// pInfo is null if no earlier decode or setpInfo stored one.
				if (dataJson.has("body")) {
					JSONObject body = dataJson.getJSONObject("body");
					// A missing key throws before the constructor runs, so pInfo keeps its earlier
					// value and the method returns false.
					pInfo = new PersonalInfo(body.getString("account"), body.getString("nickname"),
							body.getString("namecn"), body.getString("sexual"), body.getString("birthday"),
							body.getString("grade"), body.getString("area"), body.getString("school"), body.getString("mobile"), 
							body.getString("qq"), body.getString("memberinfo"), body.getString("memberexptime"), body.getString("memberperiod"), body.getString("dezhiaccount"),
							body.getString("invitemessage"));
				}
				return true;
			} else {
				return false;
			}
		} catch (JSONException e) {
			// Unlike the status branches, this path does not replace message, so it keeps the head
			// message if one was read, or else its earlier value.
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * @return the pInfo
	 */
	public PersonalInfo getpInfo() {
		return pInfo;
	}

	/**
	 * @param pInfo
	 *            the pInfo to set
	 */
	public void setpInfo(PersonalInfo pInfo) {
		this.pInfo = pInfo;
	}

	/**
	 * @return the mMessage
	 */
	public String getmMessage() {
		return message;
	}

	/**
	 * @param message
	 *            the message to set
	 */
	public void setmMessage(String message) {
		this.message = message;
	}
}
