/*
 * Parses a login reply: a JSON object whose "head" holds statuscode and message, plus a "body"
 * read only for certain statuses. decodeVido stores the head fields first. On "100" it copies the
 * profile and membership strings from the body into fields that the getters return, and returns
 * true. On "998" it keeps only the body uid and returns false. Each call overwrites only the
 * fields its branch reaches, so values from an earlier call stay readable after a later call takes
 * another branch.
 */
package com.example.dezhiwkc.jsonfor;

import android.text.TextUtils;

import com.example.dezhiwkc.net.Err;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonForLogin {
	/**
	 * Starts as "", so getmMessage returns an empty string rather than null before any decode.
	 */
	private String  message = "";
	private String  status;
	private String 	version;
	private String 	account;
	private String 	userId;
	/**
	 * Filled only by the "998" branch, so it is meaningful only when getStatus returns "998".
	 */
	private String 	uid;
	private String 	phoneValid;
	private String 	nickname;
	private String  avatar;
	private String 	grade;
	private String 	inviteMessage;
	
	private String 	memberInfo;
	private String 	memberExpireTime;
	private String 	memberPeriod;
	/**
	 * decodeVido never assigns this field; only setmMembersubjectid changes it.
	 */
	private String 	memberSubjectId;
	private String 	hostDate;
	
	/**
	 * Null or empty input returns false at once and changes no field. A missing key makes
	 * getString throw partway through, so fields assigned before the throw keep their new values
	 * while the method still returns false.
	 */
	public boolean decodeVido(String result) {
		if (TextUtils.isEmpty(result)) {
			return false;
		}
		try {
			JSONObject dataJson = new JSONObject(result);
			JSONObject head = dataJson.getJSONObject("head");
			// Status and message are set before the branch, so their getters reflect the last
			// response whose head was read, even when false is returned; a reply that fails to
			// parse leaves the parse error as message.
			status = head.getString("statuscode");
			message = head.getString("message");
			if (status.equals("100")) {
				JSONObject body = dataJson.getJSONObject("body");
				version = body.getString("version");
				account = body.getString("account");
				userId = body.getString("userid");
				phoneValid = body.getString("phonevalid");
				nickname = body.getString("nickname");
				grade = body.getString("grade");
				
				memberInfo = body.getString("memberinfo");
				memberExpireTime = body.getString("memberexptime");
				memberPeriod = body.getString("memberperiod");
				avatar = body.getString("avatar");
				hostDate = body.getString("hostdate");
				inviteMessage = body.getString("invitemessage");
				// The price value is not stored, but the key is still required. Without it, the
				// JSONException path runs after every other body field has been overwritten.
				body.getString("price");
				return true;
			}
			else if(status.equals("998")){
				JSONObject body = dataJson.getJSONObject("body");
				uid = body.getString("uid");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// Replaces the server message with the text Err.formatError gives for code 516, so
			// getmMessage reports the parse failure instead of a stale head message.
			message = Err.formatError(516);
		}
		return false;
	}
	/**
	 * @return the mVersion
	 */
	public String getmVersion() {
		return version;
	}

	/**
	 * @return the mAccount
	 */
	public String getmAccount() {
		return account;
	}

	/**
	 * @return the mUserid
	 */
	public String getmUserid() {
		return userId;
	}

	/**
	 * @return the mPhonevalid
	 */
	public String getmPhonevalid() {
		return phoneValid;
	}

	
	public String getmAvatar() {
		return avatar;
	}

	public String getNickname() {
		return nickname;
	}

	public String getGrade() {
		return grade;
	}

	public String getmMemberinfo() {
		return memberInfo;
	}

	public String getmMemberexptime() {
		return memberExpireTime;
	}

	public String getmMemberperiod() {
		return memberPeriod;
	}

	public String getmMembersubjectid() {
		return memberSubjectId;
	}

	public String getHostDate() {
		return hostDate;
	}

	public String getInvitemessage() {
		return inviteMessage;
	}

	public String getmMessage() {
		return message;
	}

	/**
	 * @param version the version to set
	 */
	public void setmVersion(String version) {
		this.version = version;
	}

	/**
	 * @param account the account to set
	 */
	public void setmAccount(String account) {
		this.account = account;
	}

	/**
	 * @param userId the userId to set
	 */
	public void setmUserid(String userId) {
		this.userId = userId;
	}

	/**
	 * @param phoneValid the phoneValid to set
	 */
	public void setmPhonevalid(String phoneValid) {
		this.phoneValid = phoneValid;
	}
	
	public void setmAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public void setmMemberinfo(String memberInfo) {
		this.memberInfo = memberInfo;
	}

	public void setmMemberexptime(String memberExpireTime) {
		this.memberExpireTime = memberExpireTime;
	}

	public void setmMemberperiod(String memberPeriod) {
		this.memberPeriod = memberPeriod;
	}

	public void setmMembersubjectid(String memberSubjectId) {
		this.memberSubjectId = memberSubjectId;
	}

	public void setHostDate(String hostDate) {
		this.hostDate = hostDate;
	}

	public void setInvitemessage(String inviteMessage) {
		this.inviteMessage = inviteMessage;
	}

	public void setmMessage(String message) {
		this.message = message;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

}
