/*
 * Binds each CollectionCourse in the list to a row that shows its section name and image. Each row
 * also has a check box whose visibility follows the course's show flag and whose state follows its
 * checked flag. getView stores the course it is binding in currentItem and attaches a new
 * AdapterCheckChangeListener before setChecked, so getCurrentItem returns this row's course during
 * that call. The page's listener is kept here and handed out through getOnShowItemClickListener.
 */
package com.example.dezhiwkc.collection_watch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.dezhiwkc.R;
import com.example.dezhiwkc.entity.CollectionCourse;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import unnamed.AdapterCheckChangeListener;
import unnamed.SingleCollectionViewHolder;

/**
 * 单课收藏适配器
 * 主要负责：加载单课收藏ListView内容
 * 
 * */
public class SingleCollection_Adapter extends BaseAdapter{
	
	/**
	 * Elements are cast to CollectionCourse in getView, so other types throw ClassCastException.
	 * The list is held by reference, so the page's changes show after notifyDataSetChanged.
	 */
	private List dataList;//单课收藏数据源
	private LayoutInflater inflater;
	private ImageLoader imageLoader;//异步图片加载
	private DisplayImageOptions options;
	/**
	 * Only the last row bound, which need not be the row the user touched.
	 */
	private CollectionCourse currentItem;//最后绑定的条目
	private OnshowItemClickListener onItemClickListener;
	
	public SingleCollection_Adapter(List dataList, Context context
			,ImageLoader imageLoader, DisplayImageOptions options) {
		this.dataList = dataList;
		inflater = LayoutInflater.from(context);
		this.imageLoader = imageLoader;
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
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SingleCollectionViewHolder holder = null;
		// A null convertView means there is no recycled row, so the layout is inflated once and
		// its views are cached in the holder tag.
		if(convertView == null){
			holder = new SingleCollectionViewHolder(this);
			convertView = inflater.inflate(R.layout.fragmnet_collectionsingle_item, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.course_img);
			holder.nameText = (TextView) convertView.findViewById(R.id.course_intro);
			holder.checkBox = (RadioButton) convertView.findViewById(R.id.checkBox);
			convertView.setTag(holder);
		}else{
			holder = (SingleCollectionViewHolder) convertView.getTag();
		}
		
		// 勾选的回调读取currentItem，setChecked在绑定之后调用
		currentItem = (CollectionCourse) dataList.get(position);
		if(currentItem.isShow()){
			holder.checkBox.setVisibility(View.VISIBLE);
		}else{
			holder.checkBox.setVisibility(View.GONE);
		}
		holder.nameText.setText(currentItem.getSection_name());
		imageLoader.displayImage(currentItem.getFull_section_imgurl(), holder.icon, options);
		// A recycled check box still holds its old listener, so a new one is set before setChecked
		// reports a state change.
		holder.checkBox.setOnCheckedChangeListener(new AdapterCheckChangeListener(this));
		holder.checkBox.setChecked(currentItem.isChecked());
		
		return convertView;
	}

	/**
	 * 获得最后绑定的条目
	 * */
	public static CollectionCourse getCurrentItem(SingleCollection_Adapter adapter) {
		return adapter.currentItem;
	}

	/**
	 * 获得勾选状态改变的回调
	 * */
	public static OnshowItemClickListener getOnShowItemClickListener(SingleCollection_Adapter adapter) {
		// Null until setOnShowItemClickListener is called.
		return adapter.onItemClickListener;
	}

	public void setOnShowItemClickListener(OnshowItemClickListener listener) {
		onItemClickListener = listener;
	}
	
	public static interface OnshowItemClickListener{
		public void onShowItemClick(CollectionCourse info);
	}
}
