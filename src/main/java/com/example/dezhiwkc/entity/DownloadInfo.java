/*
 * Carries one download record. Identity and description fields are fixed at construction, while
 * state, totalCount, pgr and hls_str have setters and can change afterwards. The checked and show
 * flags, false by default, hold a row's selection and check-box visibility.
 */
package com.example.dezhiwkc.entity;

/**
 * A row of the download table, in the Dao's column order; hls_str is the playlist address.
 */
public class DownloadInfo {
	private String videoid;
	private String path;
	private String courseperiod;
	private String packid;
	private String teacherName;
	private String title;
	private String state;
	/**
	 * Stored as text like every column, so numeric use needs parsing first.
	 */
	private String totalCount;
	private String currentNum;
	private String pgr;
	private String time;
	private String standby1;
	private String standby2;
	private String standby3;
	private String hls_str;
	/**
	 * Not constructor arguments, so both start false.
	 */
	private boolean checked;
	private boolean show;

	/**
	 * Takes 15 strings by position and stores them unchecked, so swapping two still compiles.
	 */
	public DownloadInfo(String videoid, String path, String courseperiod, String packid, String teacherName, String title, String state, String totalCount, String currentNum, String pgr, String time, String standby1, String standby2, String standby3, String hls_str) {
		this.videoid = videoid;
		this.path = path;
		this.courseperiod = courseperiod;
		this.packid = packid;
		this.teacherName = teacherName;
		this.title = title;
		this.state = state;
		this.totalCount = totalCount;
		this.currentNum = currentNum;
		this.pgr = pgr;
		this.time = time;
		this.standby1 = standby1;
		this.standby2 = standby2;
		this.standby3 = standby3;
		this.hls_str = hls_str;
	}

	public String getVideoid() {
		return videoid;
	}

	public String getPath() {
		return path;
	}

	public String getCourseperiod() {
		return courseperiod;
	}

	public String getPackid() {
		return packid;
	}

	public String getTeacherName() {
		return teacherName;
	}

	public String getTitle() {
		return title;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}

	/**
	 * Has no setter, unlike totalCount, so it keeps its constructed value.
	 */
	public String getCurrentNum() {
		return currentNum;
	}

	public String getPgr() {
		return pgr;
	}

	public void setPgr(String pgr) {
		this.pgr = pgr;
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

	public String getHls_str() {
		return hls_str;
	}

	public void setHls_str(String hls_str) {
		this.hls_str = hls_str;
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
