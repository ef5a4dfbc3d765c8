package com.example.dezhiwkc.jsonfor;

import android.text.TextUtils;

import com.example.dezhiwkc.entity.MyPackage_CardInfo;
import com.example.dezhiwkc.net.Err;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonForMyPackgeCard {
	private String message = "";
	private List dataList = new ArrayList();
	
	
	
	
	/**
	 * Returns false for empty input, a status other than "100" or a reply that cannot be read (its
	 * message is then the parse error). On "100" the list is rebuilt with one MyPackage_CardInfo per
	 * body element.
	 */
	public boolean decodeVido(String result) {
		if(TextUtils.isEmpty(result)){
			return false;
		}
		try {
			JSONObject dataJson = new JSONObject(result);
			JSONObject head = dataJson.getJSONObject("head");
			String status = head.getString("statuscode");
			message = head.getString("message");
			if(status.equals("100")){
				JSONArray bodyList = dataJson.getJSONArray("body");
				// A fresh list replaces the old one, so earlier results never mix in. An empty
				// array leaves it empty.
				dataList = new ArrayList();
				if(bodyList.length() != 0){
					for(int i = 0;i < bodyList.length();i++){
						// Each element is cast to JSONObject and must hold all five keys.
						JSONObject currentBody = (JSONObject) bodyList.get(i);
						MyPackage_CardInfo info = new MyPackage_CardInfo(currentBody.getString("id"), currentBody.getString("coupontype"), 
								currentBody.getString("money"), currentBody.getString("usestatus"),currentBody.getString("expiretime"));
						dataList.add(info);
					}
				}
			} else {
				return false;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			message = Err.formatError(516);
			return false;
		}
		
		return true;
		
	}
	/**
	 * @return the data_list
	 */
	public List getData_list() {
		return dataList;
	}
	/**
	 * @return the mMessage
	 */
	public String getmMessage() {
		return message;
	}
	/**
	 * @param data_list the data_list to set
	 */
	public void setData_list(List data_list) {
		this.dataList = data_list;
	}
	/**
	 * @param message the message to set
	 */
	public void setmMessage(String message) {
		this.message = message;
	}

}
