/*
 * Holds one coupon's five values exactly as the constructor receives them; nothing sets them
 * afterwards, and each has a plain getter.
 */
package com.example.dezhiwkc.entity;

/**
 * A coupon of the WKCOUPONLIST reply.
 */
public class MyPackage_CardInfo {
	private String id;
	private String coupontype;
	private String money;
	private String usestatus;
	private String expiretime;

	/**
	 * Values are stored unparsed and unchecked, so money and expiretime stay strings and a null
	 * argument is kept as null.
	 */
	public MyPackage_CardInfo(String id, String coupontype, String money, String usestatus, String expiretime) {
		this.id = id;
		this.coupontype = coupontype;
		this.money = money;
		this.usestatus = usestatus;
		this.expiretime = expiretime;
	}

	public String getId() {
		return id;
	}

	public String getCoupontype() {
		return coupontype;
	}

	public String getMoney() {
		return money;
	}

	public String getUsestatus() {
		return usestatus;
	}

	public String getExpiretime() {
		return expiretime;
	}
}
