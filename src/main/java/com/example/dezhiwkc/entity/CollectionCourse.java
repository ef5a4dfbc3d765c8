/*
 * Holds one collected course from the collection reply, with every field set once by the
 * constructor and only section id, name and full image address readable. Two mutable flags,
 * checked and show, start false and carry a row's selection and check-box visibility.
 */
package com.example.dezhiwkc.entity;

/**
 * A collected course of the COLLECTION reply.
 */
public class CollectionCourse {
	private String section_id;
	private String chapter_id;
	private String section_name;
	private String section_intro;
	private String section_tearcher;
	private String section_imaurl;
	private String section_time;
	private String section_videoid;
	private String pack_id;
	private String section_sort;
	private String isfree;
	private String createtime;
	private String section_status;
	private String id;
	private String teacher_name;
	private String teacher_desc;
	private String teacher_intro;
	private String teacher_imgurl;
	private String section_imgurl;
	private String teacher_status;
	/**
	 * SingleCollection_Adapter loads this full address for the row image, not section_imgurl.
	 */
	private String full_section_imgurl;
	/**
	 * Whether the row is selected; getView sets the check box from it.
	 */
	private boolean checked;
	/**
	 * Whether getView shows the row's check box.
	 */
	private boolean show;

	/**
	 * Takes 21 strings by position and stores them as given with no null checks, so two swapped
	 * arguments still compile.
	 */
	public CollectionCourse(String section_id, String chapter_id, String section_name, String section_intro, String section_tearcher, String section_imaurl, String section_time, String section_videoid, String pack_id, String section_sort, String isfree, String createtime, String section_status, String id, String teacher_name, String teacher_desc, String teacher_intro, String teacher_imgurl, String section_imgurl, String teacher_status, String full_section_imgurl) {
		this.section_id = section_id;
		this.chapter_id = chapter_id;
		this.section_name = section_name;
		this.section_intro = section_intro;
		this.section_tearcher = section_tearcher;
		this.section_imaurl = section_imaurl;
		this.section_time = section_time;
		this.section_videoid = section_videoid;
		this.pack_id = pack_id;
		this.section_sort = section_sort;
		this.isfree = isfree;
		this.createtime = createtime;
		this.section_status = section_status;
		this.id = id;
		this.teacher_name = teacher_name;
		this.teacher_desc = teacher_desc;
		this.teacher_intro = teacher_intro;
		this.teacher_imgurl = teacher_imgurl;
		this.section_imgurl = section_imgurl;
		this.teacher_status = teacher_status;
		this.full_section_imgurl = full_section_imgurl;
	}

	public String getSection_id() {
		return section_id;
	}

	public String getSection_name() {
		return section_name;
	}

	public String getFull_section_imgurl() {
		return full_section_imgurl;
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
