package com.example.dezhiwkc.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * 文本文件读写
 */
public class TestUtil {

	public static String readFile(File file) throws IOException {
		FileInputStream in = new FileInputStream(file);
		try {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} finally {
			in.close();
		}
	}

	public static void writeFile(String content, String dir, String fileName) throws IOException {
		File dirFile = new File(dir);
		if (!dirFile.exists()) {
			dirFile.mkdirs();
		}
		FileOutputStream out = new FileOutputStream(new File(dirFile, fileName));
		try {
			out.write(content.getBytes(StandardCharsets.UTF_8));
		} finally {
			out.close();
		}
	}
}
