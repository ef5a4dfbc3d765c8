/*
 * Parses an update check reply. On head statuscode "100" it reads needUpgrade from the body, then
 * download, contents and force from the nested upgradeInfo object, and returns true. Any other
 * status or an unreadable reply returns false. All values are kept as strings for callers to
 * interpret through the getters.
 */
package com.example.dezhiwkc.jsonfor;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * needUpgrade有无需要更新 download下载地址 contents描述信息 force强制更新
 */
public class JsonForUpdateVersion {
	// 服务器返回信息
	private String message = "";
	private String needUpgrade;
	private String download;
	private String contents;
	private String force;
	/**
	 * Not read from the reply; only setVersion changes it.
	 */
	private String version;

	public boolean decodeVido(String result) {
		if (TextUtils.isEmpty(result)) {
			return false;
		}
		try {
			JSONObject dataJson = new JSONObject(result);
			// 获取上面回来的返回码
			JSONObject head = dataJson.getJSONObject("head");
			String status = head.getString("statuscode");
			// Stored before the status check, so getmMessage reflects the server message even when
			// decodeVido returns false.
			message = head.getString("message");

			if (status.equals("100")) {
				JSONObject body = dataJson.getJSONObject("body");
				needUpgrade = body.getString("needUpgrade");
				// upgradeInfo is required even when needUpgrade signals no update. Without it the
				// method returns false with needUpgrade already overwritten.
				JSONObject upgradeInfo = body.getJSONObject("upgradeInfo");
				download = upgradeInfo.getString("download");
				contents = upgradeInfo.getString("contents");
				force = upgradeInfo.getString("force");

				return true;
			}

		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		return false;
	}

	public String getmMessage() {
		return message;
	}

	public String getNeedUpgrade() {
		return needUpgrade;
	}

	public String getDownload() {
		return download;
	}

	public String getContents() {
		return contents;
	}

	public String getForce() {
		return force;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setmMessage(String message) {
		this.message = message;
	}

	public void setNeedUpgrade(String needUpgrade) {
		this.needUpgrade = needUpgrade;
	}

	public void setDownload(String download) {
		this.download = download;
	}

	public void setContents(String contents) {
		this.contents = contents;
	}

	public void setForce(String force) {
		this.force = force;
	}

}
