/*
 * Holds app-wide state as mutable public static fields for session, registration, playback and
 * downloads, plus the command ids that request maps send under "commandid". The fields keep the
 * defaults here until assigned and are plain statics with no locking. downloaders is a
 * ConcurrentHashMap, which supports access from several threads. ENOUGHSPACE works out to 50 ×
 * 1024 × 1024 = 52,428,800 bytes.
 */
package com.example.dezhiwkc.entity;

import com.example.dezhiwkc.download.VideoDownLoader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 全局数据与接口命令
 */
public class Global {
	/** 当前登录用户 */
	public static String UserID = "";
	/** 登录后服务器给的会话 */
	public static String PHPSESSID = "";
	/** 第三方登录的平台 */
	public static String SITE = "";
	/** "1" 普通注册, "2" 第三方注册 */
	public static String REGISTER = "1";
	/** 注册时输入的短信验证码，随注册请求交服务器核对 */
	public static String MYCODE = "";
	/** 短信验证码发往的手机号 */
	public static String MYPHONENUM = "";
	public static String OPENUSERNAME = "";
	/** 微信开放平台的应用id */
	public static String APP_ID = "wxdezhiwkc";
	/** 正在下载和已下载的视频数上限 */
	public static int DOWNLOADNUM = 20;
	/** 下载所需的剩余空间(字节) */
	public static long ENOUGHSPACE = 50L * 1024 * 1024;
	/**
	 * Has no initializer, so it is null until some code assigns it.
	 */
	public static PersonalInfo PERSONALINFO;
	/** 正在播放的视频 */
	public static String VIDEOID = "";
	public static String VIDEONAME = "";
	/** 视频id对应的下载任务 */
	public static Map<String, VideoDownLoader> downloaders = new ConcurrentHashMap<String, VideoDownLoader>();

	/**
	 * Each value goes in a request map under "commandid"; for example, MyCollectionActivity sends
	 * METHOD_COLLECTION to load the collection lists.
	 */
	public static final String METHOD_ACTIVEMEMBERCARD = "activemembercard";
	public static final String METHOD_ALIPAY = "alipay";
	public static final String METHOD_BECOMEVIP = "becomevip";
	public static final String METHOD_CHECKVERSION = "checkversion";
	public static final String METHOD_COLLECTION = "collection";
	public static final String METHOD_FORGETPWD = "forgetpwd";
	public static final String METHOD_GETNEWPLAYURL = "getnewplayurl";
	public static final String METHOD_LOGIN = "login";
	public static final String METHOD_MESSAGENEW = "messagenew";
	public static final String METHOD_OFFLINEPLAY = "offlineplay";
	public static final String METHOD_OPENLOGIN = "openlogin";
	public static final String METHOD_OPENRELATE = "openrelate";
	public static final String METHOD_PERSONINFO = "personinfo";
	public static final String METHOD_REGISTER = "register";
	public static final String METHOD_SEARCH = "search";
	public static final String METHOD_SHAREADDGIFTVIP = "shareaddgiftvip";
	public static final String METHOD_SMS = "sms";
	public static final String METHOD_SUGGESTION = "suggestion";
	public static final String METHOD_UPDATEINFO = "updateinfo";
	public static final String METHOD_VERIFYPHONE = "verifyphone";
	public static final String METHOD_WECHATPAY = "wechatpay";
	public static final String METHOD_WKCOUPONLIST = "wkcouponlist";
}
