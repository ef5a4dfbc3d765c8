/*
 * Extracts a video's playback address from the body key vurl when the head statuscode is "100".
 * The head message is kept in either case.
 */
package com.example.dezhiwkc.jsonfor;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonForVideoPlayer {
	/**
	 * Null until a decode has read a head message.
	 */
	private String message;
	private String videoAddress;

	/**
	 * Returns false for empty input, another status or a JSONException. In those cases
	 * videoAddress keeps its previous value, so it is current only after a true result.
	 */
	public boolean decodeVido(String result) {
		if (TextUtils.isEmpty(result)) {
			return false;
		}
		try {
			JSONObject dataJson = new JSONObject(result);
			JSONObject head = dataJson.getJSONObject("head");
			String status = head.getString("statuscode");
			message = head.getString("message");
			if (status.equals("100")) {
				JSONObject body = dataJson.getJSONObject("body");
				videoAddress = body.getString("vurl");
				return true;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * @return the video_address
	 */
	public String getVideo_address() {
		return videoAddress;
	}

	/**
	 * @return the mMessage
	 */
	public String getmMessage() {
		return message;
	}

	/**
	 * @param videoAddress
	 *            the videoAddress to set
	 */
	public void setVideo_address(String videoAddress) {
		this.videoAddress = videoAddress;
	}

	/**
	 * @param message
	 *            the message to set
	 */
	public void setmMessage(String message) {
		this.message = message;
	}

}
