/*
 * Keeps fourteen course values as strings from the constructor and exposes four of them: id, name,
 * intro and the display image URL. The rest, such as chapter, teacher, video id and status, are
 * stored without a getter.
 */
package com.example.dezhiwkc.entity;

/**
 * A course of the SEARCH reply.
 */
public class SearchInfo {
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
	private String section_imgurl;

	/**
	 * Two similar image fields arrive separately: section_imaurl is the sixth argument and
	 * section_imgurl the fourteenth, and only the latter is returned by getSection_imgurl, so
	 * argument order matters.
	 */
	public SearchInfo(String section_id, String chapter_id, String section_name, String section_intro, String section_tearcher, String section_imaurl, String section_time, String section_videoid, String pack_id, String section_sort, String isfree, String createtime, String section_status, String section_imgurl) {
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
		this.section_imgurl = section_imgurl;
	}

	public String getSection_id() {
		return section_id;
	}

	public String getSection_name() {
		return section_name;
	}

	public String getSection_intro() {
		return section_intro;
	}

	public String getSection_imgurl() {
		return section_imgurl;
	}
}
