// Stand-in for the backend's user-centre commands (UPDATEINFO, SUGGESTION, SHAREADDGIFTVIP) and for its avatar
// upload page (https://www.avatar-upload.example/andriodwk/save-avatar). The upload is HTTPS, so it is answered by
// one HTTPS listener for the JVM with a certificate made here, which the JVM's HTTPS connections trust; the
// https.proxyHost/Port properties point at a small proxy entrance that tunnels CONNECT requests to that listener.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.security.auth.x500.X500Principal;

import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.x509.X509V3CertificateGenerator;

public class UserCommands {
	static final String AVATAR_HOST = "www.avatar-upload.example";
	static final String AVATAR_PATH = "/andriodwk/save-avatar";
	static final String JUNIOR_GIFT = "赠送初中会员一个月";
	static final String SENIOR_GIFT = "赠送高中会员一个月";

	/** The server whose users the avatar upload reaches: the one made last. */
	private static volatile BackendServer current;
	/** The port of the proxy entrance in front of the HTTPS listener; both are made once for the JVM. */
	private static int tunnelPort;

	public static void install(BackendServer server) {
		server.command("updateinfo", params -> updateInfo(server, params));
		server.command("suggestion", params -> {
			server.user(params).suggestions.add(params.getOrDefault("content", ""));
			return "";
		});
		server.command("shareaddgiftvip", params -> shareGift(server, params));
		current = server;
		try {
			startHttps();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", String.valueOf(tunnelPort));
	}

	/** A "100" answer carrying a message and no body. */
	private static BackendServer.Reply done(String message) {
		return new BackendServer.Reply("100", message, null);
	}

	/**
	 * Grade, nickname or password of the session's user, whichever the request names; a new password needs the
	 * account's password as "oldpassword". The answer has no body: the password's callback (JsonForPersonal) would
	 * read a body as a whole profile.
	 */
	private static Object updateInfo(BackendServer server, Map<String, String> params) throws Exception {
		BackendServer.User user = server.user(params);
		if (params.containsKey("password") && !user.password.equals(params.getOrDefault("oldpassword", ""))) {
			throw BackendServer.Reply.fail("旧密码错误");
		}
		if (params.containsKey("grade")) {
			user.grade = params.get("grade");
		}
		if (params.containsKey("nickname")) {
			user.nickname = params.get("nickname");
		}
		if (params.containsKey("password")) {
			user.password = params.get("password");
		}
		throw done("修改成功");
	}

	/**
	 * The share gift, once per user: a month of junior membership for grades 1037-1039, of senior membership for
	 * 1040-1042, of both for any other grade, added to the membership as MemberCommands grants it.
	 */
	private static Object shareGift(BackendServer server, Map<String, String> params) throws Exception {
		BackendServer.User user = server.user(params);
		if (user.shareGiftGranted) {
			throw BackendServer.Reply.fail("您已领取过分享礼包");
		}
		int grade = Integer.parseInt(user.grade);
		boolean junior = grade < 1040;
		boolean senior = grade >= 1040 || grade < 1037;
		user.shareGiftGranted = true;
		MemberCommands.grant(user, 1, junior && senior ? "初中、高中" : junior ? "初中" : "高中");
		throw done("分享成功，" + (junior ? JUNIOR_GIFT : "") + (junior && senior ? "，" : "") + (senior ? SENIOR_GIFT : ""));
	}

	/** The upload: multipart fields "userid" and "uploadedfile"; the picture becomes the user's avatar. */
	private static void saveAvatar(HttpExchange exchange) throws IOException {
		try {
			String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
			String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length());
			String body = new String(BackendServer.readAll(exchange.getRequestBody()), StandardCharsets.ISO_8859_1);
			Map<String, String> parts = new HashMap<>();
			for (String part : body.split(Pattern.quote(boundary))) {
				int head = part.indexOf("\r\n\r\n");
				int name = part.indexOf("name=\"");
				if (head > 0 && name > 0 && name < head && part.endsWith("\r\n")) {
					parts.put(part.substring(name + 6, part.indexOf('"', name + 6)), part.substring(head + 4, part.length() - 2));
				}
			}
			BackendServer.User user = current.users.get(parts.getOrDefault("userid", ""));
			if (exchange.getRequestMethod().equals("POST") && user != null && parts.containsKey("uploadedfile")) {
				user.avatar = parts.get("uploadedfile").getBytes(StandardCharsets.ISO_8859_1);
				send(exchange, 200, "{\"head\":{\"statuscode\":\"100\",\"message\":\"上传成功\"},\"body\":\"\"}");
			} else {
				send(exchange, 400, "{\"head\":{\"statuscode\":\"101\",\"message\":\"上传失败\"},\"body\":\"\"}");
			}
		} finally {
			exchange.close();
		}
	}

	private static void send(HttpExchange exchange, int status, String json) throws IOException {
		byte[] content = json.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, content.length);
		OutputStream out = exchange.getResponseBody();
		out.write(content);
		out.close();
	}

	private static synchronized void startHttps() throws Exception {
		if (tunnelPort != 0) {
			return;
		}
		SSLContext ssl = sslContext();
		HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
		HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(ssl));
		https.setExecutor(Executors.newCachedThreadPool(UserCommands::daemon));
		https.createContext(AVATAR_PATH, UserCommands::saveAvatar);
		https.start();
		int httpsPort = https.getAddress().getPort();
		ServerSocket entrance = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		tunnelPort = entrance.getLocalPort();
		daemon(() -> {
			while (true) {
				try {
					Socket client = entrance.accept();
					daemon(() -> tunnel(client, httpsPort)).start();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/** Answers the proxy's CONNECT, then relays the bytes both ways to the HTTPS listener. */
	private static void tunnel(Socket client, int httpsPort) {
		try {
			InputStream in = client.getInputStream();
			ByteArrayOutputStream head = new ByteArrayOutputStream();
			while (!head.toString(StandardCharsets.ISO_8859_1).endsWith("\r\n\r\n")) {
				int b = in.read();
				if (b < 0) {
					client.close();
					return;
				}
				head.write(b);
			}
			if (!head.toString(StandardCharsets.ISO_8859_1).startsWith("CONNECT ")) {
				client.getOutputStream().write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
				client.close();
				return;
			}
			Socket target = new Socket(InetAddress.getLoopbackAddress(), httpsPort);
			client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
			daemon(() -> relay(target, client)).start();
			relay(client, target);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private static void relay(Socket from, Socket to) {
		try {
			from.getInputStream().transferTo(to.getOutputStream());
		} catch (IOException e) {
			// the other side closed
		} finally {
			try {
				from.close();
				to.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private static Thread daemon(Runnable run) {
		Thread thread = new Thread(run, "avatar-upload");
		thread.setDaemon(true);
		return thread;
	}

	/** A self-signed certificate for the upload host, used as the server's key and as the only trusted one. */
	private static SSLContext sslContext() throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(2048);
		KeyPair pair = generator.generateKeyPair();
		X509V3CertificateGenerator certificate = new X509V3CertificateGenerator();
		X500Principal name = new X500Principal("CN=" + AVATAR_HOST);
		certificate.setSerialNumber(BigInteger.ONE);
		certificate.setIssuerDN(name);
		certificate.setSubjectDN(name);
		certificate.setNotBefore(new Date(System.currentTimeMillis() - 86400000L));
		certificate.setNotAfter(new Date(System.currentTimeMillis() + 3650L * 86400000L));
		certificate.setPublicKey(pair.getPublic());
		certificate.setSignatureAlgorithm("SHA256WithRSA");
		certificate.addExtension(Extension.subjectAlternativeName, false,
				new GeneralNames(new GeneralName(GeneralName.dNSName, AVATAR_HOST)));
		X509Certificate cert = certificate.generate(pair.getPrivate());
		char[] password = "avatar".toCharArray();
		KeyStore keys = KeyStore.getInstance("PKCS12");
		keys.load(null, null);
		keys.setKeyEntry("avatar", pair.getPrivate(), password, new Certificate[] { cert });
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagers.init(keys, password);
		KeyStore trusted = KeyStore.getInstance("PKCS12");
		trusted.load(null, null);
		trusted.setCertificateEntry("avatar", cert);
		TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		trustManagers.init(trusted);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
		return ssl;
	}
}
