// Account commands of the backend stand-in: password login, register, SMS codes, find password, phone
// check, third-party (QQ/WeChat) login and binding, and the upload of offline plays.
package backend;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each handler reads the form parameters, reads or changes the server's users, SMS codes and
 * sessions, and either returns the body for status "100" or throws a BackendServer.Reply to answer
 * with another status and message.
 */
class AccountCommands {
	private final BackendServer server;
	/**
	 * Used only to draw SMS codes.
	 */
	private final SecureRandom random = new SecureRandom();

	private AccountCommands(BackendServer server) {
		this.server = server;
	}

	/**
	 * Registers each handler under the commandid the server dispatches on; installing again
	 * replaces them with handlers of a new instance.
	 */
	static void install(BackendServer server) {
		AccountCommands c = new AccountCommands(server);
		server.command("login", c::login);
		server.command("register", c::register);
		server.command("sms", c::sms);
		server.command("forgetpwd", c::forgetPassword);
		server.command("verifyphone", c::verifyPhone);
		server.command("openlogin", c::openLogin);
		server.command("openrelate", c::openRelate);
		server.command("offlineplay", c::offlinePlay);
	}

	/** The body JsonForLogin reads; opens the user's session. */
	private Object loginReply(BackendServer.User user) throws Exception {
		// Opening the session also marks it for the PHPSESSID cookie of this reply, and any
		// earlier session of the user then fails with the "elsewhere" message.
		server.login(user);
		return new JSONObject().put("version", "1.0").put("account", user.account).put("userid", user.id)
				.put("phonevalid", user.phoneValid).put("nickname", user.nickname).put("grade", user.grade)
				.put("memberinfo", user.memberInfo).put("memberexptime", user.memberExpireTime)
				.put("memberperiod", user.memberPeriod).put("avatar", "")
				.put("hostdate", LocalDate.now().toString()).put("invitemessage", "邀请好友一起学习")
				.put("price", "");
	}

	private Object login(Map<String, String> params) throws Exception {
		BackendServer.User user = server.findAccount(params.getOrDefault("account", ""));
		// An unknown account and a wrong password get the same status 101 message.
		if (user == null || !user.password.equals(params.getOrDefault("password", ""))) {
			throw BackendServer.Reply.fail("账号或密码错误");
		}
		// Status 998 carries the uid in its body, the value verifyphone takes as "uid".
		if (!user.phoneValid.equals("1")) {
			throw new BackendServer.Reply("998", "请先验证您的手机号", new JSONObject().put("uid", user.id));
		}
		return loginReply(user);
	}

	private Object register(Map<String, String> params) throws Exception {
		// The code is checked first, against "mobile", so a wrong code is reported even when the
		// account or password is missing.
		checkCode(params.getOrDefault("mobile", ""), params);
		String account = params.getOrDefault("account", "");
		if (account.isEmpty() || params.getOrDefault("password", "").isEmpty()) {
			throw BackendServer.Reply.fail("请填写手机号和密码");
		}
		BackendServer.User user;
		// The check and the insert hold the server's lock, the one addUser also takes, so two
		// concurrent registrations of one account cannot both pass.
		synchronized (server) {
			if (server.findAccount(account) != null) {
				throw BackendServer.Reply.fail("该手机号已注册");
			}
			user = server.addUser(account, params.get("password"));
		}
		// A request sending phonevalid "0" makes login answer 998 until verifyphone succeeds.
		user.phoneValid = params.getOrDefault("phonevalid", "1");
		if (params.containsKey("grade") && !params.get("grade").isEmpty()) {
			user.grade = params.get("grade");
		}
		// A given openid binds the new account at once; site "qq" and openid "abc" give the key
		// "qq/abc".
		if (!params.getOrDefault("openid", "").isEmpty()) {
			user.openIds.add(openKey(params));
		}
		// Removing the used code means it cannot serve a second register, reset or binding.
		server.smsCodes.remove(params.get("mobile"));
		return new JSONObject().put("userid", user.id).put("desc", "注册成功");
	}

	/** Makes a code and keeps it for the mobile: the SMS the phone receives. */
	private Object sms(Map<String, String> params) throws Exception {
		String mobile = params.getOrDefault("mobile", "");
		if (mobile.isEmpty()) {
			throw BackendServer.Reply.fail("手机号为空");
		}
		// 1000 + nextInt(9000) gives a four-digit code from 1000 to 9999; each new request
		// replaces the code kept for that mobile.
		server.smsCodes.put(mobile, String.valueOf(1000 + random.nextInt(9000)));
		return "";
	}

	/** The request's "content" must be the code last sent to that mobile. */
	private void checkCode(String mobile, Map<String, String> params) throws BackendServer.Reply {
		String code = server.smsCodes.get(mobile);
		// A mobile with no code, never sent or already used, fails like a wrong code.
		if (code == null || !code.equals(params.getOrDefault("content", ""))) {
			throw BackendServer.Reply.fail("验证码错误");
		}
	}

	private Object forgetPassword(Map<String, String> params) throws Exception {
		String mobile = params.getOrDefault("mobile", "");
		checkCode(mobile, params);
		// The mobile doubles as the account name.
		BackendServer.User user = server.findAccount(mobile);
		if (user == null) {
			throw BackendServer.Reply.fail("该手机号未注册");
		}
		user.password = params.getOrDefault("newpassword", "");
		server.smsCodes.remove(mobile);
		return new JSONObject().put("content", "密码已修改");
	}

	private Object verifyPhone(Map<String, String> params) throws Exception {
		checkCode(params.getOrDefault("phone", ""), params);
		// The uid is looked up by user id, and the phone must equal that user's account.
		BackendServer.User user = server.users.get(params.getOrDefault("uid", ""));
		if (user == null || !user.account.equals(params.getOrDefault("phone", ""))) {
			throw BackendServer.Reply.fail("帐号与手机号不符");
		}
		user.phoneValid = "1";
		server.smsCodes.remove(user.account);
		return "";
	}

	private static String openKey(Map<String, String> params) {
		return params.getOrDefault("site", "") + "/" + params.getOrDefault("openid", "");
	}

	/** Without userid: the accounts linked to the openid; with it: that account's login. */
	private Object openLogin(Map<String, String> params) throws Exception {
		String key = openKey(params);
		String userId = params.getOrDefault("userid", "");
		List<BackendServer.User> linked = new ArrayList<>();
		for (BackendServer.User user : server.users.values()) {
			// With no userid every linked user matches; with one, at most that user, since ids are
			// unique keys.
			if (user.openIds.contains(key) && (userId.isEmpty() || user.id.equals(userId))) {
				linked.add(user);
			}
		}
		// An empty openid answers 999 even when some account holds the key "site/".
		if (params.getOrDefault("openid", "").isEmpty() || linked.isEmpty()) {
			throw new BackendServer.Reply("999", "未绑定帐号", null);
		}
		if (!userId.isEmpty()) {
			// The list holds exactly the requested user here, and its login reply opens a session.
			return loginReply(linked.get(0));
		}
		JSONArray accounts = new JSONArray();
		for (BackendServer.User user : linked) {
			accounts.put(new JSONObject().put("id", user.id).put("username", user.account)
					.put("nickname", user.nickname).put("phone", user.account));
		}
		return accounts;
	}

	private Object openRelate(Map<String, String> params) throws Exception {
		checkCode(params.getOrDefault("mobile", ""), params);
		BackendServer.User user = server.findAccount(params.getOrDefault("mobile", ""));
		if (user == null) {
			throw new BackendServer.Reply("999", "帐号不存在", null);
		}
		if (params.getOrDefault("openid", "").isEmpty()) {
			throw BackendServer.Reply.fail("第三方帐号为空");
		}
		// The contains check keeps one entry per key when the same binding is made twice.
		if (!user.openIds.contains(openKey(params))) {
			user.openIds.add(openKey(params));
		}
		server.smsCodes.remove(user.account);
		return new JSONObject().put("userid", user.id);
	}

	/** Stores the plays (comma-joined video ids, times and periods) for the session's user. */
	private Object offlinePlay(Map<String, String> params) throws Exception {
		// Fails with the timeout or elsewhere message before anything is stored.
		BackendServer.User user = server.user(params);
		String[] videos = params.getOrDefault("videoid", "").split(",");
		String[] times = params.getOrDefault("vtime", "").split(",");
		// Pairs are taken by position up to the shorter list: videoid "a,b,c" with vtime "10,20"
		// stores a=10 and b=20 and drops c; a repeated id keeps its last time.
		for (int i = 0; i < videos.length && i < times.length; i++) {
			user.offlinePlays.put(videos[i], times[i]);
		}
		return "";
	}
}
