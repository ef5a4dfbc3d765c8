/*
 * True only for eleven digits: "1", then 3 to 9, then nine more digits; null gives false.
 */
package com.example.dezhiwkc.utils;

/**
 * 手机号格式检查
 */
public class CheckPhone {

	public static boolean isPhone(String phone) {
		return phone != null && phone.matches("^1[3-9]\\d{9}$");
	}
}
