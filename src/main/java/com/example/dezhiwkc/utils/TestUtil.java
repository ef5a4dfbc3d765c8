package com.example.dezhiwkc.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * 文本文件读写
 */
public class TestUtil {

	/**
	 * The whole file is read into memory and decoded as UTF-8; an empty file gives "".
	 */
	public static String readFile(File file) throws IOException {
		FileInputStream in = new FileInputStream(file);
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			// read returns -1 at end of file, and never 0 for a non-empty buffer.
			while ((len = in.read(buffer)) > 0) {
				bytes.write(buffer, 0, len);
			}
			return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
		} finally {
			in.close();
		}
	}

	/**
	 * Any existing file is overwritten. If the directory cannot be made, the FileOutputStream
	 * constructor throws.
	 */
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
