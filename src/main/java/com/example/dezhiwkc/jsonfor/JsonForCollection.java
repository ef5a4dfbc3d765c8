/*
 * Parses a collection reply into two lists, one of packs and one of course sections, taken from
 * body.pack and body.course. The head message is stored first. A status other than "100" returns
 * false with the server's message and leaves both lists as they were. Each successful read
 * replaces both lists, so results never pile up across calls. A parse failure returns false with
 * the parse error as its message.
 */
package com.example.dezhiwkc.jsonfor;

import android.text.TextUtils;

import com.example.dezhiwkc.entity.CollectionCourse;
import com.example.dezhiwkc.entity.CollectionPack;
import com.example.dezhiwkc.net.Err;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonForCollection {
	/**
	 * All three fields are initialised, so the getters never return null before the first decode.
	 */
	private String msg = "";
	private List packsList = new ArrayList();
	private List coursList = new ArrayList();
	
	

	
	/**
	 * body must hold both a "pack" and a "course" array. Each element becomes a CollectionPack or
	 * CollectionCourse, with constructor arguments in the order the keys are read. A reply that
	 * cannot be read returns false with the parse error as its message.
	 */
	public boolean decodeVido(String jsonCollection)
	{
		boolean biao = false;
		if (!TextUtils.isEmpty(jsonCollection)) {
			
			try {
				JSONObject jsonObject = new JSONObject(jsonCollection);

				
				JSONObject head = jsonObject.getJSONObject("head");
				String statuscode = head.getString("statuscode");
				msg = head.getString("message");
				
				if(!statuscode.equals("100"))
				{
					// Returns before body is touched, so both lists keep their previous contents.
					return false;
				}
				JSONObject body = jsonObject.getJSONObject("body");
				JSONArray pack = body.getJSONArray("pack");
				// Both arrays are fetched before the lists are reset, so a missing "course" key
				// throws while both lists still hold their previous contents.
				JSONArray course = body.getJSONArray("course");
				// Fresh lists are created only once both arrays exist. From here on, a failure
				// leaves partly filled new lists and not the old ones.
				packsList = new ArrayList();
				coursList = new ArrayList();
				if (pack.length() != 0) {
					for (int i = 0; i < pack.length(); i++) {
						// The cast expects every element to be an object. Any other value throws
						// ClassCastException, which is not caught here and so escapes decodeVido.
						JSONObject item  = (JSONObject) pack.get(i);
                        // Constructor arguments are positional, so their order must match the
                        // CollectionPack constructor exactly, and each key must be present.
                        CollectionPack collectionPack = new CollectionPack(item.getString("pack_id"), item.getString("pack_grade"),
                        		item.getString("pack_type"), item.getString("pack_subject"),
                        		item.getString("pack_version"), item.getString("pack_material"),
                        		item.getString("pack_teacher"), item.getString("pack_intro"),
                        		item.getString("pack_imgurl"), item.getString("createtime"),
                        		item.getString("pack_status"), item.getString("pack_name"),
                        		item.getString("section_num"), item.getString("full_pack_imgurl"));
                        packsList.add(collectionPack);
					}
				}
				
				// The course loop runs after the pack loop, so a bad course item leaves packsList
				// fully built for this reply.
				if (course.length() != 0) {
					for (int i = 0; i < course.length(); i++) {
						JSONObject item  = (JSONObject) course.get(i);
                        CollectionCourse collectionCourse = new CollectionCourse(item.getString("section_id"), item.getString("chapter_id"),
                        		item.getString("section_name"), item.getString("section_intro"),
                        		item.getString("section_tearcher"), item.getString("section_imaurl"),
                        		item.getString("section_time"), item.getString("section_videoid"),
                        		item.getString("pack_id"), item.getString("section_sort"),
                        		item.getString("isfree"), item.getString("createtime"),
                        		item.getString("section_status"), item.getString("id"),
                        		item.getString("teacher_name"), item.getString("teacher_desc"),
                        		item.getString("teacher_intro"), item.getString("teacher_imgurl"),
                        		item.getString("section_imgurl"), item.getString("teacher_status"),
                        		item.getString("full_section_imgurl"));
                        coursList.add(collectionCourse);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				// For example, if course item 2 lacks a key, coursList holds items 0 and 1,
				// packsList is complete, msg is replaced and false is returned.
				msg = Err.formatError(516);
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

	public List getPacks_list() {
		return packsList;
	}

	public void setPacks_list(List packsList) {
		this.packsList = packsList;
	}
	public List getCours_list() {
		return coursList;
	}

	public void setCours_list(List coursList) {
		this.coursList = coursList;
	}
}
