/*
 * Holds an account's id, user name, nickname and phone, fixed at construction; only id and phone
 * can be read, and the class is Serializable so it can be written whole.
 */
package com.example.dezhiwkc.entity;

import java.io.Serializable;

/**
 * An account linked to a third-party id (OPENLOGIN).
 */
public class Accounts implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id;
	private String username;
	private String nickname;
	private String phone;

	public Accounts(String id, String username, String nickname, String phone) {
		this.id = id;
		this.username = username;
		this.nickname = nickname;
		this.phone = phone;
	}

	public String getId() {
		return id;
	}

	public String getPhone() {
		return phone;
	}
}
