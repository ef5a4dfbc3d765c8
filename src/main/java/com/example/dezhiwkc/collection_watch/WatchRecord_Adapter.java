/*
 * Binds WatchRecordInfo records to list rows that show a thumbnail, a title, a viewing-progress
 * line and a check box used in edit mode. getView reuses rows through a WatchRecordViewHolder
 * stored as the view tag. It derives the progress text from a per-video resume value read with
 * MyUtil.getPreference. Each row's check box gets a WatchRecordCheckListener bound to that row's
 * record, and the OnShowItemClickListener set by the owner is exposed through a static getter.
 */
package com.example.dezhiwkc.collection_watch;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.dezhiwkc.R;
import com.example.dezhiwkc.entity.WatchRecordInfo;
import com.example.dezhiwkc.utils.MyUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import unnamed.WatchRecordCheckListener;
import unnamed.WatchRecordViewHolder;

/**
 * 观看记录适配器(WatchRecord_Adapter)
 * 主要负责：加载记录ListView内容
 * 
 * */
public class WatchRecord_Adapter extends BaseAdapter{
	
	private List dataList;//记录数据源
	private LayoutInflater inflater;//添加布局解析器
	private ImageLoader imageLoader;//异步图片加载
	private Context context;
	private DisplayImageOptions options;
	private OnShowItemClickListener onItemClickListener;
	
	/**
	 * 构造函数
	 * 
	 * */
	public WatchRecord_Adapter(List dataList, Context context
			,ImageLoader imageLoader, DisplayImageOptions options) {
		super();
		this.dataList = dataList;
		inflater = LayoutInflater.from(context);
		this.imageLoader = imageLoader;
		this.context = context;
		this.options = options;
	}
	
	@Override
	public int getCount() {
		return dataList.size();
		
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WatchRecordViewHolder holder = null;
		// A recycled row already carries its holder as its tag, so the lookups by id happen only
		// once for each inflated row.
		if(convertView == null){
			holder = new WatchRecordViewHolder();
			convertView = inflater.inflate(R.layout.list_item_watchrecord, null);
			
			holder.thumbnail = (ImageView) convertView.findViewById
					(R.id.wri_thumbnail);
			holder.titleText = (TextView) convertView.findViewById
					(R.id.wri_name);
			holder.checkIcon = (ImageView) convertView.findViewById
					(R.id.wri_elapsedTime_image);
			holder.timeText = (TextView) convertView.findViewById
					(R.id.wri_elapsedTime);
			holder.checkBox = (RadioButton) convertView.findViewById
					(R.id.wri_radiobutton);
			
			convertView.setTag(holder);
		}else{
			holder = (WatchRecordViewHolder) convertView.getTag();
		}
		
		WatchRecordInfo info = (WatchRecordInfo) dataList.get(position);
		// A stored value of "0" marks the video as watched to the end. Any other value is taken as
		// the resume position and parsed with Integer.parseInt, which throws on non-numeric text.
		String resumetime = MyUtil.getPreference(context, info.getVideoid());
		if(resumetime.equals("0")){//判断是否已看完
			holder.checkIcon.setBackgroundResource(R.drawable.watchrecord_check_icon_bg);
			holder.timeText.setTextColor(Color.parseColor("#999999"));
			holder.timeText.setText("已看完");
		}else{
			holder.checkIcon.setBackgroundResource
				(R.drawable.watchrecord_uncheck_icon_bg);
			holder.timeText.setTextColor(Color.parseColor("#E6A019"));
			// An empty value is treated as 1. Example: videotime "600" with resume "100" gives
			// remain = 600 - 100 - 1 = 499; with an empty value it gives 600 - 1 - 1 = 598, which
			// is then formatted by MyUtil.secToTime.
			if(resumetime.equals("")){
				resumetime = "1";
			}
			int remain = Integer.parseInt(info.getVideotime()) 
					- Integer.parseInt(resumetime) - 1;
			holder.timeText.setText("剩余"+MyUtil.secToTime(remain)+"未观看");
		}
		
		// Visibility follows the record's show flag, so the owner switches edit mode by setting
		// the flag on each record and then notifying the adapter.
		if(info.isShow()){
			holder.checkBox.setVisibility(View.VISIBLE);
		}else{
			holder.checkBox.setVisibility(View.GONE);
		}
		
		holder.titleText.setText(info.getTitle());
		imageLoader.displayImage("http://www.videocourse.example"+info.getImgurl(), 
				holder.thumbnail, options);
		// The listener is replaced before setChecked is called. If a recycled row's state then
		// changes, the callback fires for this row's record and not for the record the row showed
		// before.
		holder.checkBox.setOnCheckedChangeListener
			(new WatchRecordCheckListener(this, info));
		holder.checkBox.setChecked(info.isChecked());
		
		return convertView;
	}

	/**
	 * 注入dataList
	 * 
	 * */
	public void setDataList(List dataList){
		// Does not notify the list; the caller must call notifyDataSetChanged afterwards, as
		// WatchRecord_Activity.onActivityResult does.
		this.dataList = dataList;
	}

	/**
	 * <p>Description:返回onItemClickListener </p>
	 * @param adapter
	 * @return onItemClickListener
	 */
	public static OnShowItemClickListener getOnShowItemClickListener(
			WatchRecord_Adapter adapter) {
		// Null until setOnShowItemClickListener has been called.
		return adapter.onItemClickListener;
	}


	/**
	 * <p>Description:添加onItemClickListener </p>
	 * @param listener
	 */
	public void setOnShowItemClickListener(OnShowItemClickListener listener) {
		onItemClickListener = listener;
	}
	
	public static interface OnShowItemClickListener{
		public void onShowItemClick(WatchRecordInfo info);
	}
}
