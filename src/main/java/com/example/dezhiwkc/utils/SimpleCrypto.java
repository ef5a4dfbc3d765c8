package com.example.dezhiwkc.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密，密钥由种子的SHA-256摘要得出，密文以Base64文本保存
 */
public class SimpleCrypto {

	/**
	 * Output is single-line Base64; decrypt needs the same seed to get the text back.
	 */
	public static String encrypt(String seed, String cleartext) throws Exception {
		byte[] result = cipher(seed, Cipher.ENCRYPT_MODE).doFinal(cleartext.getBytes(StandardCharsets.UTF_8));
		return Base64.encodeToString(result, Base64.NO_WRAP);
	}

	public static String decrypt(String seed, String encrypted) throws Exception {
		// A wrong seed or altered text usually fails the padding check and throws, rather than
		// returning garbage.
		byte[] result = cipher(seed, Cipher.DECRYPT_MODE).doFinal(Base64.decode(encrypted, Base64.NO_WRAP));
		return new String(result, StandardCharsets.UTF_8);
	}

	private static Cipher cipher(String seed, int mode) throws Exception {
		byte[] key = MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8));
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		// Only the first 16 of the 32 digest bytes are used, giving an AES-128 key.
		cipher.init(mode, new SecretKeySpec(key, 0, 16, "AES"));
		return cipher;
	}
}
