/*
 * Shows the user's expired coupons. onCreate inflates the layout, registers with ApplicationManage
 * and calls initViews, which wires the back button, the rules layout and the close label, builds
 * the adapter, shows a loading dialog and sends the same signed coupon-list command as
 * CouponsActivity. The reply goes to an ExpireCouponsCallback built with this activity. Static
 * accessors expose the views, the dialog, the handler and both lists to outside code.
 * SampleAdapter draws every row of expiredCoupons in grey, and compareTime decides expiry by whole
 * days between today and a yyyy-MM-dd date.
 */
package com.example.dezhiwkc.user;

import android.annotation.SuppressLint;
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

import unnamed.ExpireCouponsHandler;
import unnamed.ExpireCouponsCallback;
import unnamed.ExpireCouponsViewHolder;

/**
 * 已过期优惠券
 */
public class ExpireCouponsActivity extends Activity implements View.OnClickListener{

	/**
	 * Backing list for SampleAdapter, which reads it by position on every call.
	 */
	private List expiredCoupons = new ArrayList();
	private List allCoupons = new ArrayList();
	private SampleAdapter adapter = null;
	private ImageView backButton = null;
	private ListView listView = null;
	private RelativeLayout topLayout = null,ruleLayout = null;
	private LinearLayout bottomLayout = null;
	private TextView closeLabel = null;
	private LoadingDialog loadingDialog = null;
	/**
	 * Created during field initialisation with this activity, so it exists before onCreate runs.
	 */
	private Handler handler = new ExpireCouponsHandler(ExpireCouponsActivity.this);
	private String pageName = "expirecoupons";
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.my_card_package_expire);
		
		ApplicationManage.getAplicationManageInstance().addActivity(this); 
		((TextView)findViewById(R.id.title_tv)).setText("优惠券");
		initViews();
	}

	private void initViews(){
		
		backButton = (ImageView) findViewById(R.id.backButtonId);
		backButton.setOnClickListener(ExpireCouponsActivity.this);
		
		ruleLayout = (RelativeLayout) findViewById(R.id.expireRuleLayout);
		ruleLayout.setOnClickListener(ExpireCouponsActivity.this);
		
		closeLabel = (TextView) findViewById(R.id.expireCloseLabel);
		closeLabel.setOnClickListener(ExpireCouponsActivity.this);
		
		topLayout = (RelativeLayout) findViewById(R.id.expireTopLayout);
		bottomLayout = (LinearLayout) findViewById(R.id.expireBottomLayout);
		
		listView = (ListView) findViewById(R.id.list);
		adapter = new SampleAdapter(ExpireCouponsActivity.this, ExpireCouponsActivity.this);
		
		//我的优惠券
		loadingDialog = new LoadingDialog(ExpireCouponsActivity.this, "加载中...");
		loadingDialog.show();
		// Same parameters as CouponsActivity's request; the TreeMap hands them to MyUtil.addSigned
		// sorted by key.
		TreeMap<String, String> mapmypackage = new TreeMap<String, String>();
		mapmypackage.put("commandid", Global.METHOD_WKCOUPONLIST);
		mapmypackage.put("userid", Global.UserID);
		mapmypackage.put("phpsessid", Global.PHPSESSID);
		mapmypackage.put("mac", MyUtil.getMacAddress(ExpireCouponsActivity.this));
		PostManager postManager = new PostManager();
		postManager.doInBackground(MyUtil.addSigned(mapmypackage),new ExpireCouponsCallback(ExpireCouponsActivity.this));
	}
	
	/**
	 * 判断日期是否过期
	 */
	@SuppressLint("SimpleDateFormat")
	public boolean compareTime(String time) {
		boolean expired = false;
		
		// Today is formatted and parsed back, which drops the time of day, so both dates fall at
		// midnight and differ by whole days.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		String date = format.format(new Date());
		P.systemOut("当前日期----》"+date);
		
		try {
			Date d1 = format.parse(date);	//当前日期		
			Date d2 = format.parse(time);
			
			long diff = d2.getTime() - d1.getTime();
			// With 86,400,000 ms per day, an expiry yesterday gives -1 and returns true, and an
			// expiry today gives 0 and returns false.
			long days = diff / (1000 * 60 * 60 * 24);
			
			if(days >=0){
				expired = false;
				P.systemOut("未过期");
			}else{
				P.systemOut("已过期");
				expired = true;
			}
          
		} catch (ParseException e) {
			// On a ParseException the result stays false, so an unreadable date counts as not
			// expired.
			e.printStackTrace();
		}
		return expired;
		
	}
	
	public static List getExpiredCoupons(ExpireCouponsActivity activity){
		return activity.expiredCoupons;
	}
	
	public static ListView getListView(ExpireCouponsActivity activity){
		return activity.listView;
	}
	
	public static SampleAdapter getAdapter(ExpireCouponsActivity activity){
		return activity.adapter;
	}
	
	public static RelativeLayout getTopLayout(ExpireCouponsActivity activity){
		return activity.topLayout;
	}
	
	public static LinearLayout getBottomLayout(ExpireCouponsActivity activity){
		return activity.bottomLayout;
	}
	
	public static Handler getHandler(ExpireCouponsActivity activity){
		return activity.handler;
	}
	
	public static LoadingDialog getLoadingDialog(ExpireCouponsActivity activity){
		return activity.loadingDialog;
	}
	
	public static List<MyPackage_CardInfo> getAllCoupons(ExpireCouponsActivity activity){
		return activity.allCoupons;
	}
	
	/**
	 * Swaps in the caller's list by reference rather than copying its items.
	 */
	public static void setAllCoupons(ExpireCouponsActivity activity,List list){
		activity.allCoupons = list;
	}
	
	@Override
	public void onClick(View v) {
		// The back button and the close label both finish the activity; the rules layout opens
		// InstructionsActivity.
		switch (v.getId()) {
		case R.id.backButtonId:
			finish();
			break;
		case R.id.expireRuleLayout:
			Intent intent = new Intent(ExpireCouponsActivity.this,InstructionsActivity.class);
			startActivity(intent);
			break;
		case R.id.expireCloseLabel:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Uses the same pageName as onPageEnd in onPause, so start and end are reported as one
		// page.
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
	 * 已过期优惠券的数据适配器
	 */
	public static class SampleAdapter extends BaseAdapter {
		private LayoutInflater inflater;		//加载布局用的
		final ExpireCouponsActivity activity;
	
		public SampleAdapter(ExpireCouponsActivity activity,Context context) {
			this.activity = activity;
			inflater = LayoutInflater.from(context);
		}
	
		public int getCount() {
			return ExpireCouponsActivity.getExpiredCoupons(activity).size();
		}

		public Object getItem(int position) {
			return ExpireCouponsActivity.getExpiredCoupons(activity).get(position);
		}

		public long getItemId(int position) {
			// The row id is the coupon's hashCode, so it depends on how MyPackage_CardInfo defines
			// hashCode.
			return ((MyPackage_CardInfo) ExpireCouponsActivity.getExpiredCoupons(activity).get(position)).hashCode();
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// The new holder is replaced by the tagged one whenever a view is recycled.
			ExpireCouponsViewHolder holder = new ExpireCouponsViewHolder(this);
			if (convertView == null) {
				// 设置布局文件
				convertView = inflater.inflate(R.layout.coupon_list_item,null);

				holder.nameView = (TextView) convertView.findViewById(R.id.coupon_name);
				holder.priceView = (TextView) convertView.findViewById(R.id.coupon_price);
				holder.dateView = (TextView) convertView.findViewById(R.id.coupon_date);
				holder.statusView = (TextView) convertView.findViewById(R.id.coupon_status);
				holder.iconView = (ImageView) convertView.findViewById(R.id.coupon_icon);

				convertView.setTag(holder);
			} else {
				holder = (ExpireCouponsViewHolder) convertView.getTag();
			}

			MyPackage_CardInfo coupon = (MyPackage_CardInfo) ExpireCouponsActivity.getExpiredCoupons(activity).get(position);

			// Every row is greyed whatever its status. The icon is never set here, so it keeps the
			// layout's default or the previous item's icon on a recycled row.
			holder.nameView.setTextColor(Color.parseColor("#999999"));
			holder.priceView.setTextColor(Color.parseColor("#999999"));
			holder.dateView.setTextColor(Color.parseColor("#999999"));
			holder.statusView.setTextColor(Color.parseColor("#999999"));

			// The money value goes into the name field, and the date field gets the expiry string
			// followed by "到期".
			holder.nameView.setText(coupon.getMoney());
			holder.dateView.setText(coupon.getExpiretime() + "到期");

			return convertView;
		}
	
	}
}
