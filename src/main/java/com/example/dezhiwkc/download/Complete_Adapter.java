/*
 * Binds finished downloads to list rows: title, subtitle, a thumbnail through the shared
 * ImageLoader, watch progress read from preferences, and a selection box shown only in edit mode.
 * The list is held by reference and swapped with setInfo_List. The owning fragment calls
 * notifyDataSetChanged after changing item flags. Check changes on a row go to a listener built
 * with this adapter and that row's item. The fragment registered through
 * setOnShowItemClickListener is reachable through the static getItemClickListener.
 */
package com.example.dezhiwkc.download;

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
import com.example.dezhiwkc.entity.DownloadInfo;
import com.example.dezhiwkc.utils.MyUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import unnamed.CompleteAdapterCheckListener;
import unnamed.CompleteViewHolder;

public class Complete_Adapter extends BaseAdapter {

	private Context context;
	/**
	 * A raw list. getView casts each element to DownloadInfo, so any other element type throws.
	 */
	private List infoList;
	private DownloadInfo currentItem;

	//ImageLoader实例
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;

	private LayoutInflater inflater;
	private OnshowItemClickListener itemClickListener;

	public Complete_Adapter(Context context, List list, LayoutInflater infl, ImageLoader imageLoader,DisplayImageOptions displayOptions) {
		infoList = list;
		this.context = context;
		this.imageLoader = imageLoader;
		inflater = infl;
		this.displayOptions = displayOptions;
	}

	public static DownloadInfo getCurrentItem(Complete_Adapter adapter) {
		return adapter.currentItem;
	}

	public static OnshowItemClickListener getItemClickListener(Complete_Adapter adapter) {
		return adapter.itemClickListener;
	}

	@Override
	public int getCount() {
		return infoList.size();
	}

	@Override
	public Object getItem(int position) {
		return infoList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A holder is made on every call. When a row is recycled it is replaced by the holder
		// stored in that row's tag.
		CompleteViewHolder holder = new CompleteViewHolder(this);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.complete_list_item, null);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.complete_item_title);
			holder.subtitleText = (TextView) convertView
					.findViewById(R.id.complete_item_subtitle);
			holder.thumbnail = (ImageView) convertView
					.findViewById(R.id.complete_item_thumbnail);
			holder.statusIcon = (ImageView) convertView
					.findViewById(R.id.complete_item_watch_status);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.complete_item_watch_time);
			holder.checkBox = (RadioButton) convertView
					.findViewById(R.id.complete_item_select_status);
			convertView.setTag(holder);
		} else {
			holder = (CompleteViewHolder) convertView.getTag();
		}

		final DownloadInfo currentDownloadingItem = (DownloadInfo) infoList
				.get(position);
		// currentItem is the last row bound, not the row the user touched; the selection box's
		// listener is given its own row.
		currentItem = currentDownloadingItem;

		String lastPosition = MyUtil.getPreference(context,
				currentItem.getVideoid());
		// The preference keyed by video id is read as a position. Empty means not watched, "0"
		// means finished, and any other value is parsed as an int and subtracted from getStandby2
		// to show the time left.
		if (lastPosition.isEmpty()) {
			holder.statusIcon.setBackgroundResource(R.drawable.downloaded_watch_nodone_btn_bg);
			holder.timeText.setTextColor(Color.parseColor("#4AC4D2"));
			holder.timeText.setText("未观看");
		} else if (lastPosition.equals("0")) {
			holder.statusIcon.setBackgroundResource(R.drawable.downloaded_watch_up_btn_bg);
			holder.timeText.setTextColor(Color.parseColor("#999999"));
			holder.timeText.setText("已看完");
		} else {
			holder.statusIcon.setBackgroundResource(R.drawable.downloaded_watch_down_btn_bg);
			holder.timeText.setTextColor(Color.parseColor("#E6A019"));
			// For example, standby2 "600" and position "150" pass 600 - 150 - 1 = 449 to
			// secToTime. Either value failing to parse as an int throws NumberFormatException.
			int standby2 = Integer.parseInt(currentItem.getStandby2());
			int time = Integer.parseInt(lastPosition);
			String surplus = MyUtil.secToTime(standby2 - time - 1);
			holder.timeText.setText("剩余" + surplus + "未观看");
		}

		// Follows the show flag that the fragment sets on every item when it enters or leaves edit
		// mode.
		if (currentItem.isShow()) {
			holder.checkBox.setVisibility(View.VISIBLE);
		} else {
			holder.checkBox.setVisibility(View.GONE);
		}

		//ImageLoader加载图片
		holder.titleText.setText(currentItem.getStandby1());
		holder.subtitleText.setText(currentItem.getTitle());
		// The image URL is a fixed host prefix joined with the value of getTeacherName.
		imageLoader.displayImage("http://www.videohost.example"+currentItem.getTeacherName(), holder.thumbnail, displayOptions);

		// The listener is attached before setChecked. Restoring a recycled row's checked state
		// therefore reports to this row's item, not the item the row showed before.
		holder.checkBox.setOnCheckedChangeListener(new CompleteAdapterCheckListener(this, currentDownloadingItem));
		holder.checkBox.setChecked(currentItem.isChecked());

		return convertView;

	}

	/**
	 * Replaces only the reference; the caller must trigger the refresh.
	 */
	public void setInfo_List(List list) {
		infoList = list;
	}

	/**
	 * 提供被点击后的状态改变的回调
	 */
	public void setOnShowItemClickListener(OnshowItemClickListener listener) {
		itemClickListener = listener;
	}

	// 回调接口 供编辑模式下Fragment进行监听
	public interface OnshowItemClickListener {
		public void onShowItemClickListener(DownloadInfo info);
	}
}
