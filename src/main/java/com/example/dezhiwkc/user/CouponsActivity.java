/*
 * Shows the signed-in user's coupon list. onCreate inflates the layout, registers with
 * ApplicationManage and calls initViews, which wires the click targets, builds the adapter and
 * starts a signed coupon-list request whose reply goes to a CouponsCallback built with this
 * activity. The static accessors let code outside the class reach the views, the loading dialog,
 * the handler and both coupon lists. SampleAdapter draws its rows from unexpiredCoupons, styled by
 * each coupon's use status and by checkExpired.
 */
package com.example.dezhiwkc.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.dezhiwkc.ApplicationManage;
import com.example.dezhiwkc.R;
import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.entity.MyPackage_CardInfo;
import com.example.dezhiwkc.net.PostManager;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.utils.P;
import com.example.dezhiwkc.view.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import unnamed.CouponsHandler;
import unnamed.CouponsCallback;
import unnamed.CouponsViewHolder;

/**
 * 我的优惠券
 */
public class CouponsActivity extends Activity implements View.OnClickListener {
	private RelativeLayout topLayout = null,ruleLayout = null;
	private LinearLayout bottomLayout = null;
	/**
	 * Backing list for SampleAdapter, which reads it by position on every call, so after any
	 * change the adapter has to be notified before the list view redraws.
	 */
	private List unexpiredCoupons = new ArrayList();
	private List allCoupons = new ArrayList();
	private SampleAdapter adapter = null;
	private ImageView backButton = null;
	private TextView expireLabel = null;
	private LoadingDialog loadingDialog = null;
	private ListView listView = null;
	/**
	 * Created during field initialisation with this activity, so it already exists when onCreate
	 * runs; getHandler exposes it.
	 */
	private Handler handler = new CouponsHandler(CouponsActivity.this);
	/**
	 * Passed to MobclickAgent in both onResume and onPause, so page start and page end are
	 * reported under the same name.
	 */
	private String pageName = "coupons";
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.coupons);
		
		ApplicationManage.getAplicationManageInstance().addActivity(this);
		((TextView)findViewById(R.id.title_tv)).setText("优惠券");
		initViews();
	}

	// 初始化
	private void initViews(){
		topLayout = (RelativeLayout) findViewById(R.id.coupons_topLayout);
		bottomLayout = (LinearLayout) findViewById(R.id.coupons_bottomLayout);
		
		backButton = (ImageView) findViewById(R.id.backButtonId);
		backButton.setOnClickListener(CouponsActivity.this);
		
		ruleLayout = (RelativeLayout) findViewById(R.id.couponRuleLayout);
		ruleLayout.setOnClickListener(CouponsActivity.this);
		
		expireLabel = (TextView) findViewById(R.id.couponRuleLabel);
		expireLabel.setOnClickListener(CouponsActivity.this);
		
		listView = (ListView) findViewById(R.id.my_coupons_list);
		// The adapter keeps this activity and reads the list through getUnexpiredCoupons on each
		// call instead of holding its own copy.
		adapter = new SampleAdapter(CouponsActivity.this,CouponsActivity.this);
		loadCoupons();// 获取优惠券
	}
	
	
	/**
	 * 获取优惠券
	 */
	private void loadCoupons(){
		// Shown before the request is sent and kept in a field so outside code can reach it
		// through getLoadingDialog.
		loadingDialog = new LoadingDialog(CouponsActivity.this, "加载中...");
		loadingDialog.show();
		//我的优惠券
		TreeMap<String, String> mapmypackage = new TreeMap<String, String>();
		mapmypackage.put("commandid", Global.METHOD_WKCOUPONLIST);
		mapmypackage.put("userid", Global.UserID);
		mapmypackage.put("phpsessid", Global.PHPSESSID);
		mapmypackage.put("mac", MyUtil.getMacAddress(CouponsActivity.this));
		PostManager postManager = new PostManager();
		postManager.doInBackground(MyUtil.addSigned(mapmypackage),new CouponsCallback(CouponsActivity.this));
	}
	
	/**
	 * 比较日期，已过期时返回 true
	 */
	private static boolean checkExpired(String time) {
		boolean expired = false;
		
		// Today is formatted and parsed back with the same yyyy-MM-dd pattern as the argument, so
		// both dates fall at midnight and the time of day drops out.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		String date = format.format(new Date());//当前日期
		
		try {
			Date d1 = format.parse(date);	//当前日期		
			Date d2 = format.parse(time);
			
			// A day is 86,400,000 ms. An expiry one day before today gives -1 and counts as
			// expired, while an expiry of today gives 0 and counts as still valid.
			long diff = d2.getTime() - d1.getTime();
			long days = diff / (1000 * 60 * 60 * 24);
			
			if(days >=0){
				P.systemOut("未过期");
			}else{
				P.systemOut("已过期");
				expired = true;
			}
          
		} catch (ParseException e) {
			// An unparseable date is only logged, so the method returns false and the coupon
			// counts as not expired.
			e.printStackTrace();
		}
		return expired;
		
	}
	
	/**
	 * Each static accessor takes the activity and reads or replaces one private field for code
	 * outside the class.
	 */
	public static TextView getExpireLabel(CouponsActivity activity){
		return activity.expireLabel;
	}
	
	public static boolean isExpired(String date){
		return checkExpired(date);
	}
	
	public static List getUnexpiredCoupons(CouponsActivity activity){
		return activity.unexpiredCoupons;
	}
	
	public static List<MyPackage_CardInfo> getAllCoupons(CouponsActivity activity){
		return activity.allCoupons;
	}
	
	/**
	 * Assigns the caller's list by reference, so the caller and this activity share the same list.
	 */
	public static void setAllCoupons(CouponsActivity activity,List list){
		activity.allCoupons = list;
	}
	
	public static ListView getListView(CouponsActivity activity){
		return activity.listView;
	}
	
	public static SampleAdapter getAdapter(CouponsActivity activity){
		return activity.adapter;
	}
	
	public static RelativeLayout getTopLayout(CouponsActivity activity){
		return activity.topLayout;
	}
	
	public static LinearLayout getBottomLayout(CouponsActivity activity){
		return activity.bottomLayout;
	}
	
	public static Handler getHandler(CouponsActivity activity){
		return activity.handler;
	}
	
	public static LoadingDialog getLoadingDialog(CouponsActivity activity){
		return activity.loadingDialog;
	}

	/**
	 * Back finishes this screen. The couponRuleLabel view opens ExpireCouponsActivity, and the
	 * couponRuleLayout view opens InstructionsActivity.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backButtonId:
			finish();
			break;
		case R.id.couponRuleLabel:
			Intent intent = new Intent(CouponsActivity.this,ExpireCouponsActivity.class);
			startActivity(intent);
			break;
		case R.id.couponRuleLayout:
			Intent ruleIntent = new Intent(CouponsActivity.this,InstructionsActivity.class);
			startActivity(ruleIntent);
			
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(pageName);
		MobclickAgent.onPause(this);
	}

	/**
	 * 优惠券的适配器
	 */
	public static class SampleAdapter extends BaseAdapter {
		private LayoutInflater inflater;		//加载布局用的
		final CouponsActivity activity;
	
		public SampleAdapter(CouponsActivity activity, Context context) {
			this.activity = activity;
			inflater = LayoutInflater.from(context);
		}
	
		public int getCount() {
			return CouponsActivity.getUnexpiredCoupons(activity).size();
		}

		public Object getItem(int position) {
			return CouponsActivity.getUnexpiredCoupons(activity).get(position);
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// A new holder is made on every call, but it is replaced by the tagged one when
			// convertView is recycled.
			CouponsViewHolder holder = new CouponsViewHolder(this);
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.coupon_list_item, null);//设置布局文件
			
				holder.nameView = (TextView) convertView.findViewById(R.id.coupon_name);
				holder.priceView = (TextView) convertView.findViewById(R.id.coupon_price);
				holder.dateView = (TextView) convertView.findViewById(R.id.coupon_date);
				holder.statusView = (TextView) convertView.findViewById(R.id.coupon_status);
				holder.iconView = (ImageView) convertView.findViewById(R.id.coupon_icon);
			
				// Tagging the row with its holder lets a recycled row skip the findViewById
				// lookups.
				convertView.setTag(holder);
			} else {
				holder = (CouponsViewHolder) convertView.getTag();
			}
		
			MyPackage_CardInfo coupon = (MyPackage_CardInfo) CouponsActivity.getUnexpiredCoupons(activity).get(position);
			String etime = coupon.getExpiretime();
		
			// An unused ("0"), unexpired coupon gets a teal name and status and the regular icon.
			// Any other status, or an expired date, matches neither branch and leaves the colours
			// and icon as the view already has them.
			if(coupon.getUsestatus().equals("0")&&CouponsActivity.isExpired(etime)==false){
				holder.nameView.setTextColor(Color.parseColor("#2CBBCB"));
				holder.priceView.setTextColor(Color.parseColor("#666666"));
				holder.dateView.setTextColor(Color.parseColor("#999999"));
				holder.statusView.setTextColor(Color.parseColor("#2CBBCB"));
				holder.iconView.setImageResource(R.drawable.ic_coupon_icon);
			}else if(coupon.getUsestatus().equals("1")&&CouponsActivity.isExpired(etime)==false){
				//已使用的
				holder.nameView.setTextColor(Color.parseColor("#999999"));
				holder.priceView.setTextColor(Color.parseColor("#999999"));
				holder.dateView.setTextColor(Color.parseColor("#999999"));
				holder.statusView.setTextColor(Color.parseColor("#999999"));
				holder.iconView.setImageResource(R.drawable.ic_coupon_used_already_icon);
			}
		
			// The name field shows the coupon's money value, and the date field shows the expiry
			// string followed by "到期".
			holder.nameView.setText(coupon.getMoney());
			holder.dateView.setText(coupon.getExpiretime()+"到期");
		
		
			return convertView;
		}
	
	}
}
