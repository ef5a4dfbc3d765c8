/*
 * Binds each unfinished download in NotCompleFragment's static list to a row with thumbnail,
 * title, progress bar, downloaded and total size, a selection button shown only in edit mode, and
 * a state icon. A tap on the icon goes to TaskStateClickListener, and continuedownload checks the
 * download limit, puts the video into MyDownloadActivity.wait_list and posts a signed request
 * whose reply is handled by VideoAddressCallback. The static getters at the end let those listener
 * classes reach this adapter's private handler, context, loading dialog and item listener.
 */
package com.example.dezhiwkc.download;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.dezhiwkc.R;
import com.example.dezhiwkc.db.Dao;
import com.example.dezhiwkc.entity.DownloadInfo;
import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.net.PostManager;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.view.LoadingDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.TreeMap;

import unnamed.DismissDialogListener;
import unnamed.NotCompleAdapterCheckListener;
import unnamed.NotCompleViewHolder;
import unnamed.TaskStateClickListener;
import unnamed.VideoAddressCallback;

public class NotComple_Adapter extends BaseAdapter {
	/**
	 * 布局填充器
	 */
	private LayoutInflater inflater;
	/**
	 * 图片异步加载工具
	 */
	private ImageLoader imageLoader;

	private Context context;

	private Dao dao;

	private Handler handler;

	private LoadingDialog loadingDialog;

	/**
	 * 显示图片的配置
	 */
	private DisplayImageOptions displayOptions;

	public NotComple_Adapter(Context context, ImageLoader imageLoader,
			Handler handler, DisplayImageOptions displayOptions) {
		inflater = LayoutInflater.from(context);
		this.imageLoader = imageLoader;
		this.context = context;
		dao = new Dao(context);
		this.handler = handler;
		this.displayOptions = displayOptions;

	}

	@Override
	public int getCount() {
		// Count and items are read live from the fragment's static list, not from a copy held by
		// the adapter.
		return NotCompleFragment.download_list_notc.size();
	}

	@Override
	public Object getItem(int position) {
		return NotCompleFragment.download_list_notc.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup viewGroup) {

		// A holder is built on every call, but for a recycled view it is replaced by the one
		// stored in the view's tag.
		NotCompleViewHolder holder = new NotCompleViewHolder(this);
		// 先判断控件是否存在
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.download_list_item2, null);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.download_lest_item_name);

			holder.sizeView = (TextView) convertView
					.findViewById(R.id.download_lest_item_size);

			holder.totalSizeView = (TextView) convertView
					.findViewById(R.id.download_lest_item_totalsize);

			holder.thumbView = (ImageView) convertView
					.findViewById(R.id.download_lest_item_img);

			holder.stateIcon = (ImageView) convertView
					.findViewById(R.id.download_lest_item_state);

			holder.progressBar = (ProgressBar) convertView
					.findViewById(R.id.download_lest_item_pbar);

			holder.radioButton = (RadioButton) convertView.findViewById(R.id.cb);

			// 将设置好的布局保存到缓存中，并将其设置在Tag里，以便后面方便取出Tag
			convertView.setTag(holder);
		} else {
			holder = (NotCompleViewHolder) convertView.getTag();
		}

		final DownloadInfo info = NotCompleFragment.download_list_notc.get(position);

		// Set before the state is bound, so a recycled view never fires its former item's listener.
		holder.radioButton
				.setOnCheckedChangeListener(new NotCompleAdapterCheckListener(this, info));

		// Edit mode is a static flag on the fragment; outside it the button is GONE, so it takes
		// no room in the row.
		if (NotCompleFragment.isEditing) {
			holder.radioButton.setVisibility(View.VISIBLE);
			if (info.isChecked()) {
				holder.radioButton.setChecked(true);
			} else {
				holder.radioButton.setChecked(false);
			}
		} else {
			holder.radioButton.setVisibility(View.GONE);
		}

		String thumbnailUrl = "http://www.videoschool.example" + info.getTeacherName();
		// 加载图片
		imageLoader.displayImage(thumbnailUrl, holder.thumbView,
				displayOptions);
		holder.titleView.setText(info.getTitle());
		// An empty progress string shows as 1, not 0; any other value must parse as an integer or
		// parseInt throws.
		holder.progressBar.setProgress(Integer.parseInt(info.getPgr()
				.equals("") ? "1" : info.getPgr()));

		// Shown size is currentNum × 500 × 1024 bytes, passed through formatSize; for currentNum
		// "3" that is 1,536,000 bytes. An empty value counts as 0.
		holder.sizeView
				.setText(formatSize(String.valueOf(Integer.parseInt(info
						.getCurrentNum().equals("") ? "0" : info
						.getCurrentNum()) * 500 * 1024)));
		// Same calculation on the total count, prefixed by a slash so the two views read as
		// current/total.
		holder.totalSizeView
				.setText("/"
						+ formatSize(String.valueOf(Integer.parseInt(info
								.getTotalCount().equals("") ? "0" : info
								.getTotalCount()) * 500 * 1024)));

		// A video in wait_list keeps the loading icon. Otherwise state "2" or "3" picks the icon,
		// and the icon is enabled again after continuedownload disabled it.
		if (!MyDownloadActivity.wait_list.contains(info.getVideoid())) {
			if (info.getState().equals("2")) {
				holder.stateIcon
						.setBackgroundResource(R.drawable.logoxiaztingzhi);
			} else if (info.getState().equals("3")) {
				holder.stateIcon
						.setBackgroundResource(R.drawable.logokaiz);
			}
			holder.stateIcon.setEnabled(true);
			holder.stateIcon.setClickable(true);
		} else {
			holder.stateIcon.setBackgroundResource(R.drawable.logojiaz);
		}

		// Replaced on every bind so the listener carries this row's item and position.
		holder.stateIcon.setOnClickListener(new TaskStateClickListener(this,
				info, position));

		// Applies the checked flag even outside edit mode, where the button is hidden.
		holder.radioButton.setChecked(info.isChecked()); 

		return convertView;
	}

	@SuppressWarnings("deprecation")
	public void continuedownload(View view, int position, DownloadInfo info,
			String videoId) {
		// Goes ahead while the number of downloading plus downloaded videos is at most
		// Global.DOWNLOADNUM; a count equal to the limit still passes, and anything above shows
		// the dialog below.
		if (dao.getAllDownNum() <= Global.DOWNLOADNUM) {
			// The tapped icon shows the loading image and is disabled; getView enables it again
			// only once the id is no longer in wait_list.
			view.setBackgroundResource(R.drawable.logojiaz);
			view.setEnabled(false);
			view.setClickable(false);
			// The contains check keeps the same id from being added twice.
			if (!MyDownloadActivity.wait_list.contains(videoId)) {

				MyDownloadActivity.wait_list.add(videoId);
			}

			// Kept in a field so getLoadingDialog can hand it to other classes.
			loadingDialog = new LoadingDialog(context, "加载中...");
			loadingDialog.show();
			// A TreeMap keeps the parameters in key order when MyUtil.addSigned reads them.
			TreeMap<String, String> params = new TreeMap<String, String>();
			params.put("commandid", Global.METHOD_GETNEWPLAYURL);
			params.put("videoid", info.getVideoid());
			params.put("typeid", toTypeId(info.getCourseperiod()));
			params.put("type", "2");
			params.put("userid", Global.UserID);
			params.put("phpsessid", Global.PHPSESSID);
			params.put("mac", MyUtil.getMacAddress(context));
			// The reply goes to VideoAddressCallback, which gets this adapter, the item, the id
			// and the tapped view.
			new PostManager().doInBackground(MyUtil.addSigned(params),
					new VideoAddressCallback(this, info, videoId, view));

		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setCancelable(true);
			builder.setTitle("无法执行下载操作");
			builder.setIcon(android.R.drawable.ic_menu_info_details);

			builder.setMessage("正在下载和已下载的视频总数超过"
					+ Global.DOWNLOADNUM + "个,请清理后再试");
			builder.setPositiveButton("确定", new DismissDialogListener(this));
			builder.create().show();

		}
	}

	/**
	 * Maps a course period code to a type id: "1036" gives "xiaoxue", a code such as "1038" gives
	 * "1", one such as "1041" gives "2", and anything else gives an empty string. The last two
	 * checks test whether the code occurs as a substring of the comma-joined list.
	 */
	public static String toTypeId(String courseperiod) {
		String typeid = "";
		if ("1036".equals(courseperiod)) {
			typeid = "xiaoxue";
		} else if ("1037,1038,1039".contains(courseperiod)) {
			typeid = "1";
		} else if ("1040,1041,1042".contains(courseperiod)) {
			typeid = "2";
		}
		return typeid;
	}

	/**
	 * Expects a decimal count of bytes; Long.valueOf throws NumberFormatException for anything
	 * else.
	 */
	private String formatSize(String currentSize) {
		return Formatter.formatFileSize(context, Long.valueOf(currentSize));
	}

	private OnshowItemClickListener itemClickListener;

	public void setOnShowItemClickListener(OnshowItemClickListener l) {
		this.itemClickListener = l;
	}

	/**
	 * These static accessors let classes outside the adapter read its private fields.
	 */
	public static Handler getHandler(NotComple_Adapter notComple_Adapter) {
		return notComple_Adapter.handler;
	}

	public static Context getContext(NotComple_Adapter notComple_Adapter) {
		return notComple_Adapter.context;
	}

	public static OnshowItemClickListener getItemClickListener(
			NotComple_Adapter notComple_Adapter) {
		return notComple_Adapter.itemClickListener;
	}

	public static LoadingDialog getLoadingDialog(
			NotComple_Adapter notComple_Adapter) {
		return notComple_Adapter.loadingDialog;
	}

	/**
	 * 条目点击事件监听
	 * 
	 */
	public interface OnshowItemClickListener {
		/**
		 * Receives the row's DownloadInfo; the adapter only stores the listener, set through
		 * setOnShowItemClickListener, for getItemClickListener to return.
		 */
		public void onShowItemClickListener(DownloadInfo info);
	}
}
