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

import unnamed.ExpireCouponsViewHolder;

/**
 * 已过期优惠券的数据适配器
 */
public class ExpireCouponsActivity$SampleAdapter extends BaseAdapter {
	private LayoutInflater inflater;		//加载布局用的
	final ExpireCouponsActivity activity;
	
	public ExpireCouponsActivity$SampleAdapter(ExpireCouponsActivity activity,Context context) {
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
		return ((MyPackage_CardInfo) ExpireCouponsActivity.getExpiredCoupons(activity).get(position)).hashCode();
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ExpireCouponsViewHolder holder = new ExpireCouponsViewHolder(this,null);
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

		holder.nameView.setTextColor(Color.parseColor("#999999"));
		holder.priceView.setTextColor(Color.parseColor("#999999"));
		holder.dateView.setTextColor(Color.parseColor("#999999"));
		holder.statusView.setTextColor(Color.parseColor("#999999"));

		holder.nameView.setText(coupon.getMoney());
		holder.dateView.setText(coupon.getExpiretime() + "到期");

		return convertView;
	}
	
}
