// Stand-in for the app's backend (www.courses.example and the other *.example hosts): a small HTTP
// server on a free loopback port that keeps its data in memory and does the work of each command
// the app sends. The app reaches it through the JVM's HTTP proxy properties, which start() sets.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public class BackendServer {
	/** The key the app signs its requests with (MyUtil.addSigned). */
	static final String SIGN_KEY = "dezhiwkc-android";
	static final String API_PATH = "/api/androidmicro/index";
	static final String TIMEOUT = "登录超时";
	static final String ELSEWHERE = "你的帐号已在其它设备上登录";

	/** A command's answer: status "100" with a body, or another status with the message. */
	public static class Reply extends Exception {
		final String status;
		final Object body;

		Reply(String status, String message, Object body) {
			super(message);
			this.status = status;
			this.body = body;
		}

		static Reply fail(String message) {
			return new Reply("101", message, null);
		}
	}

	/** A command refusing every request with that message (status 101); only tests put it in place. */
	public static Command refusing(String message) {
		return params -> {
			throw Reply.fail(message);
		};
	}

	/** A command that returns this answers with an empty page. */
	public static final Object EMPTY = new Object();

	public interface Command {
		/** @return the reply body (a JSONObject, JSONArray or String) for status "100" */
		Object handle(Map<String, String> params) throws Exception;
	}

	/** A user account. */
	public static class User {
		public final String id;
		public String account;
		public String password;
		public String nickname = "";
		public String grade = "1037";
		public String phoneValid = "1";
		public String memberInfo = "";
		public String memberExpireTime = "";
		public String memberPeriod = "";
		public byte[] avatar;
		public int unreadMessages;
		/** SUGGESTION: the feedback the user sent, oldest first. */
		public final List<String> suggestions = new ArrayList<>();
		/** SHAREADDGIFTVIP: whether the share gift was given. */
		public boolean shareGiftGranted;
		/** Linked third-party ids ("site/openid") and uploaded offline plays (video id -> seconds). */
		public final List<String> openIds = new java.util.concurrent.CopyOnWriteArrayList<>();
		public final Map<String, String> offlinePlays = new ConcurrentHashMap<>();
		/** COLLECTION: the pack ids and course section ids the user collected */
		public final List<String> collectedPacks = new ArrayList<>();
		public final List<String> collectedCourses = new ArrayList<>();

		User(String id, String account, String password) {
			this.id = id;
			this.account = account;
			this.password = password;
		}
	}

	private final HttpServer http;
	private final Map<String, Command> commands = new ConcurrentHashMap<>();
	/** Files served by path (any *.example host). */
	private final Map<String, byte[]> files = new ConcurrentHashMap<>();
	/** Paths whose requests wait until their latch opens (a test holds a download midway). */
	public final Map<String, CountDownLatch> held = new ConcurrentHashMap<>();
	public final Map<String, User> users = new ConcurrentHashMap<>();
	/** session id -> user id, and the one live session of each user */
	private final Map<String, String> sessions = new ConcurrentHashMap<>();
	private final Map<String, String> liveSession = new ConcurrentHashMap<>();
	private final List<Map<String, String>> requests = new ArrayList<>();
	/** SMS: mobile -> the last code sent to it */
	final Map<String, String> smsCodes = new ConcurrentHashMap<>();
	/** A session a command opened, handed to the app as its PHPSESSID cookie. */
	private final ThreadLocal<String> newSession = new ThreadLocal<>();
	private int nextId = 1000;
	/** CHECKVERSION: the latest version code, its description, force flag and file. */
	public int latestVersion = 0;
	public String upgradeContents = "";
	public String upgradeForce = "0";

	/** The seed catalogue (catalogue.json beside this file): course packs and courses. */
	public final JSONArray packs;
	public final JSONArray courses;

	private BackendServer() throws Exception {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		http.setExecutor(Executors.newCachedThreadPool());
		http.createContext("/", this::serve);
		JSONObject catalogue = new JSONObject(new String(readAll(BackendServer.class.getResourceAsStream("catalogue.json")),
				StandardCharsets.UTF_8));
		packs = catalogue.getJSONArray("packs");
		courses = catalogue.getJSONArray("courses");
		for (int i = 0; i < courses.length(); i++) {
			hls(courses.getJSONObject(i).getString("section_videoid"));
		}
		command("checkversion", this::checkVersion);
		command("getnewplayurl", this::playUrl);
		command("personinfo", this::personInfo);
		command("messagenew", this::messageNew);
		files.put("/download/DeZhi.apk", "PK-apk".getBytes(StandardCharsets.UTF_8));
		files.put("/api/apk/guide_one.jpg", SearchCommands.picture(0xFF8A00));
		UserCommands.install(this);
		AccountCommands.install(this);
		CollectionCommands.install(this);
		SearchCommands.install(this);
		MemberCommands.install(this);
	}

	/** The course of a video id, or null. */
	public JSONObject courseOfVideo(String videoId) throws Exception {
		for (int i = 0; i < courses.length(); i++) {
			if (courses.getJSONObject(i).getString("section_videoid").equals(videoId)) {
				return courses.getJSONObject(i);
			}
		}
		return null;
	}

	/** The address of a video's HLS playlist. */
	public static String playlistUrl(String videoId) {
		return "http://video.courses.example/hls/" + videoId + "/index.m3u8";
	}

	/** A video's HLS files: an AES-128 key and three small segments. */
	private void hls(String videoId) {
		String dir = "/hls/" + videoId + "/";
		StringBuilder playlist = new StringBuilder("#EXTM3U\n#EXT-X-TARGETDURATION:10\n");
		playlist.append("#EXT-X-KEY:METHOD=AES-128,URI=\"http://video.courses.example" + dir + "video.key\"\n");
		files.put(dir + "video.key", (videoId + "-0123456789abcdef").substring(0, 16).getBytes(StandardCharsets.UTF_8));
		for (int i = 0; i < 3; i++) {
			playlist.append("#EXTINF:10,\nseg" + i + ".ts\n");
			files.put(dir + "seg" + i + ".ts", ("segment " + i + " of " + videoId).getBytes(StandardCharsets.UTF_8));
		}
		files.put(dir + "index.m3u8", playlist.append("#EXT-X-ENDLIST\n").toString().getBytes(StandardCharsets.UTF_8));
	}

	/** A file the server serves, or null. */
	public byte[] file(String path) {
		return files.get(path);
	}

	private Object personInfo(Map<String, String> params) throws Exception {
		User user = user(params);
		return new JSONObject().put("account", user.account).put("nickname", user.nickname).put("namecn", "")
				.put("sexual", "").put("birthday", "").put("grade", user.grade).put("area", "").put("school", "")
				.put("mobile", user.account).put("qq", "").put("memberinfo", user.memberInfo)
				.put("memberexptime", user.memberExpireTime).put("memberperiod", user.memberPeriod)
				.put("dezhiaccount", user.account).put("invitemessage", "邀请好友一起学习");
	}

	/** "1" when the user has unread messages. */
	private Object messageNew(Map<String, String> params) throws Exception {
		User user = users.get(params.getOrDefault("userid", ""));
		return user != null && user.unreadMessages > 0 ? "1" : "0";
	}

	private Object playUrl(Map<String, String> params) throws Exception {
		user(params);
		if (courseOfVideo(params.getOrDefault("videoid", "")) == null) {
			throw Reply.fail("视频不存在");
		}
		return new JSONObject().put("vurl", playlistUrl(params.get("videoid")));
	}

	/** Starts a server and points the JVM's HTTP proxy at it. */
	public static BackendServer start() throws Exception {
		BackendServer server = new BackendServer();
		server.http.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
		return server;
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	public void command(String id, Command command) {
		commands.put(id, command);
	}

	public void file(String path, byte[] content) {
		files.put(path, content);
	}

	/** The parameters of every API request received, oldest first. */
	public synchronized List<Map<String, String>> requests() {
		return new ArrayList<>(requests);
	}

	/** Test hook: the code of the last SMS to that mobile, as the phone receives it, or null. */
	public String smsCode(String mobile) {
		return smsCodes.get(mobile);
	}

	public synchronized User addUser(String account, String password) {
		User user = new User(String.valueOf(nextId++), account, password);
		users.put(user.id, user);
		return user;
	}

	public User findAccount(String account) {
		for (User user : users.values()) {
			if (user.account.equals(account)) {
				return user;
			}
		}
		return null;
	}

	/** Opens a session for the user; the user's earlier session ends. */
	public String login(User user) {
		String sid = Long.toHexString(Double.doubleToLongBits(Math.random())) + user.id;
		sessions.put(sid, user.id);
		liveSession.put(user.id, sid);
		newSession.set(sid);
		return sid;
	}

	/** The user of the request's phpsessid, or the session-lost reply. */
	public User user(Map<String, String> params) throws Reply {
		String userId = sessions.get(params.getOrDefault("phpsessid", ""));
		if (userId == null) {
			throw Reply.fail(TIMEOUT);
		}
		if (!params.getOrDefault("phpsessid", "").equals(liveSession.get(userId))) {
			throw Reply.fail(ELSEWHERE);
		}
		return users.get(userId);
	}

	private Object checkVersion(Map<String, String> params) throws Exception {
		boolean upgrade = Integer.parseInt(params.getOrDefault("version", "0")) < latestVersion;
		return new JSONObject()
				.put("needUpgrade", upgrade ? "1" : "0")
				.put("upgradeInfo", new JSONObject()
						.put("download", upgrade ? "http://www.courses.example/download/DeZhi.apk" : "")
						.put("contents", upgrade ? upgradeContents : "")
						.put("force", upgrade ? upgradeForce : "0"));
	}

	private void serve(HttpExchange exchange) throws IOException {
		try {
			URI uri = exchange.getRequestURI();
			String path = uri.getPath();
			if (path.equals(API_PATH) && exchange.getRequestMethod().equals("POST")) {
				api(exchange);
			} else if (files.containsKey(path)) {
				if (held.containsKey(path)) {
					held.get(path).await();
				}
				send(exchange, 200, "application/octet-stream", files.get(path));
			} else {
				send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
			}
		} catch (Exception e) {
			e.printStackTrace();
			send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		} finally {
			exchange.close();
		}
	}

	private void api(HttpExchange exchange) throws Exception {
		newSession.remove();
		Map<String, String> params = parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
		synchronized (this) {
			requests.add(params);
		}
		if (!signed(params)) {
			send(exchange, 403, "text/plain", "bad signature".getBytes(StandardCharsets.UTF_8));
			return;
		}
		Command command = commands.get(params.getOrDefault("commandid", ""));
		JSONObject head = new JSONObject();
		JSONObject reply = new JSONObject().put("head", head);
		if (command == null) {
			head.put("statuscode", "404").put("message", "未知命令");
		} else {
			try {
				Object body = command.handle(params);
				if (body == EMPTY) {
					send(exchange, 200, "text/plain", new byte[0]);
					return;
				}
				head.put("statuscode", "100").put("message", "成功");
				reply.put("body", body == null ? "" : body);
			} catch (Reply r) {
				head.put("statuscode", r.status).put("message", r.getMessage());
				if (r.body != null) {
					reply.put("body", r.body);
				}
			}
		}
		if (newSession.get() != null) {
			exchange.getResponseHeaders().add("Set-Cookie", "PHPSESSID=" + newSession.get() + "; path=/");
			newSession.remove();
		}
		send(exchange, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
	}

	/** Checks the sign parameter the way MyUtil.addSigned makes it. */
	static boolean signed(Map<String, String> params) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
			if (!e.getKey().equals("sign")) {
				sb.append(sb.length() > 0 ? "&" : "").append(e.getKey()).append('=')
						.append(URLEncoder.encode(e.getValue(), "UTF-8"));
			}
		}
		byte[] digest = MessageDigest.getInstance("MD5").digest((sb + SIGN_KEY).getBytes(StandardCharsets.UTF_8));
		StringBuilder hex = new StringBuilder();
		for (byte b : digest) {
			hex.append(String.format("%02x", b));
		}
		return hex.toString().equals(params.get("sign"));
	}

	static Map<String, String> parse(String form) throws IOException {
		Map<String, String> map = new TreeMap<>();
		for (String pair : form.split("&")) {
			int i = pair.indexOf('=');
			if (i > 0) {
				map.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
			}
		}
		return map;
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		in.transferTo(out);
		return out.toByteArray();
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] content) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, content.length == 0 ? -1 : content.length);
		OutputStream out = exchange.getResponseBody();
		out.write(content);
		out.close();
	}
}
