/*
 * Carries the fifteen profile values given to the constructor; only the three membership values
 * have getters, so the other twelve are stored but cannot be read outside the class.
 */
package com.example.dezhiwkc.entity;

/**
 * The PERSONINFO reply body.
 */
public class PersonalInfo {
	private String account;
	private String nickname;
	private String namecn;
	private String sexual;
	private String birthday;
	private String grade;
	private String area;
	private String school;
	private String mobile;
	private String qq;
	private String memberinfo;
	private String memberexptime;
	private String memberperiod;
	private String dezhiaccount;
	private String invitemessage;

	/**
	 * All fifteen parameters are Strings assigned in field order, so swapping two arguments still
	 * compiles and silently mislabels the data; nulls are kept as given.
	 */
	public PersonalInfo(String account, String nickname, String namecn, String sexual, String birthday, String grade, String area, String school, String mobile, String qq, String memberinfo, String memberexptime, String memberperiod, String dezhiaccount, String invitemessage) {
		this.account = account;
		this.nickname = nickname;
		this.namecn = namecn;
		this.sexual = sexual;
		this.birthday = birthday;
		this.grade = grade;
		this.area = area;
		this.school = school;
		this.mobile = mobile;
		this.qq = qq;
		this.memberinfo = memberinfo;
		this.memberexptime = memberexptime;
		this.memberperiod = memberperiod;
		this.dezhiaccount = dezhiaccount;
		this.invitemessage = invitemessage;
	}

	public String getMemberinfo() {
		return memberinfo;
	}

	public String getMemberexptime() {
		return memberexptime;
	}

	public String getMemberperiod() {
		return memberperiod;
	}
}
