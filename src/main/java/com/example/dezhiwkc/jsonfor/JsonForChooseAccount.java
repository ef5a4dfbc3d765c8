/*
 * Parses an account-choice reply into a list of Accounts built from the body array. It returns
 * true only when the status is "100" and every element is read. On any other outcome it returns
 * false with accountList left as before.
 */
package com.example.dezhiwkc.jsonfor;

import android.text.TextUtils;

import com.example.dezhiwkc.entity.Accounts;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonForChooseAccount {
	
	/**
	 * Starts as an empty string, so getMsg never returns null before the first decode.
	 */
	private String msg = "";
	private List accountList;
	
	/**
	 * body must be an array of objects, each with id, username, nickname and phone. A missing key
	 * throws partway through the list, and then false is returned.
	 */
	public boolean decodeVido(String jsonChooseAccount)
	{
		boolean biao = false;
		if (!TextUtils.isEmpty(jsonChooseAccount)) {
			
			try {
				JSONObject jsonObject = new JSONObject(jsonChooseAccount);

				
				JSONObject head = jsonObject.getJSONObject("head");
				String statuscode = head.getString("statuscode");
				// Set before the status check, so callers can show it after a false result.
				msg = head.getString("message");
				
				if(!statuscode.equals("100"))
				{
					return biao;
				}
				// A body that is not an array throws here, before accountList is replaced.
				JSONArray body = jsonObject.getJSONArray("body");
				// A new list on every successful read, so an empty body array gives an empty list
				// and not null. Before any successful decode, getAccountList returns null.
				accountList = new ArrayList();
				if (body.length() != 0) {
					for (int i = 0; i < body.length(); i++) {
						JSONObject item  = body.getJSONObject(i);
                        Accounts account = new Accounts(item.getString("id"), item.getString("username"),
                        		item.getString("nickname"), item.getString("phone"));
                        accountList.add(account);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				return biao;
			}
			biao = true;
		}
		
		return biao;
		
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public List getAccountList() {
		return accountList;
	}

	public void setAccountList(List accountList) {
		this.accountList = accountList;
	}
}
