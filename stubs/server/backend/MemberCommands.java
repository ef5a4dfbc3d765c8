// Membership commands of the backend replacement: the user's coupons (WKCOUPONLIST), membership orders (BECOMEVIP),
// the Alipay order string and WeChat pay request of an order (ALIPAY, WECHATPAY) and membership cards
// (ACTIVEMEMBERCARD). It holds no coupon or card unless a test adds one, and grants membership only when a test gives
// the payment notice of an order or the user activates a card a test added.
package backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class MemberCommands {
	/** The key the stand-in signs pay requests with (the pay SDKs are stand-ins too and check nothing). */
	static final String PAY_KEY = "dezhiwkc-pay";
	static final String NO_COUPONS = "没有可使用的券";

	/** A coupon: the keys JsonForMyPackgeCard reads. */
	static class Coupon {
		String id, userId, couponType, money, useStatus, expireTime;
	}

	/** A membership order (BECOMEVIP): its price is the period's price less the coupon. */
	static class Order {
		String no, userId, typeId, vipType, couponId;
		int price, months;
		boolean paid;
	}

	/** A membership card a test added. */
	static class Card {
		String number, password;
		int months;
		boolean used;
	}

	private static final Map<BackendServer, MemberCommands> INSTALLED = new WeakHashMap<>();

	private final BackendServer server;
	private final List<Coupon> coupons = new ArrayList<>();
	private final Map<String, Order> orders = new LinkedHashMap<>();
	private final Map<String, Card> cards = new ConcurrentHashMap<>();
	private int nextId = 1;

	private MemberCommands(BackendServer server) {
		this.server = server;
	}

	static void install(BackendServer server) {
		MemberCommands member = new MemberCommands(server);
		synchronized (INSTALLED) {
			INSTALLED.put(server, member);
		}
		server.command("wkcouponlist", member::couponList);
		server.command("becomevip", member::becomeVip);
		server.command("alipay", member::alipay);
		server.command("wechatpay", member::wechatPay);
		server.command("activemembercard", member::activeMemberCard);
		// the coupon rules page (InstructionsActivity)
		server.file("/hongbaorules.php", ("<html><head><meta charset=\"utf-8\"><title>优惠券使用规则</title></head><body>"
				+ "<h3>优惠券使用规则</h3><p>1. 每次开通会员可使用一张优惠券。</p>"
				+ "<p>2. 通用券可用于所有会员时长，半年券用于6个月及12个月会员，年券只用于12个月会员。</p>"
				+ "<p>3. 优惠券过期后不能使用。</p></body></html>").getBytes(StandardCharsets.UTF_8));
	}

	private static MemberCommands of(BackendServer server) {
		synchronized (INSTALLED) {
			return INSTALLED.get(server);
		}
	}

	/** Gives the user a coupon (coupontype 10, 11 or 12; usestatus "0" unused, "1" used; expiretime yyyy-MM-dd). */
	public static String addCoupon(BackendServer server, BackendServer.User user, String couponType, String money,
			String useStatus, String expireTime) {
		MemberCommands member = of(server);
		synchronized (member) {
			Coupon coupon = new Coupon();
			coupon.id = String.valueOf(member.nextId++);
			coupon.userId = user.id;
			coupon.couponType = couponType;
			coupon.money = money;
			coupon.useStatus = useStatus;
			coupon.expireTime = expireTime;
			member.coupons.add(coupon);
			return coupon.id;
		}
	}

	/** Adds a membership card that gives that many months. */
	public static void addCard(BackendServer server, String number, String password, int months) {
		Card card = new Card();
		card.number = number;
		card.password = password;
		card.months = months;
		of(server).cards.put(number, card);
	}

	/** The user's latest order number, or null. */
	public static String lastOrder(BackendServer server, BackendServer.User user) {
		MemberCommands member = of(server);
		synchronized (member) {
			String last = null;
			for (Order order : member.orders.values()) {
				if (order.userId.equals(user.id)) {
					last = order.no;
				}
			}
			return last;
		}
	}

	/** The payment notice of an order (as the pay service sends it once the money is paid): grants the membership. */
	public static void payNotice(BackendServer server, String orderNo) {
		MemberCommands member = of(server);
		synchronized (member) {
			Order order = member.orders.get(orderNo);
			if (order == null || order.paid) {
				throw new IllegalArgumentException("no unpaid order " + orderNo);
			}
			order.paid = true;
			Coupon coupon = member.coupon(order.userId, order.couponId);
			if (coupon != null) {
				coupon.useStatus = "1";
			}
			grant(server.users.get(order.userId), order.months, "1".equals(order.typeId) ? "初中" : "高中");
		}
	}

	/** Extends the user's membership by that many months from its end (or from now). */
	static void grant(BackendServer.User user, int months, String kind) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Calendar end = Calendar.getInstance();
		try {
			if (!user.memberExpireTime.isEmpty() && format.parse(user.memberExpireTime).after(end.getTime())) {
				end.setTime(format.parse(user.memberExpireTime));
			}
		} catch (java.text.ParseException e) {
			throw new IllegalStateException(e);
		}
		end.add(Calendar.MONTH, months);
		user.memberExpireTime = format.format(end.getTime());
		user.memberPeriod = months + "个月";
		user.memberInfo = kind + "会员，" + user.memberExpireTime.substring(0, 10) + "到期";
	}

	private Coupon coupon(String userId, String id) {
		for (Coupon coupon : coupons) {
			if (coupon.userId.equals(userId) && coupon.id.equals(id)) {
				return coupon;
			}
		}
		return null;
	}

	private synchronized Object couponList(Map<String, String> params) throws Exception {
		BackendServer.User user = server.user(params);
		JSONArray list = new JSONArray();
		for (Coupon coupon : coupons) {
			if (coupon.userId.equals(user.id)) {
				list.put(new JSONObject().put("id", coupon.id).put("coupontype", coupon.couponType)
						.put("money", coupon.money).put("usestatus", coupon.useStatus).put("expiretime", coupon.expireTime));
			}
		}
		if (list.length() == 0) {
			throw BackendServer.Reply.fail(NO_COUPONS);
		}
		return list;
	}

	/** viptype 101, 102, 103: 1, 6 or 12 months at 10, 55 or 100 yuan; typeid 1 junior, 2 senior school. */
	private synchronized Object becomeVip(Map<String, String> params) throws Exception {
		BackendServer.User user = server.user(params);
		Order order = new Order();
		switch (params.getOrDefault("viptype", "")) {
		case "101":
			order.months = 1;
			order.price = 10;
			break;
		case "102":
			order.months = 6;
			order.price = 55;
			break;
		case "103":
			order.months = 12;
			order.price = 100;
			break;
		default:
			throw BackendServer.Reply.fail("会员类型错误");
		}
		String couponId = params.getOrDefault("couponid", "");
		if (!couponId.isEmpty()) {
			Coupon coupon = coupon(user.id, couponId);
			if (coupon == null || !coupon.useStatus.equals("0")
					|| coupon.expireTime.compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) < 0) {
				throw BackendServer.Reply.fail("优惠券不可用");
			}
			order.price = Math.max(0, order.price - Integer.parseInt(coupon.money));
		}
		order.no = "WK" + nextId++;
		order.userId = user.id;
		order.typeId = params.getOrDefault("typeid", "");
		order.vipType = params.get("viptype");
		order.couponId = couponId;
		orders.put(order.no, order);
		return new JSONObject().put("orderno", order.no);
	}

	private synchronized Order order(Map<String, String> params) throws Exception {
		Order order = orders.get(params.getOrDefault("orderid", ""));
		if (order == null) {
			throw BackendServer.Reply.fail("订单不存在");
		}
		return order;
	}

	/** The signed order string the Alipay SDK's pay() takes. */
	private synchronized Object alipay(Map<String, String> params) throws Exception {
		Order order = order(params);
		String content = "partner=\"2088000000000000\"&seller_id=\"pay@courses.example\"&out_trade_no=\"" + order.no
				+ "\"&subject=\"" + params.getOrDefault("body", "") + "\"&body=\"" + params.getOrDefault("body", "")
				+ "\"&total_fee=\"" + order.price + ".00\"&notify_url=\"http://www.courses.example/pay/alipaynotify\""
				+ "&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"";
		return content + "&sign=\"" + md5(content + PAY_KEY) + "\"&sign_type=\"MD5\"";
	}

	/** The fields of WeChat's PayReq for the order. */
	private synchronized Object wechatPay(Map<String, String> params) throws Exception {
		Order order = order(params);
		String nonce = md5(order.no + System.nanoTime()).substring(0, 16);
		String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
		String prepayId = "wx" + order.no + "p" + order.price;
		String sign = md5("appid=wxdezhiwkc&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=1900000109&prepayid="
				+ prepayId + "&timestamp=" + timestamp + "&key=" + PAY_KEY).toUpperCase();
		return new JSONObject().put("appid", "wxdezhiwkc").put("partnerid", "1900000109").put("prepayid", prepayId)
				.put("noncestr", nonce).put("timestamp", timestamp).put("package", "Sign=WXPay").put("sign", sign);
	}

	private synchronized Object activeMemberCard(Map<String, String> params) throws Exception {
		BackendServer.User user = server.user(params);
		Card card = cards.get(params.getOrDefault("card", ""));
		if (card == null) {
			throw BackendServer.Reply.fail("该卡不存在");
		}
		if (!card.password.equals(params.getOrDefault("code", ""))) {
			throw BackendServer.Reply.fail("激活码错误");
		}
		if (card.used) {
			throw BackendServer.Reply.fail("该卡已被激活");
		}
		card.used = true;
		grant(user, card.months, "微课卡");
		return new JSONObject().put("memberinfo", user.memberInfo).put("memberexptime", user.memberExpireTime)
				.put("memberperiod", user.memberPeriod);
	}

	static String md5(String text) throws Exception {
		StringBuilder hex = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
			hex.append(String.format("%02x", b));
		}
		return hex.toString();
	}
}
