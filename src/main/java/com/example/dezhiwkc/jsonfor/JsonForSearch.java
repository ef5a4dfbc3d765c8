package com.example.dezhiwkc.jsonfor;

import android.text.TextUtils;

import com.example.dezhiwkc.entity.SearchInfo;
import com.example.dezhiwkc.net.Err;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonForSearch {
	private List dataList = new ArrayList();
	private String msg;

	/**
	 * Returns false for empty input, a status other than "100" or a reply that cannot be read (its
	 * msg is then the parse error). On "100" the list is rebuilt with one SearchInfo per body
	 * element.
	 */
	public boolean decodeVido(String result) {
		if (TextUtils.isEmpty(result)) {
			return false;
		}
		try {
			JSONObject dataJson = new JSONObject(result);
			JSONObject head = dataJson.getJSONObject("head");
			String status = head.getString("statuscode");
			msg = head.getString("message");
			if (status.equals("100")) {
				JSONArray bodyList = dataJson.getJSONArray("body");
				int i = 0;
				// Replacing the list drops earlier results. An empty body array leaves it empty.
				dataList = new ArrayList();
				if (bodyList.length() != 0) {
					for (i = 0; i < bodyList.length(); i++) {
						JSONObject currBody = (JSONObject) bodyList.get(i);
						// The fourteen keys follow the SearchInfo constructor's argument order,
						// and each must exist in every element or getString throws. section_imaurl
						// and section_imgurl are read as two separate keys.
						SearchInfo info = new SearchInfo(
								currBody.getString("section_id"),
								currBody.getString("chapter_id"),
								currBody.getString("section_name"),
								currBody.getString("section_intro"),
								currBody.getString("section_tearcher"),
								currBody.getString("section_imaurl"),
								currBody.getString("section_time"),
								currBody.getString("section_videoid"),
								currBody.getString("pack_id"),
								currBody.getString("section_sort"),
								currBody.getString("isfree"),
								currBody.getString("createtime"),
								currBody.getString("section_status"),
								currBody.getString("section_imgurl"));
						dataList.add(info);
					}
				}
			} else {
				return false;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			msg = Err.formatError(516);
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
	 * @return the msg
	 */
	public String getMsg() {
		return msg;
	}

	/**
	 * @param data_list
	 *            the data_list to set
	 */
	public void setData_list(List data_list) {
		this.dataList = data_list;
	}

	/**
	 * @param msg
	 *            the msg to set
	 */
	public void setMsg(String msg) {
		this.msg = msg;
	}

}
