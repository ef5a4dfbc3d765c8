/*
 * Binds each CollectionPack in the list to a row that shows its name, intro and image. Each row
 * also has a check box whose visibility follows the pack's show flag and whose state follows its
 * checked flag. getView stores the pack it is binding in boundPack and attaches a new
 * ItemCheckedListener before calling setChecked, so getBoundPack returns this row's pack while
 * that call runs. The page's listener is kept here and handed out through getSelectionListener.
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
import com.example.dezhiwkc.entity.CollectionPack;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import unnamed.ItemCheckedListener;
import unnamed.CollectionViewHolder;

/**
 * 整套课程收藏适配器
 * 主要负责：加载整套课程收藏ListView内容
 * 
 * */
public class AllCollection_Adapter extends BaseAdapter{
	
	/**
	 * Elements are cast to CollectionPack in getView, so any other type throws ClassCastException.
	 * The list is held by reference, so the page's changes show after notifyDataSetChanged.
	 */
	private List dataList;//整套课程收藏数据源
	private LayoutInflater inflater;
	private ImageLoader imageLoader;//异步图片加载
	private DisplayImageOptions options;
	/**
	 * Holds only the most recently bound row, which need not be the row the user touched.
	 */
	private CollectionPack boundPack;//最后绑定的条目
	private OnshowItemClickListener onItemClickListener;
	
	public AllCollection_Adapter(List dataList, Context context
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
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CollectionViewHolder holder = null;
		// A null convertView means there is no recycled row, so the layout is inflated once and
		// its views are cached in the holder tag.
		if(convertView == null){
			holder = new CollectionViewHolder(this);
			convertView = inflater.inflate(R.layout.fragment_allcollection_item, null);
			holder.thumbView = (ImageView) convertView.findViewById(R.id.paks_img);
			holder.nameView = (TextView) convertView.findViewById(R.id.chapter_titile);
			holder.infoView = (TextView) convertView.findViewById(R.id.chapter_num);
			holder.checkBox = (RadioButton) convertView.findViewById(R.id.checkBox1);
			convertView.setTag(holder);
		}else{
			holder = (CollectionViewHolder) convertView.getTag();
		}
		
		// 勾选的回调读取boundPack，setChecked在绑定之后调用
		boundPack = (CollectionPack) dataList.get(position);
		if(boundPack.isShow()){
			holder.checkBox.setVisibility(View.VISIBLE);
		}else{
			holder.checkBox.setVisibility(View.GONE);
		}
		holder.nameView.setText(boundPack.getPack_name());
		holder.infoView.setText(boundPack.getPack_intro());
		imageLoader.displayImage(boundPack.getFull_pack_imgurl(), holder.thumbView, options);
		// A recycled check box still carries its old listener, so a new one is set before
		// setChecked reports any state change for this pack.
		holder.checkBox.setOnCheckedChangeListener(new ItemCheckedListener(this));
		holder.checkBox.setChecked(boundPack.isChecked());
		
		return convertView;
	}

	/**
	 * 获得最后绑定的条目
	 * */
	public static CollectionPack getBoundPack(AllCollection_Adapter adapter) {
		return adapter.boundPack;
	}

	/**
	 * 获得勾选状态改变的回调
	 * */
	public static OnshowItemClickListener getSelectionListener(AllCollection_Adapter adapter) {
		// Null until setOnShowItemClickListener is called.
		return adapter.onItemClickListener;
	}

	public void setOnShowItemClickListener(OnshowItemClickListener listener) {
		onItemClickListener = listener;
	}
	
	public static interface OnshowItemClickListener{
		public void onShowItemClick(CollectionPack info);
	}
}
