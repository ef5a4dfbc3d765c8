/*
 * Sends a form-encoded POST and reads the reply as text. Calls must run in this order: openUrl,
 * then request, then receive or receive(String), then close. Each step relies on fields the
 * previous one set: openUrl fills url and body, request creates the connection and stores the
 * status, and the receive methods read from that connection. receive(String) also copies the
 * PHPSESSID cookie into Global.PHPSESSID before reading the body.
 */
package com.example.dezhiwkc.net;

import com.example.dezhiwkc.entity.Global;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;

/**
 * 以表单POST提交参数表
 */
public class HttpConnection {
	private String url;
	private byte[] body;
	private HttpURLConnection connection;
	private int responseCode;

	public void openUrl(String url, Map<String, String> params) throws UnsupportedEncodingException {
		this.url = url;
		StringBuilder sb = new StringBuilder();
		// Pairs follow the map's iteration order; keys and values are both URL-encoded and a null
		// value is sent as empty, so an ordered map {a: "x y", b: null} becomes "a=x+y&b=".
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (sb.length() > 0) {
				sb.append('&');
			}
			sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
					.append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
		}
		body = sb.toString().getBytes("UTF-8");
	}

	/**
	 * 登录用，应答中的会话由 receive(String) 保存
	 */
	public void openUrl(String login, String url, Map<String, String> params) throws UnsupportedEncodingException {
		openUrl(url, params);
	}

	/**
	 * @return 服务器应答200时为true
	 */
	public boolean request() throws ClientProtocolException, IOException {
		// Each call opens a new connection; connecting waits up to 15 s and each read up to 30 s
		// before a timeout exception.
		connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(30000);
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		OutputStream out = connection.getOutputStream();
		out.write(body);
		out.close();
		responseCode = connection.getResponseCode();
		// Only status 200 gives true; any other code, including other 2xx ones, gives false and
		// stays readable through getResponseCode.
		return responseCode == HttpURLConnection.HTTP_OK;
	}

	public int getResponseCode() {
		return responseCode;
	}

	public String receive() throws ParseException, IOException {
		InputStream in = connection.getInputStream();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int len;
		while ((len = in.read(buffer)) > 0) {
			bytes.write(buffer, 0, len);
		}
		in.close();
		// Decoding once, after all bytes are collected, keeps a multi-byte UTF-8 character intact
		// when it straddles two 4096-byte reads.
		return bytes.toString("UTF-8");
	}

	/**
	 * 读取登录应答，并保存服务器给的会话
	 */
	public String receive(String login) throws ParseException, IOException {
		// The status line's entry has a null key, and equalsIgnoreCase(null) is false, so it is
		// skipped; if several PHPSESSID cookies appear, the last one parsed is kept.
		for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
			if ("Set-Cookie".equalsIgnoreCase(header.getKey())) {
				for (String value : header.getValue()) {
					for (HttpCookie cookie : HttpCookie.parse(value)) {
						if (cookie.getName().equals("PHPSESSID")) {
							Global.PHPSESSID = cookie.getValue();
						}
					}
				}
			}
		}
		return receive();
	}

	public void close() {
		if (connection != null) {
			connection.disconnect();
		}
	}
}
