/*
 * Holds eleven string values of a watched video plus two boolean flags, checked and show. The
 * constructor leaves both flags false, and they are the only fields that can change after
 * creation. Every field has a getter, but only the flags have setters.
 */
package com.example.dezhiwkc.entity;

/**
 * A row of the watchRecod table, in the Dao's column order.
 */
public class WatchRecordInfo {
	private String videoid;
	private String playurl;
	private String imgurl;
	private String title;
	private String courseid;
	private String videotime;
	private String state;
	private String time;
	private String standby1;
	private String standby2;
	private String standby3;
	/**
	 * Not set by the constructor, so it starts false for every new record.
	 */
	private boolean checked;
	private boolean show;

	/**
	 * Parameters follow the field order; because all are Strings, a wrong order compiles without
	 * complaint.
	 */
	public WatchRecordInfo(String videoid, String playurl, String imgurl, String title, String courseid, String videotime, String state, String time, String standby1, String standby2, String standby3) {
		this.videoid = videoid;
		this.playurl = playurl;
		this.imgurl = imgurl;
		this.title = title;
		this.courseid = courseid;
		this.videotime = videotime;
		this.state = state;
		this.time = time;
		this.standby1 = standby1;
		this.standby2 = standby2;
		this.standby3 = standby3;
	}

	public String getVideoid() {
		return videoid;
	}

	public String getPlayurl() {
		return playurl;
	}

	public String getImgurl() {
		return imgurl;
	}

	public String getTitle() {
		return title;
	}

	public String getCourseid() {
		return courseid;
	}

	public String getVideotime() {
		return videotime;
	}

	public String getState() {
		return state;
	}

	public String getTime() {
		return time;
	}

	public String getStandby1() {
		return standby1;
	}

	public String getStandby2() {
		return standby2;
	}

	public String getStandby3() {
		return standby3;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public boolean isShow() {
		return show;
	}

	public void setShow(boolean show) {
		this.show = show;
	}
}
