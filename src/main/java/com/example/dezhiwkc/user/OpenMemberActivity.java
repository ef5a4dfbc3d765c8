/*
 * Lets a user pick a one-, six- or twelve-month membership, applies an unused coupon that fits the
 * chosen period, and places an order. It also has Alipay and WeChat payment requests that reuse
 * the resulting order id and price. onCreate sets up the views, preselects the one-month plan and
 * requests the coupon list. After that, each period click refilters the coupons and redraws the
 * price, and the buy button recomputes totalPrice, vipTypeCode and memberTypeName before posting
 * the order. Network results go to callback, handler and receiver objects built with this
 * activity. The static members at the end give those outside classes access to its private fields
 * and methods.
 */
package com.example.dezhiwkc.user;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.dezhiwkc.ApplicationManage;
import com.example.dezhiwkc.R;
import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.entity.MyPackage_CardInfo;
import com.example.dezhiwkc.net.PostManager;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.utils.P;
import com.example.dezhiwkc.view.LoadingDialog;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import unnamed.OpenMemberPayReceiver;
import unnamed.CardListCallback;
import unnamed.MemberHandler;
import unnamed.AliPayResultHandler;
import unnamed.ScrollTouchListener;
import unnamed.PayTypeChangeListener;
import unnamed.OrderNoCallback;
import unnamed.PersonalInfoCallback;
import unnamed.AliPayInfoCallback;
import unnamed.WeChatPayCallback;
import unnamed.CardAdapter;
import unnamed.CardItemClickListener;

/**
 * 开通会员
 */
public class OpenMemberActivity extends Activity implements View.OnClickListener {
	private ImageView backButton,alipayIcon;
	private RelativeLayout monthOneLayout, monthSixLayout, monthTwelveLayout,payLayout;
	private TextView totalPriceText;// 总价
	private ScrollView scrollView;
	private LinearLayout couponContainer; // 优惠券列表容器
	private ListView couponList; // 优惠券列表
	private TextView couponText; // 优惠卷文本
	/**
	 * Sent to the server as typeid; updateMemberType picks one label when it is 2 and the other
	 * for any other value, and selectMonthOne sets it to 1.
	 */
	private int memberLevel = 2; // 会员级别
	/**
	 * 1, 2 and 3 mean one, six and twelve months; it drives coupon filtering, price, vip code and
	 * label, and any other value matches none of their cases.
	 */
	private int memberPeriod = 3; // 默认为一年的会员
	private LoadingDialog loadingDialog;
	private CardAdapter couponAdapter; // 优惠券列表适配器
	/**
	 * Sent as couponid when ordering; stays empty when no coupon applies.
	 */
	private String couponId = "";
	private IWXAPI wxApi; // 注册到微信
	private int selectedCouponMoney = 0; // 选中的优惠券金额
	private int dropdownState = 1; // 下拉状态，初始化为关闭(1关闭，2打开)
	/**
	 * Index into the filtered coupon list, shared by price, coupon id and coupon text; every
	 * period click resets it to 0 so it starts inside the rebuilt list.
	 */
	private int selectedCouponIndex = 0; // 选中的优惠券列表索引
	/**
	 * After the first call to filterUsableCoupons, this refers to the same list object as
	 * filteredCoupons, so clearing one clears both.
	 */
	private List usableCoupons = new ArrayList(); // 显示的类型参加运算的优惠券列表
	private List allCoupons = new ArrayList(); // 全部服务器上拿的优惠券列表
	private List filteredCoupons = new ArrayList(); // 过滤筛选后得到的优惠券列表
	private TextView discountText; // 优惠文本

	/**
	 * Prices are kept as decimal strings: shown as-is in totalPriceText and parsed with toInt for
	 * arithmetic.
	 */
	private static String price1Month = "10";
	private static String price6Month = "55";
	private static String price12Month = "100";
	/**
	 * Set only by updatePrice; sent as totalprice with the order and as money in both payment
	 * requests.
	 */
	private int totalPrice;

	// 选择价格（传递给服务器）
	private String vipTypeCode = "";
	/**
	 * Filled through setOrderId and setOrderNo; requestAlipay and requestWechatPay send orderId,
	 * so it must be set before either runs.
	 */
	private String orderId, orderNo;
	private int payMode = 1; //支付方式
	private RadioButton alipayRadio;
	private String wxPaySign;
	private String memberTypeName;
	/**
	 * Registered in onCreate and unregistered in onDestroy, so it only receives broadcasts while
	 * this activity exists.
	 */
	private BroadcastReceiver wxPayReceiver = new OpenMemberPayReceiver(this);
	private Handler payHandler = new MemberHandler(this);
	public Handler aliPayResultHandler = new AliPayResultHandler(this);
	private String pageName = "openmember";
	/**
	 * 初始化控件
	 */
	private void initViews() {
		// 支付宝
		alipayIcon = (ImageView) findViewById(R.id.alipay_icon);
		alipayRadio = (RadioButton) findViewById(R.id.alipay_radio);
		// The Alipay icon and radio button stay visible only when the app's package name equals
		// "com.example.dezhiwkcphone".
		if(!MyUtil.getPackageName(this).equals("com.example.dezhiwkcphone")){
			alipayIcon.setVisibility(View.GONE);
			alipayRadio.setVisibility(View.GONE);
		}
		backButton = (ImageView) findViewById(R.id.back_button);
		backButton.setOnClickListener(this);

		monthOneLayout = (RelativeLayout) findViewById(R.id.open_member_one_month);
		monthSixLayout = (RelativeLayout) findViewById(R.id.open_member_six_month);
		monthTwelveLayout = (RelativeLayout) findViewById(R.id.open_member_twelve_month);

		monthOneLayout.setOnClickListener(this);
		monthSixLayout.setOnClickListener(this);
		monthTwelveLayout.setOnClickListener(this);

		totalPriceText = (TextView) findViewById(R.id.total_price_text);
		
		scrollView = (ScrollView) findViewById(R.id.scroll_view);
		
		couponList = (ListView) findViewById(R.id.coupon_list);
		// Starts hidden to match the initial dropdownState of 1 (closed).
		couponList.setVisibility(View.GONE);
		couponList.setOnTouchListener(new ScrollTouchListener(this));
		couponList.setOnItemClickListener(new CardItemClickListener(this));

		couponText = (TextView) findViewById(R.id.coupon_text);
		couponText.setOnClickListener(this);

		couponContainer = (LinearLayout) findViewById(R.id.coupon_container);

		discountText = (TextView) findViewById(R.id.discount_text);

		payLayout = (RelativeLayout)findViewById(R.id.buy_to_member);
		payLayout.setOnClickListener(this);
		
		RadioGroup payTypeGroup = (RadioGroup) findViewById(R.id.pay_type_group);
		
		payTypeGroup.setOnCheckedChangeListener(new PayTypeChangeListener(this));
	}

	/**
	 * 选择一个月月会员
	 */
	private void selectMonthOne() {
		// The disabled layout marks the current plan and the other two stay clickable; this sets
		// plan state only and draws no price or coupon text.
		monthOneLayout.setEnabled(false);
		monthSixLayout.setEnabled(true);
		monthTwelveLayout.setEnabled(true);

		memberLevel = 1;
		// "101" is the same code updateVipTypeCode gives for period 1.
		vipTypeCode = "101";
		memberPeriod = 1;
		selectedCouponIndex = 0;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			finish();
			break;

		case R.id.open_member_one_month:
			// Closes an open dropdown so its visibility and dropdownState stay in step before the
			// coupon list is rebuilt.
			if(couponList.getVisibility()==View.VISIBLE){
				couponList.setVisibility(View.GONE);
				dropdownState = 1;
			}
			monthOneLayout.setEnabled(false);
			monthSixLayout.setEnabled(true);
			monthTwelveLayout.setEnabled(true);
			totalPriceText.setText(price1Month);

			memberPeriod = 1;
			selectedCouponIndex = 0;
			// Clear then refilter for the new period; the result is the shared filteredCoupons
			// list, which the adapter is then pointed at.
			usableCoupons.clear();
			usableCoupons = filterUsableCoupons(allCoupons);
			if ( usableCoupons.size()== 0){
				totalPriceText.setText(price1Month);
				discountText.setText("0");
				couponContainer.setVisibility(View.GONE);
				couponText.setText("没有可用的优惠券");
			} else {
				// Shows price minus the first usable coupon, e.g. "10" with a coupon worth "3"
				// shows 7; nothing limits the result, and a non-numeric money value throws
				// NumberFormatException.
				totalPriceText.setText(String.valueOf(toInt(price1Month)
						- toInt(((MyPackage_CardInfo)usableCoupons.get(0)).getMoney())));
				discountText.setText(((MyPackage_CardInfo)usableCoupons.get(0)).getMoney());
				couponText.setText("优惠"+((MyPackage_CardInfo)usableCoupons.get(selectedCouponIndex)).getMoney()+"元");
				couponContainer.setVisibility(View.VISIBLE);
				// couponAdapter is assigned only through setCouponAdapter, so it must be set
				// before this point or the call fails with a NullPointerException.
				couponAdapter.setItems(usableCoupons);
				couponAdapter.notifyDataSetChanged();
			}
			
			break;

		case R.id.open_member_six_month:
			if(couponList.getVisibility()==View.VISIBLE){
				couponList.setVisibility(View.GONE);
				dropdownState = 1;
			}
			monthOneLayout.setEnabled(true);
			monthSixLayout.setEnabled(false);
			monthTwelveLayout.setEnabled(true);
			
			totalPriceText.setText(price6Month);
			memberPeriod = 2;
			selectedCouponIndex = 0;
			usableCoupons.clear();
			usableCoupons = filterUsableCoupons(allCoupons);
			if ( usableCoupons.size()== 0) {
				totalPriceText.setText(price6Month);
				discountText.setText("0");
				couponContainer.setVisibility(View.GONE);
				couponText.setText("没有可用的优惠券");
			} else { 
				// Same rule for six months: "55" with a coupon worth "5" shows 50.
				totalPriceText.setText(String.valueOf(toInt(price6Month) 
						- toInt(((MyPackage_CardInfo)usableCoupons.get(0)).getMoney())));
				discountText.setText(((MyPackage_CardInfo)usableCoupons.get(0)).getMoney());
				couponText.setText("优惠"+((MyPackage_CardInfo)usableCoupons.get(selectedCouponIndex)).getMoney()+"元");
				couponContainer.setVisibility(View.VISIBLE);
				couponAdapter.setItems(usableCoupons);
				couponAdapter.notifyDataSetChanged();
			}
			
			break;

		case R.id.open_member_twelve_month:
			if(couponList.getVisibility()==View.VISIBLE){
				couponList.setVisibility(View.GONE);
				dropdownState = 1;
			}
			monthOneLayout.setEnabled(true);
			monthSixLayout.setEnabled(true);
			monthTwelveLayout.setEnabled(false);
			totalPriceText.setText(price12Month);
			memberPeriod = 3;
			 selectedCouponIndex = 0;
			usableCoupons.clear();
			usableCoupons = filterUsableCoupons(allCoupons);
			if (usableCoupons.size() == 0) {
				totalPriceText.setText(price12Month);
				discountText.setText("0");
				couponContainer.setVisibility(View.GONE);
				couponText.setText("没有可用的优惠券");
			} else {
				// Same rule for twelve months: "100" with a coupon worth "20" shows 80.
				totalPriceText.setText(String.valueOf(toInt(price12Month)
						- toInt(((MyPackage_CardInfo)usableCoupons.get(0)).getMoney())));
				discountText.setText(((MyPackage_CardInfo)usableCoupons.get(0)).getMoney());
				couponText.setText("优惠"+((MyPackage_CardInfo)usableCoupons.get(selectedCouponIndex)).getMoney()+"元");
				couponContainer.setVisibility(View.VISIBLE);
				couponAdapter.setItems(usableCoupons);
				couponAdapter.notifyDataSetChanged();
			}
			
			break;
			
		case R.id.coupon_text:			
			P.systemOut("dasdadsa2564564");
			// 1 opens the list and 2 closes it; any other state value leaves the list as it is.
			switch (dropdownState) {
			 case 1: // 关闭状态下，点击后处于打开状态
				couponList.setVisibility(View.VISIBLE);
				dropdownState = 2;
				break;
				
			case 2:  // 打开状态下，点击后处于关闭状态
				couponList.setVisibility(View.GONE);
				dropdownState = 1;
				break;

			}
			break;
			
		case R.id.buy_to_member:
			MobclickAgent.onEvent(this,"pay_onclick");
			// The coupon id is read from the list built by the last filter, before updatePrice
			// rebuilds it.
			if (filteredCoupons.size() != 0) {
				couponId = ((MyPackage_CardInfo)filteredCoupons.get(selectedCouponIndex))
						.getId();
			} else {
				couponId = "";
			}
			// These updates must run before requestBecomeVip, which reads totalPrice, memberLevel
			// and couponId from fields and takes the freshly set vipTypeCode.
			updatePrice(); //更新价格
			updateVipTypeCode(); //更新会员id
			updateMemberType(); //更新会员类型描述
			requestBecomeVip(vipTypeCode);  //成为会员
			break;
			
		default:
			break;
		}
	}

	/**
	 * 成为会员（下单）
	 */
	private void requestBecomeVip(String vipType) {
		// Each request creates a new dialog and overwrites the previous reference; onDestroy
		// closes only the latest, and callbacks can reach it through getLoadingDialog.
		loadingDialog = new LoadingDialog(this, "加载中...");
		loadingDialog.show();
		// TreeMap keeps the parameters sorted by key, so addSigned receives them in that order.
		TreeMap<String, String> params = new TreeMap<String, String>();
		params.put("commandid", Global.METHOD_BECOMEVIP);
		params.put("typeid", String.valueOf(memberLevel));
		params.put("viptype", vipType);
		params.put("totalprice", String.valueOf(totalPrice));
		params.put("couponid", couponId);
		params.put("channel", MyUtil.getChannelCode(this));
		params.put("userid", Global.UserID);
		params.put("phpsessid", Global.PHPSESSID);
		params.put("mac", MyUtil.getMacAddress(this));
		
		PostManager postmanager = new PostManager();
	    // The server reply is handled by OrderNoCallback, which gets this activity.
	    postmanager.doInBackground(MyUtil.addSigned(params), new OrderNoCallback(this));		
		
	}
	/**
	 * 更新会员分类描述
	 */
	private void updateMemberType(){
			String memberLevelName = "";
			String memberPeriodName = "";
			if (memberLevel == 2){
				memberLevelName = "高中";	
			}else{
				memberLevelName = "初中";
			}
			// A period outside 1 to 3 leaves the period part of the label empty.
			switch (memberPeriod){
				case 1:
					memberPeriodName = "1个月会员";
					break;
				case 2:
					memberPeriodName = "6个月会员";
					break;
				case 3:
					memberPeriodName = "12个月会员";
					break;
			}
			memberTypeName = memberLevelName+memberPeriodName;
			P.systemOut("会员类型------>"+memberTypeName);
	}

	/**
	 * 更新会员类型id
	 */
	private void updateVipTypeCode() {
		// A period outside 1 to 3 keeps whatever code was set before.
		switch (memberPeriod) {
		case 1:
			vipTypeCode = "101";
			break;

		case 2:
			vipTypeCode = "102";
			break;

		case 3:
			vipTypeCode = "103";
			break;

		}
	}
	
	/**
	 * 更新价格
	 */
	private void updatePrice() {
		// Recomputes the price from a fresh filter and the selected coupon, e.g. six months "55"
		// minus a selected coupon of "5" gives 50; selectedCouponIndex must be inside the rebuilt
		// list or get throws IndexOutOfBoundsException.
		switch (memberPeriod) {
		case 1:  // 一个月
			usableCoupons.clear();
			usableCoupons = filterUsableCoupons(allCoupons);
			if (usableCoupons.size() == 0) {
				totalPrice = toInt(price1Month);
			} else {
				totalPrice = toInt(price1Month) 
						- toInt(((MyPackage_CardInfo)usableCoupons.get(selectedCouponIndex)).getMoney());
			}
			break;
			
		case 2: // 六个月
			usableCoupons.clear();
			usableCoupons = filterUsableCoupons(allCoupons);
			if (usableCoupons.size() == 0) {
				totalPrice = toInt(price6Month);
			} else {
				totalPrice = toInt(price6Month)
						- toInt(((MyPackage_CardInfo)usableCoupons.get(selectedCouponIndex)).getMoney());
			}
			break;

		case 3: // 十二个月
			usableCoupons.clear();
			usableCoupons = filterUsableCoupons(allCoupons);
			if (usableCoupons.size() == 0) {
				totalPrice = toInt(price12Month);
			} else {
				totalPrice = toInt(price12Month)
						- toInt(((MyPackage_CardInfo)usableCoupons.get(selectedCouponIndex)).getMoney());
			}
			break;
		}
		P.systemOut("价格为------------>"+String.valueOf(totalPrice));

	}
	
	/**
	 * 把优惠劵和会员类型关联起来
	 */
	private List filterUsableCoupons(List coupons) {
		// Returns this shared field, not a copy; clearing it here also clears usableCoupons
		// whenever the two refer to the same list.
		filteredCoupons.clear();

		// Empty input shows the no-coupon texts and hides the container; non-empty input with no
		// match leaves couponText unchanged.
		if (coupons.size() != 0) {
			switch (memberPeriod) {
			case 1:  // 一个月
				for (Iterator iterator = coupons.iterator(); iterator.hasNext();) {
					
					MyPackage_CardInfo cardInfo = (MyPackage_CardInfo) iterator.next();
					// Only coupons whose usestatus is "0" pass; a null usestatus or coupontype
					// throws a NullPointerException.
					if(cardInfo.getUsestatus().equals("0")){
	
						if (cardInfo.getCoupontype().equals("10")) {
							filteredCoupons.add(cardInfo);
						}
					}
				}
				// The shown discount uses selectedCouponIndex, which must be inside the new list.
				if (filteredCoupons.size() != 0) {
					couponText.setText("优惠"+
					((MyPackage_CardInfo)filteredCoupons.get(selectedCouponIndex))
							.getMoney()+"元");
				}
				break;
				
			case 2:  // 六个月
				for (Iterator iterator = coupons.iterator(); iterator.hasNext();) {
					MyPackage_CardInfo cardInfo = (MyPackage_CardInfo) iterator
							.next();
					// && binds tighter than ||, so each alternative requires both the type and
					// usestatus "0"; six months accepts types "10" and "11".
					if(cardInfo.getCoupontype().equals("11") 
							&& cardInfo.getUsestatus().equals("0")
							|| cardInfo.getCoupontype().equals("10")
							&& cardInfo.getUsestatus().equals("0")){
						filteredCoupons.add(cardInfo);
					}
				}
				if (filteredCoupons.size() != 0) {
					couponText.setText("优惠"+
					((MyPackage_CardInfo)filteredCoupons.get(selectedCouponIndex))
							.getMoney()+"元");
				}
				break;
				
			case 3:  // 一年
				for (Iterator iterator = coupons.iterator(); iterator.hasNext();) {
					MyPackage_CardInfo cardInfo = (MyPackage_CardInfo) iterator
							.next();
					// Twelve months accepts types "10", "11" and "12", each with usestatus "0".
					if (cardInfo.getCoupontype().equals("11") 
							&& cardInfo.getUsestatus().equals("0")
							|| cardInfo.getCoupontype().equals("12") 
							&& cardInfo.getUsestatus().equals("0")
							|| cardInfo.getCoupontype().equals("10")
							&& cardInfo.getUsestatus().equals("0")) {
						filteredCoupons.add(cardInfo);
					}
				}
				if (filteredCoupons.size() != 0) {
					couponText.setText("优惠"+
					((MyPackage_CardInfo)filteredCoupons.get(selectedCouponIndex))
							.getMoney()+"元");
				}
				break;
				
			}
		} else {
			couponText.setText("没有可用的优惠券");
			discountText.setText("0");
			couponContainer.setVisibility(View.GONE);
		}

		return filteredCoupons;
	}
	
	/**
	 * 请求优惠劵列表
	 */
	private void loadCouponList() {
		loadingDialog = new LoadingDialog(this, "加载中...");
		loadingDialog.show();
		TreeMap<String, String> params = new TreeMap<String, String>();
		params.put("commandid", Global.METHOD_WKCOUPONLIST);
		params.put("userid", Global.UserID);
		params.put("phpsessid", Global.PHPSESSID);
		params.put("mac", MyUtil.getMacAddress(this));
		PostManager postManager = new PostManager();
		// The reply goes to CardListCallback with this activity; allCoupons can be replaced
		// through setAllCoupons.
		postManager.doInBackground(MyUtil.addSigned(params),
				new CardListCallback(this));
	}
	
	/**
	 * 请求支付宝p
	 */
	private void requestAlipay( ) {
			
		loadingDialog = new LoadingDialog(this,"加载中...");
		loadingDialog.show();
		TreeMap<String, String> params = new TreeMap<String, String>();
		params.put("commandid", Global.METHOD_ALIPAY);
		// Uses orderId and totalPrice from the last order, so the order must have been placed
		// first.
		params.put("orderid", orderId);
		params.put("type", "androidMicro");
		params.put("body", "微课程购买会员");
		params.put("money", String.valueOf(totalPrice));
		PostManager postManager = new PostManager();
		postManager.doInBackground(MyUtil.addSigned(params), new AliPayInfoCallback(this));
	}
	/**
	 * 请求微信支付
	 */
	private void requestWechatPay( ) {
			
		loadingDialog = new LoadingDialog(this,"加载中...");
		loadingDialog.show();
		TreeMap<String, String> params = new TreeMap<String, String>();
		params.put("commandid", Global.METHOD_WECHATPAY);
		params.put("orderid", orderId);
		params.put("type", "androidMicro");
		params.put("body", "微课程购买会员");
		params.put("money", String.valueOf(totalPrice));
		PostManager postManager = new PostManager();
		postManager.doInBackground(MyUtil.addSigned(params), new WeChatPayCallback(this));
	}
	
	/**
	 * 得到个人信息
	 */
	private void loadPersonInfo() {
		loadingDialog = new LoadingDialog(this, "加载中...");
		loadingDialog.show();
		TreeMap<String, String> params = new TreeMap<String, String>();
		params.put("commandid", Global.METHOD_PERSONINFO);
		params.put("userid", Global.UserID);
		params.put("phpsessid", Global.PHPSESSID);
		params.put("mac", MyUtil.getMacAddress(this));
		PostManager postmanager = new PostManager();
		// The reply is handled by PersonalInfoCallback; this runs only through
		// invokeLoadPersonInfo.
		postmanager.doInBackground(MyUtil.addSigned(params), new PersonalInfoCallback(this));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.open_member_layout);
		ApplicationManage.getAplicationManageInstance().addActivity(this);
		((TextView)findViewById(R.id.title_text)).setText("开通会员");
		initViews();
		// Sets the plan state before the coupon request goes out.
		selectMonthOne();
		loadCouponList();

		/**调取微信广播**/
		IntentFilter filter = new IntentFilter("android.intent.action.WXPAY");
		// Paired with unregisterReceiver in onDestroy; removing either side breaks the pairing.
		registerReceiver(wxPayReceiver, filter);
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(wxPayReceiver);
		if(loadingDialog!=null){
			loadingDialog.close();
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Page end and pause are paired with the start and resume calls in onResume for analytics
		// tracking.
		MobclickAgent.onPageEnd(pageName);
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(this);
	}
	
	private boolean isWxAppAvailable() {
		// This local variable hides the wxApi field; the field is set only through setWxApi.
		IWXAPI wxApi = WXAPIFactory.createWXAPI(this, null);
		wxApi.registerApp(Global.APP_ID);
		return wxApi.isWXAppInstalled()
				&& wxApi.isWXAppSupportAPI();
	}	
	/**
	 * Integer.parseInt throws NumberFormatException for null, empty or non-numeric text.
	 */
	private static int toInt(String pInt){
		return Integer.parseInt(pInt);
	}

	/**
	 * Each public static member below takes the instance to act on and reads, writes or invokes
	 * one of its private members.
	 */
	public static int invokeToInt(String pValue){
		return toInt(pValue);
	}
	public static int getTotalPrice(OpenMemberActivity tmpClass){
		return tmpClass.totalPrice;
	}
	public static int getMemberPeriod(OpenMemberActivity tmpClass){
		return tmpClass.memberPeriod;
	}
	public static Handler getPayHandler(OpenMemberActivity tmpClass){
		return tmpClass.payHandler;
	}
	public static IWXAPI getWxApi(OpenMemberActivity tmpClass){
		return tmpClass.wxApi;
	}
	public static void setWxApi(OpenMemberActivity tmpClass,IWXAPI pWxApi){
		tmpClass.wxApi = pWxApi;
	}
	public static String getPrice1Month(){
		return price1Month;
	}
	public static String getPrice6Month(){
		return price6Month;
	}
	public static String getPrice12Month(){
		return  price12Month;
	}
	public static List getAllCoupons(OpenMemberActivity tmpClass){
		return tmpClass.allCoupons;
	}
	/**
	 * Replaces the reference; the new list is used the next time filtering runs.
	 */
	public static void setAllCoupons(OpenMemberActivity tmpClass,List pAllCoupons){
		tmpClass.allCoupons = pAllCoupons;
	}
	public static TextView getCouponText(OpenMemberActivity tmpClass){
		return tmpClass.couponText;
	}
	public static void setOrderNo(OpenMemberActivity tmpClass,String poOrderNo){
		tmpClass.orderNo = poOrderNo;
	}
	public static void setOrderId(OpenMemberActivity tmpClass,String poOrderId){
		tmpClass.orderId = poOrderId;
	}
	public static void setPayMode(OpenMemberActivity tmpClass,int pPayMode){
		tmpClass.payMode = pPayMode;
	}
	public static int getPayMode(OpenMemberActivity tmpClass){
		return tmpClass.payMode;
	}
	public static int getSelectedCouponIndex(OpenMemberActivity tmpClass){
		return tmpClass.selectedCouponIndex;
	}
	public static void setSelectedCouponIndex(OpenMemberActivity tmpClass,int pIndex){
		tmpClass.selectedCouponIndex = pIndex;
	}
	public static List<MyPackage_CardInfo> getFilteredCoupons(OpenMemberActivity tmpClass){
		return tmpClass.filteredCoupons;
	}
	public static void setCouponAdapter(OpenMemberActivity tmpClass,CardAdapter couponAdapter){
		tmpClass.couponAdapter = couponAdapter;
	}
	public static void setSelectedCouponMoney(OpenMemberActivity tmpClass,int pMoney){
		tmpClass.selectedCouponMoney = pMoney;
	}
	public static TextView getTotalPriceText(OpenMemberActivity tmpClass){
		return tmpClass.totalPriceText;
	}
	public static ListView getCouponList(OpenMemberActivity tmpClass){
		return tmpClass.couponList;
	}
	public static void setDropdownState(OpenMemberActivity tmpClass,int tmpState){
		tmpClass.dropdownState = tmpState;
	}
	public static CardAdapter getCouponAdapter(OpenMemberActivity tmpClass){
		return tmpClass.couponAdapter;
	}
	public static TextView getDiscountText(OpenMemberActivity tmpClass){
		return tmpClass.discountText;
	}
	/**
	 * Assigning a different list here ends the sharing with filteredCoupons until the next filter
	 * call.
	 */
	public static void setUsableCoupons(OpenMemberActivity tmpClass,List ptmpData){
		tmpClass.usableCoupons = ptmpData;
	}
	public static List<MyPackage_CardInfo> getUsableCoupons(OpenMemberActivity tmpClass){
		return tmpClass.usableCoupons;
	}
	public static void setWxPaySign(OpenMemberActivity tmpClass,String pSign){
		tmpClass.wxPaySign = pSign;
	}
	public static String getWxPaySign(OpenMemberActivity tmpClass){
		return tmpClass.wxPaySign;
	}
	public static LinearLayout getCouponContainer(OpenMemberActivity tmpClass){
		return tmpClass.couponContainer;
	}
	public static void setCouponId(OpenMemberActivity tmpClass,String pCouponId){
		tmpClass.couponId = pCouponId;
	}
	public static LoadingDialog getLoadingDialog(OpenMemberActivity tmpClass){
		return tmpClass.loadingDialog;
	}
	public static ScrollView getScrollView(OpenMemberActivity tmpClass){
		return tmpClass.scrollView;
	}
	public static String getOrderNo(OpenMemberActivity tmpClass){
		return tmpClass.orderNo;
	}
	/**
	 * Runs the filter for the instance's current memberPeriod and returns its shared
	 * filteredCoupons list.
	 */
	public static List filterCouponsOf(OpenMemberActivity tmpClass,List pList){
		return tmpClass.filterUsableCoupons(pList);
	}
	public static boolean invokeIsWxAppAvailable(OpenMemberActivity tmpClass){
		return tmpClass.isWxAppAvailable();
	}
	public static void invokeLoadPersonInfo(OpenMemberActivity tmpClass){
		tmpClass.loadPersonInfo();
	}
	public static void invokeRequestAlipay(OpenMemberActivity tmpClass){
		tmpClass.requestAlipay();
	}
	public static void invokeRequestWechatPay(OpenMemberActivity tmpClass){
		tmpClass.requestWechatPay();
	}
}
