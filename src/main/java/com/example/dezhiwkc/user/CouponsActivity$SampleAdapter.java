package com.example.dezhiwkc.user;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.dezhiwkc.R;
import com.example.dezhiwkc.entity.MyPackage_CardInfo;

import unnamed.CouponsViewHolder;

/**
 * 优惠券的适配器
 */
public class CouponsActivity$SampleAdapter extends BaseAdapter {
	private LayoutInflater inflater;		//加载布局用的
	final CouponsActivity activity;
	
	public CouponsActivity$SampleAdapter(CouponsActivity activity, Context context) {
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
		CouponsViewHolder holder = new CouponsViewHolder(this, null);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.coupon_list_item, null);//设置布局文件
			
			holder.nameView = (TextView) convertView.findViewById(R.id.coupon_name);
			holder.priceView = (TextView) convertView.findViewById(R.id.coupon_price);
			holder.dateView = (TextView) convertView.findViewById(R.id.coupon_date);
			holder.statusView = (TextView) convertView.findViewById(R.id.coupon_status);
			holder.iconView = (ImageView) convertView.findViewById(R.id.coupon_icon);
			
			convertView.setTag(holder);
		} else {
			holder = (CouponsViewHolder) convertView.getTag();
		}
		
		MyPackage_CardInfo coupon = (MyPackage_CardInfo) CouponsActivity.getUnexpiredCoupons(activity).get(position);
		String etime = coupon.getExpiretime();
		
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
		
		holder.nameView.setText(coupon.getMoney());
		holder.dateView.setText(coupon.getExpiretime()+"到期");
		
		
		return convertView;
	}
	
}
