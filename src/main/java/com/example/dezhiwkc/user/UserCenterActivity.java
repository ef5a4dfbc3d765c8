/*
 * Runs the signed-in user's personal centre screen: nickname, avatar, VIP status, local download
 * and watch counts, and entry points to the other user screens. onCreate builds the views and
 * registers a broadcast receiver, and onDestroy unregisters it. Each onResume re-reads the local
 * counts from Dao and starts four signed background requests: person info, collections, coupons
 * and new messages. Each callback, handler and receiver gets this activity, and the static
 * accessors at the end open its private fields and methods to them. Sharing goes from
 * showShareDialog to SharePlatformListener, and a successful share reported to handleMessage then
 * calls requestShareGift.
 */
package com.example.dezhiwkc.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.example.dezhiwkc.ApplicationManage;
import com.example.dezhiwkc.R;
import com.example.dezhiwkc.collection_watch.MyCollectionActivity;
import com.example.dezhiwkc.collection_watch.WatchRecord_Activity;
import com.example.dezhiwkc.db.Dao;
import com.example.dezhiwkc.download.MyDownloadActivity;
import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.entity.MyPackage_CardInfo;
import com.example.dezhiwkc.net.PostManager;
import com.example.dezhiwkc.utils.FileCache;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.utils.TispToastFactory;
import com.example.dezhiwkc.view.LoadingDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import unnamed.ShareGiftHandler;
import unnamed.ShareMemberCallback;
import unnamed.SharePlatformListener;
import unnamed.CollectionCallback;
import unnamed.CouponCallback;
import unnamed.MessageNewCallback;
import unnamed.UserCenterPersonInfoCallback;
import unnamed.UserCenterHandler;
import unnamed.UserCenterReceiver;

/**
 * Also its own Handler.Callback and the single click listener for every tappable view set up in
 * initViews.
 */
public class UserCenterActivity extends Activity implements Handler.Callback,
		View.OnClickListener {

	private LoadingDialog loadingDialog;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	private ImageView messageNewView, avatarView, backButton, messageButton;
	private TextView nicknameView, noVipHint, vipDateView, remainingDaysView,
			downloadCountView, watchCountView, couponsText,
			collectionTextView, inviteMessageView;
	private RelativeLayout couponsLayout, openMemberLayout, weikeCardLayout,
			shareLayout, feedbackLayout, settingLayout, inviteLayout;
	private LinearLayout vipLayout, collectionLayout, watchRecordLayout,
			downloadLayout;
	private Dao dao;
	/**
	 * Raw lists that the outside callbacks read and replace through the static getters and
	 * setters, so their element types are set only by whatever those callers store.
	 */
	private List couponList = new ArrayList(), watchRecordList = new ArrayList(), collectedPackList = new ArrayList();
	/**
	 * Starts empty rather than null, so getMessageNew returns a non-null string until a callback
	 * sets it.
	 */
	private String messageNew = "";
	private List finishedInfoList = new ArrayList(), collectedCourseList = new ArrayList();
	/**
	 * Passed to startActivityForResult for the avatar tap and matched in onActivityResult, so the
	 * nickname is refreshed only when that screen returns.
	 */
	private final int nicknameRequestCode = 1;
	/**
	 * Read from the "hostdate" preference at the end of onCreate and null before that; callbacks
	 * read it through getHostDate.
	 */
	private String hostDate ;

	/**
	 * Built at construction with this activity, then handed out through getActivityHandler.
	 */
	private Handler activityHandler = new UserCenterHandler(
			UserCenterActivity.this);

	/**
	 * Opens the site in whatever app handles ACTION_VIEW for that URI.
	 */
	public void ToDezhi(View v) {
		Intent intent = new Intent("android.intent.action.VIEW",
				Uri.parse("http://www.learnapp.example"));
		startActivity(intent);
	}
	
	/**
	 * Returns true only when expireDate is strictly before today's device date; today itself counts
	 * as not passed.
	 */
	@SuppressLint("SimpleDateFormat")
	public boolean compareTime(String expireDate) {

		boolean timeCompare = false;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String str = sdf.format(new Date());

		try {
			Date today = sdf.parse(str);
			Date expiry = sdf.parse(expireDate);
			// Both dates are parsed from day-only strings, so the difference is a whole number of
			// days; expireDate "2024-01-01" against today "2024-01-02" gives -1, and any negative
			// result means the date is already past.
			long days = (expiry.getTime() - today.getTime()) / (3600 * 24 * 1000);
			if (days < 0) {
				timeCompare = true;
			} else {
				timeCompare = false;
			}

		} catch (ParseException e) {
			e.printStackTrace();
		}
		// A ParseException is only printed, so an unparseable expireDate returns false, the same
		// as a date not yet passed.
		return timeCompare;
	}
	/**
	 * Called from handleMessage after a successful share. The request carries the session id and
	 * MAC address, and ShareMemberCallback gets this activity to handle the reply.
	 */
	public void requestShareGift() {

		String method = Global.METHOD_SHAREADDGIFTVIP;
		// TreeMap keeps the parameters sorted by key, so the order of the put calls does not
		// change the order MyUtil.addSigned iterates in.
		TreeMap<String, String> map = new TreeMap<String, String>();
		map.put("commandid", method);
		map.put("userid", Global.UserID);
		map.put("phpsessid", Global.PHPSESSID);
		map.put("mac", MyUtil.getMacAddress(this));
		String signed = MyUtil.addSigned(map);
		PostManager manager = new PostManager();
		manager.doInBackground(signed, new ShareMemberCallback(this));
	}

	/**
	 * Registered in onCreate for the "android.intent.action.SHARED_GETMEMBER" action and
	 * unregistered in onDestroy, so it only hears broadcasts while the activity exists.
	 */
	private BroadcastReceiver memberReceiver = new UserCenterReceiver(
			UserCenterActivity.this);

	@ Override
	public boolean handleMessage(Message msg) {

		// msg.arg1 selects the share outcome: 1 shows a success toast and asks for the share gift,
		// 2 shows a failure toast, 3 shows a cancelled toast, and any other value does nothing.
		switch (msg.arg1) {
		case 1:
			TispToastFactory.getToast(UserCenterActivity.this, "分享成功").show();
			requestShareGift();
			break;
		case 2:
			TispToastFactory.getToast(UserCenterActivity.this, "分享失败").show();
			break;
		case 3:
			TispToastFactory.getToast(UserCenterActivity.this, "取消分享").show();
			break;
		}
		// Returning false reports the message as not handled, so a Handler using this callback
		// still runs its own handleMessage.
		return false;
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or failed result leaves the nickname as it is.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case nicknameRequestCode:
				// Unlike initViews, this does not fall back to the account name when the stored
				// nickname is empty or "null".
				nicknameView.setText(MyUtil
						.getPreference(this, "nickname"));
			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View view) {

		// Every branch except the back button first logs a Umeng event and then opens its screen.
		switch (view.getId()) {
		case R.id.rl_usercenter_head:{
			MobclickAgent.onEvent(UserCenterActivity.this, "usercenter_avatar");
			// Started for a result so that on return onActivityResult can copy the possibly edited
			// nickname into the header.
			startActivityForResult(new Intent(this, UserInfoActivity.class), nicknameRequestCode);
		}
			break;
		case R.id.ll_view_userlogin_my_collection:{
			MobclickAgent.onEvent(UserCenterActivity.this, "usercenter_collection");
			startActivity(new Intent(this, MyCollectionActivity.class));
		
		}
			break;
		case R.id.ll_my_download:{
			MobclickAgent.onEvent(UserCenterActivity.this, "usercenter_download");
			startActivity(new Intent(this, MyDownloadActivity.class));
		
			
		}
			break;
		case R.id.ll_view_userlogin_my_watch:
		{	MobclickAgent.onEvent(UserCenterActivity.this, "usercenter_wathrecord");
			startActivity(new Intent(this, WatchRecord_Activity.class));
		}
			break;
		case R.id.rl_usercenter_iv_mymember:
		{
			MobclickAgent.onEvent(UserCenterActivity.this, "usercenter_openmember");
			Intent intent = new Intent(this, OpenMemberActivity.class);
			Bundle bundle = new Bundle();
			// Passes "state" as "3" in the extras bundle for OpenMemberActivity to read.
			bundle.putString("state", "3");
			intent.putExtras(bundle);
			startActivity(intent);
			}
			break;
		case R.id.rl_my_weikecard:
		{	MobclickAgent.onEvent(UserCenterActivity.this, "usercenter_weikecard");
			startActivity(new Intent(this, WeikeCardActivity.class));
		}
		
			break;
		case R.id.iv_message:
		{	MobclickAgent.onEvent(UserCenterActivity.this, "usercenter_message");
			startActivity(new Intent(this, MessageActivity.class));
		}
			          
			break;
		case R.id.iv_back:
			finish();
			break;
		case R.id.ll_mycoupons:
		
		{
			MobclickAgent.onEvent(UserCenterActivity.this, "usercenter_coupons");
			startActivity(new Intent(this, CouponsActivity.class));
		}
			
			break;
		case R.id.ll_invite_friends:
			{
				MobclickAgent.onEvent(UserCenterActivity.this, "usercenter_invite");
				startActivity(new Intent(this, InviteActivity.class));
			}
			
			break;
		case R.id.rl_share:
			{
				MobclickAgent.onEvent(UserCenterActivity.this, "usercenter_share");
				showShareDialog();
			}
			
			break;
		case R.id.rl_feedback:
		{
			MobclickAgent.onEvent(UserCenterActivity.this, "usercenter_feedback");
			startActivity(new Intent(this, AdvicesActivity.class));
		}
			break;
		case R.id.rl_setting:
		{
			MobclickAgent.onEvent(UserCenterActivity.this, "usercenter_setting");
			startActivity(new Intent(this, SettingActivity.class));
		}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Must run before setContentView, because Android only accepts window features before
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_user_center);
		ApplicationManage.getAplicationManageInstance().addActivity(this);

		imageLoader = ImageLoader.getInstance();
		// Memory and disk caching are turned off, so every displayImage call loads the image again
		// and shows a replaced avatar file even when its path is the same.
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory(false)
				.cacheOnDisk(false).considerExifParams(false)
				.bitmapConfig(Bitmap.Config.ARGB_8888)
				.imageScaleType(ImageScaleType.EXACTLY).build();
		dao = new Dao(this);

		// Runs after imageLoader, displayOptions and dao are set, because initViews uses all three
		// to read counts and load the avatar.
		initViews();
		final IntentFilter myFilter = new IntentFilter(
				"android.intent.action.SHARED_GETMEMBER");
		registerReceiver(memberReceiver, myFilter);
		
		 hostDate = MyUtil
				.getPreference(this, "hostdate");
		
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		// Matches the registerReceiver call in onCreate.
		unregisterReceiver(memberReceiver);
		// Closes the dialog that the last requestCollections opened, in case its callback has not
		// closed it.
		if(loadingDialog != null)
			loadingDialog.close();
	}

	@Override
	protected void onPause() {

		super.onPause();
		// Pairs with onPageStart and onResume in onResume, so Umeng times each visit to this page.
		MobclickAgent.onPageEnd(pageName);
	    MobclickAgent.onPause(this);
	}

	/**
	 * Declared after onPause but set when the object is constructed, so it holds "usercenter"
	 * before any lifecycle method runs.
	 */
	private String pageName = "usercenter";

	@Override
	protected void onResume() {

		super.onResume();
		// requestCollections below replaces loadingDialog with a new one, so the previous dialog
		// is closed first rather than left showing.
		if(loadingDialog != null)
			loadingDialog.close();
		// Runs on every resume, not only in onCreate, so the VIP state and remote counts are
		// fetched again each time the user comes back to this screen.
		requestPersonInfo();
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(this);
		// Re-read here because the watch record and download screens opened from this page can
		// change the local tables.
		watchRecordList = dao.getWatchRecord();
		if (watchRecordList.size() != 0) {
			watchCountView.setText(watchRecordList.size() + "");
		} else {
			watchCountView.setText("0");
		}
		finishedInfoList = dao.getDoneInfos();
		// If the cropped avatar file in the cache directory is gone but the saved avatar
		// preference still names clip_temp.jpg, the default head drawable is shown. Any other
		// preference value, such as a remote URL, goes to the image loader.
		if (!MyUtil.isFileExist(new FileCache(this).getCacheDir()
				+ "clip_temp.jpg")
				&& MyUtil.getPreference(this, "mAvatar").contains(
						"clip_temp.jpg")) {
			avatarView.setBackgroundResource(R.drawable.head);
		} else {
			imageLoader.displayImage(
					MyUtil.getPreference(this, "mAvatar"),
					avatarView, displayOptions);
		}
		if (finishedInfoList.size() != 0) {
			downloadCountView
					.setText(finishedInfoList.size() + "");
		} else {
			downloadCountView.setText("0");
		}
		// These three requests are sent one after another without waiting, so their callbacks can
		// arrive in any order.
		requestCollections();
		requestCoupons();
		requestMessages();
	}

	private void initViews() {

		watchRecordList = dao.getWatchRecord();
		finishedInfoList = dao.getDoneInfos();

		backButton = (ImageView) findViewById(R.id.iv_back);
		backButton.setOnClickListener(this);

		nicknameView = (TextView) findViewById(R.id.tv_usercenter_name);
		String nickname = MyUtil
				.getPreference(this, "nickname");
		// A stored nickname that is the literal text "null" or empty falls back to the account
		// name. For example, a nickname "null" with account "abc" shows "abc".
		if (nickname.equals("null"))
			nicknameView.setText(MyUtil.getPreference(
					this, "account"));
		else if (TextUtils.isEmpty(nickname))
			nicknameView.setText(MyUtil.getPreference(
					this, "account"));
		else
			nicknameView.setText(nickname);

		vipLayout = (LinearLayout) findViewById(R.id.ll_userlogin_vip);
		noVipHint = (TextView) findViewById(R.id.tv_userlogin_vip_hint);
		vipDateView = (TextView) findViewById(R.id.tv_vip_expireddate);
		remainingDaysView = (TextView) findViewById(R.id.tv_days_remaining);

		avatarView = (ImageView) findViewById(R.id.rl_usercenter_head);
		avatarView.setOnClickListener(this);
		String url = MyUtil.getPreference(this, "mAvatar");
		// First avatar load. onResume runs after this and either loads it again or swaps in the
		// default drawable.
		imageLoader.displayImage(url, avatarView, displayOptions);

		messageButton = (ImageView) findViewById(R.id.iv_message);
		messageButton.setOnClickListener(this);
		collectionTextView = (TextView) findViewById(R.id.tv_my_collection);
		collectionLayout = (LinearLayout) findViewById(R.id.ll_view_userlogin_my_collection);
		collectionLayout.setOnClickListener(this);
		downloadLayout = (LinearLayout) findViewById(R.id.ll_my_download);
		downloadLayout.setOnClickListener(this);
		// The download count reuses the view id named for collections; collection counts go to
		// collectionTextView instead.
		downloadCountView = (TextView) findViewById(R.id.tv_userlogin_collection_count);
		if (finishedInfoList.size() != 0) {
			downloadCountView
					.setText(finishedInfoList.size() + "");
		} else {
			downloadCountView.setText("0");
		}
		watchRecordLayout = (LinearLayout) findViewById(R.id.ll_view_userlogin_my_watch);
		watchRecordLayout.setOnClickListener(this);
		watchCountView = (TextView) findViewById(R.id.tv_userlogin_watch_count);
		if (watchRecordList.size() != 0) {
			watchCountView.setText(watchRecordList.size() + "");
		} else {
			watchCountView.setText("0");
		}

		couponsLayout = (RelativeLayout) findViewById(R.id.ll_mycoupons);
		couponsLayout.setOnClickListener(this);
		couponsText = (TextView) findViewById(R.id.tv_mycoupons);
		openMemberLayout = (RelativeLayout) findViewById(R.id.rl_usercenter_iv_mymember);
		openMemberLayout.setOnClickListener(this);
		weikeCardLayout = (RelativeLayout) findViewById(R.id.rl_my_weikecard);
		weikeCardLayout.setOnClickListener(this);
		shareLayout = (RelativeLayout) findViewById(R.id.rl_share);
		shareLayout.setOnClickListener(this);
		feedbackLayout = (RelativeLayout) findViewById(R.id.rl_feedback);
		feedbackLayout.setOnClickListener(this);
		settingLayout = (RelativeLayout) findViewById(R.id.rl_setting);
		settingLayout.setOnClickListener(this);
		inviteMessageView = (TextView) findViewById(R.id.tv_invite_msg);
		inviteMessageView
				.setText(MyUtil.getPreference(this, "invitemessage"));
		inviteLayout = (RelativeLayout) findViewById(R.id.ll_invite_friends);
		inviteLayout.setOnClickListener(this);

		// Not given a listener here; callbacks reach it through getMessageNewView.
		messageNewView = (ImageView) findViewById(R.id.iv_background);
	}

	/**
	 * Reached only through the static updateVipState wrapper, which callers use to refresh the VIP
	 * block.
	 */
	@SuppressLint("SimpleDateFormat")
	private void updateVipState(String hostdate, String vipdate, String vipPeriod) throws ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// hostdate is parsed before the empty checks, so a hostdate that is not yyyy-MM-dd throws
		// ParseException even for a user with no VIP data, and the visibility is left unchanged.
		Date sysDate = sdf.parse(hostdate);//系统时间
		// If either vipPeriod or vipdate is empty, the no-VIP hint is shown and the VIP block
		// hidden.
		if (TextUtils.isEmpty(vipPeriod) || TextUtils.isEmpty(vipdate)) {
			noVipHint.setVisibility(View.VISIBLE);
			vipLayout.setVisibility(View.GONE);
		} else {
			noVipHint.setVisibility(View.GONE);
			vipLayout.setVisibility(View.VISIBLE);
			vipDateView.setText(vipPeriod);
			// vipdate goes through MyUtil.doSpilt before parsing, and the remaining days are
			// MyUtil.getGapCount from the server date to that date, shown as "剩余N天" (N days left).
			Date vipDate = sdf.parse(MyUtil.doSpilt(vipdate));
			remainingDaysView.setText("剩余" + MyUtil.getGapCount(sysDate, vipDate)
					+ "天");
		}

	}

	private void showShareDialog() {

		final OnekeyShare oks = new OnekeyShare();
		// Builds a dialog-mode share with fixed title, text, image and link, and sends the outcome
		// to SharePlatformListener with this activity.
		oks.disableSSOWhenAuthorize();
		oks.setSilent(false);
		oks.setDialogMode();
		oks.setTitle("【启明学堂】新用户下载即送会员大礼包");
		oks.setTitleUrl("http://www.learnapp.example/andriodwk/share-download");
		oks.setText("我正在启明学堂学习名师课程，领大礼包学8700个初高中必考知识点！");
		oks.setImageUrl("http://dl.learnapp.example/api/apk/app_icon.png");
		oks.setUrl("http://www.learnapp.example/andriodwk/share-download");
		oks.setSite(getString(R.string.app_name));
		oks.setSiteUrl("http://www.learnapp.example/about/downloadwkc.html");
		oks.setCallback(new SharePlatformListener(UserCenterActivity.this));
		oks.show(UserCenterActivity.this);
	}

	/**
	 * Sends only the command id and user id, with no session id or MAC address, unlike the other
	 * requests here.
	 */
	private void requestMessages(){
		String method = Global.METHOD_MESSAGENEW;
		TreeMap<String, String> map = new TreeMap<String, String>();
		map.put("commandid", method);
		map.put("userid", Global.UserID);
		String signed = MyUtil.addSigned(map);
		
		PostManager manager = new PostManager();
		manager.doInBackground(signed, new MessageNewCallback(this));
	}
	
	private void requestCoupons() {
		String method = Global.METHOD_WKCOUPONLIST;
		TreeMap<String, String> map = new TreeMap<String, String>();
		map.put("commandid", method);
		map.put("userid", Global.UserID);
		map.put("phpsessid", Global.PHPSESSID);
		map.put("mac", MyUtil.getMacAddress(this));
		String signed = MyUtil.addSigned(map);
		PostManager manager = new PostManager();
		manager.doInBackground(signed, new CouponCallback(this));// 优惠券
	}

	private void requestCollections() {

		// A new dialog is created on each call. onResume closes the previous one before calling
		// this, and onDestroy closes the last one.
		loadingDialog = new LoadingDialog(this, "加载中...");
		loadingDialog.show();
		String deviceNo = MyUtil.getMacAddress(this);
		TreeMap<String, String> map = new TreeMap<String, String>();
		map.put("userid", Global.UserID);
		map.put("commandid", Global.METHOD_COLLECTION);
		map.put("mac", deviceNo);
		map.put("phpsessid", Global.PHPSESSID);
		String signed = MyUtil.addSigned(map);
		PostManager manager = new PostManager();
		manager.doInBackground(signed, new CollectionCallback(this));// 收藏
	}
	
	/**
	 * Its reply goes to UserCenterPersonInfoCallback with this activity; invokeRequestPersonInfo
	 * lets outside classes trigger it again.
	 */
	private void requestPersonInfo() {
		String method = Global.METHOD_PERSONINFO;
		TreeMap<String, String> map = new TreeMap<String, String>();
		map.put("commandid", method);
		map.put("userid", Global.UserID);
		map.put("phpsessid", Global.PHPSESSID);
		map.put("mac", MyUtil.getMacAddress(this));
		String signed = MyUtil.addSigned(map);
		
		PostManager manager = new PostManager();
		manager.doInBackground(signed,
				new UserCenterPersonInfoCallback(UserCenterActivity.this));
	}

	// Accessors used by the callbacks, handlers and receiver of this screen
	public static void invokeRequestPersonInfo(UserCenterActivity activity) {
		activity.requestPersonInfo();
	}

	public static void updateVipState(UserCenterActivity activity, String hostdate, String vipdate, String vipPeriod) throws ParseException {
		activity.updateVipState(hostdate, vipdate, vipPeriod);
	}

	/**
	 * An unchecked conversion from the raw list: elements are only MyPackage_CardInfo if
	 * setCouponList was given such a list.
	 */
	public static List<MyPackage_CardInfo> getCouponList(UserCenterActivity activity) {
		return activity.couponList;
	}

	public static void setCouponList(UserCenterActivity activity, List couponList) {
		activity.couponList = couponList;
	}

	public static List getCollectedCourseList(UserCenterActivity activity) {
		return activity.collectedCourseList;
	}

	public static void setCollectedCourseList(UserCenterActivity activity, List collectedCourseList) {
		activity.collectedCourseList = collectedCourseList;
	}

	public static String getMessageNew(UserCenterActivity activity) {
		return activity.messageNew;
	}

	public static void setMessageNew(UserCenterActivity activity, String messageNew) {
		activity.messageNew = messageNew;
	}

	public static List getCollectedPackList(UserCenterActivity activity) {
		return activity.collectedPackList;
	}

	public static void setCollectedPackList(UserCenterActivity activity, List collectedPackList) {
		activity.collectedPackList = collectedPackList;
	}

	public static ImageView getMessageNewView(UserCenterActivity activity) {
		return activity.messageNewView;
	}

	public static TextView getCouponsText(UserCenterActivity activity) {
		return activity.couponsText;
	}

	public static TextView getCollectionText(UserCenterActivity activity) {
		return activity.collectionTextView;
	}

	public static Handler getActivityHandler(UserCenterActivity activity) {
		return activity.activityHandler;
	}

	/**
	 * Returns whichever dialog the latest requestCollections created, or null before the first
	 * resume.
	 */
	public static LoadingDialog getLoadingDialog(UserCenterActivity activity) {
		return activity.loadingDialog;
	}

	public static String getHostDate(UserCenterActivity activity) {
		return activity.hostDate;
	}

	public static Handler getNoticeHandler(UserCenterActivity activity) {
		return activity.noticeHandler;
	}

	/**
	 * Set at construction with this activity and handed out only through getNoticeHandler.
	 */
	private Handler noticeHandler = new ShareGiftHandler(UserCenterActivity.this);
}
