/*
 * Holds one collected pack from the collection reply, with fields fixed by the constructor. Its
 * checked and show flags are set by AllCollection_Fragment in edit mode and read by the adapter to
 * draw each row's check box.
 */
package com.example.dezhiwkc.entity;

/**
 * A collected course pack of the COLLECTION reply.
 */
public class CollectionPack {
	private String pack_id;
	private String pack_grade;
	private String pack_type;
	private String pack_subject;
	private String pack_version;
	private String pack_material;
	private String pack_teacher;
	private String pack_intro;
	private String pack_imgurl;
	private String createtime;
	private String pack_status;
	private String pack_name;
	private String section_num;
	/**
	 * AllCollection_Adapter loads this address for the row image.
	 */
	private String full_pack_imgurl;
	private boolean checked;
	/**
	 * Entering edit mode sets this true for every pack and leaving sets it false; both flags start
	 * false.
	 */
	private boolean show;

	/**
	 * Takes 14 strings by position and stores them as given, so swapped arguments compile without
	 * error.
	 */
	public CollectionPack(String pack_id, String pack_grade, String pack_type, String pack_subject, String pack_version, String pack_material, String pack_teacher, String pack_intro, String pack_imgurl, String createtime, String pack_status, String pack_name, String section_num, String full_pack_imgurl) {
		this.pack_id = pack_id;
		this.pack_grade = pack_grade;
		this.pack_type = pack_type;
		this.pack_subject = pack_subject;
		this.pack_version = pack_version;
		this.pack_material = pack_material;
		this.pack_teacher = pack_teacher;
		this.pack_intro = pack_intro;
		this.pack_imgurl = pack_imgurl;
		this.createtime = createtime;
		this.pack_status = pack_status;
		this.pack_name = pack_name;
		this.section_num = section_num;
		this.full_pack_imgurl = full_pack_imgurl;
	}

	public String getPack_id() {
		return pack_id;
	}

	public String getPack_grade() {
		return pack_grade;
	}

	public String getPack_type() {
		return pack_type;
	}

	public String getPack_intro() {
		return pack_intro;
	}

	public String getPack_name() {
		return pack_name;
	}

	public String getFull_pack_imgurl() {
		return full_pack_imgurl;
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
