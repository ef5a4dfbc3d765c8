/*
 * Shows unfinished downloads with the same edit, select-all and delete flow as the finished list.
 * Its list, selection and edit flag are static fields, so all instances share them and the
 * activity can fill the list before the fragment is created. The adapter is built with this
 * fragment's handler and image settings rather than a list. onResume reassigns the static list
 * from Dao.getDoinginfo and refreshes the adapter. Activity codes 1 and 2 set or clear the show
 * and checked flags on each item.
 */
package com.example.dezhiwkc.download;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.example.dezhiwkc.R;
import com.example.dezhiwkc.db.Dao;
import com.example.dezhiwkc.entity.DownloadInfo;
import com.example.dezhiwkc.utils.FileCache;
import com.example.dezhiwkc.utils.P;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.NotCompleFragmentHandler;
import unnamed.NotCompleSelectAllListener;
import unnamed.NotCompleDeleteListener;
import unnamed.NotCompleteItemClickListener;

@SuppressLint("ValidFragment")
public class NotCompleFragment extends Fragment implements
		MyDownloadActivity.OnEditorItemClickListener, NotComple_Adapter.OnshowItemClickListener {
	private View rootView;
	private LinearLayout bottomBar;
	private ListView listView;
	private NotComple_Adapter adapter;
	private Button selectAllButton, deleteButton;
	/**
	 * Public and static, shared by all instances; onCreateView resets it to false.
	 */
	public static boolean isEditing = false;
	private RelativeLayout listLayout, emptyLayout;
	private Dao dao;
	private int selectedCount = 0;
	/**
	 * Assigned by the activity's loadData and again on each onResume. Because the reference is
	 * replaced, code holding an older reference does not see the new query.
	 */
	public static List<DownloadInfo> download_list_notc = new ArrayList<DownloadInfo>();
	/**
	 * Shared selection, kept without duplicates by onShowItemClickListener and cleared on edit,
	 * cancel, resume and destroy.
	 */
	public static List<DownloadInfo> selectedList = new ArrayList<DownloadInfo>();
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	private String pageName = "downloading";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.my_downloaded_notc_fragment, null);
		dao = new Dao(this.getActivity());
		// Resets the shared static flag, so a rebuilt view starts outside edit mode.
		isEditing = false;
		imageLoader = ImageLoader.getInstance();
		displayOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888)
				.imageScaleType(ImageScaleType.NONE)
				.build();
		initViews();
		return rootView;
	}

	/**
	 * 初始化
	 */
	private void initViews() {
		listLayout = (RelativeLayout) rootView
				.findViewById(R.id.not_download_list_layout);
		emptyLayout = (RelativeLayout) rootView
				.findViewById(R.id.not_download_none_layout);
		// The list or empty layout is chosen once, from the static list as it is at view creation.
		// onResume in this class reloads the list without choosing again.
		if (download_list_notc.size() != 0) {
			listLayout.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
		} else {
			emptyLayout.setVisibility(View.VISIBLE);
			listLayout.setVisibility(View.GONE);
		}
		bottomBar = (LinearLayout) rootView
				.findViewById(R.id.not_download_edit_bottom_bar);
		listView = (ListView) rootView
				.findViewById(R.id.not_download_downloading_list);
		// handler is already set here, because field initializers run at construction, before
		// onCreateView.
		adapter = new NotComple_Adapter(this.getActivity(),
				imageLoader, handler, displayOptions);
		adapter.setOnShowItemClickListener(this);
		listView.setAdapter(adapter);
		selectAllButton = (Button) rootView
				.findViewById(R.id.downloading_bottom_bar_select_all_text);
		selectAllButton.setOnClickListener(new NotCompleSelectAllListener(this));
		deleteButton = (Button) rootView
				.findViewById(R.id.downloading_bottom_bar_delete_text);
		deleteButton.setOnClickListener(new NotCompleDeleteListener(this));
		listView.setOnItemClickListener(new NotCompleteItemClickListener(this));
	}

	public static Button getDeleteButton(NotCompleFragment fragment) {
		return fragment.deleteButton;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Runs only while edit mode is on. It does the same reset as code 2, so edit state and
		// checked flags do not outlive the fragment.
		if (isEditing) {
			selectedList.clear();
			for (Object element : download_list_notc) {
				DownloadInfo info = (DownloadInfo) element;
				info.setChecked(false);
				info.setShow(false);
			}
			adapter.notifyDataSetChanged();
			isEditing = false;
			bottomBar.setVisibility(View.GONE);
		}
	}

	@Override
	public void onEditorItemClick(int item) {
		// Same codes as the finished fragment: 1 edits, 2 cancels, 3 and 4 only refresh, and
		// others are ignored. Code 1 hands the adapter no list, because this adapter is never
		// given one.
		switch (item) {
		case 1: {
			// 编辑
			selectedCount = 0;
			deleteButton.setText("删除");
			deleteButton.setBackgroundResource(R.drawable.delete_btn_normal_bg);
			selectAllButton.setText("全选");
			bottomBar.setVisibility(View.VISIBLE);
			isEditing = true;
			selectedList.clear();
			for (Iterator it = download_list_notc.iterator(); it.hasNext();) {
				DownloadInfo target = (DownloadInfo) it.next();
				target.setShow(isEditing);
			}
			adapter.notifyDataSetChanged();
		}
			break;
		case 2:
			// The bar is hidden even when not editing. A second cancel changes nothing else.
			bottomBar.setVisibility(View.GONE);
			if (isEditing) {
				selectedList.clear();
				for (Iterator it = download_list_notc.iterator(); it.hasNext();) {
					DownloadInfo target = (DownloadInfo) it.next();
					target.setChecked(false);
					target.setShow(false);
				}
				adapter.notifyDataSetChanged();
				isEditing = false;
				bottomBar.setVisibility(View.GONE);
			}
			break;
		case 3: {
			adapter.notifyDataSetChanged();
		}
			break;
		case 4: {
			adapter.notifyDataSetChanged();
		}
			break;
		}
	}

	public static void setSelectedCount(NotCompleFragment notCompleFragment, int selectedCount) {
		notCompleFragment.selectedCount = selectedCount;
	}

	public static void deleteCacheDir(NotCompleFragment fragment,
			String videoId) {
		fragment.deleteCacheDir(videoId);
	}

	/**
	 * Removes only the plain files inside the directory, then the directory. Files directly at
	 * that path, and directories holding subdirectories, stay in place.
	 */
	private void deleteCacheDir(String videoid) {
		String dir = new FileCache(this.getActivity()).getCacheDir()
				+ videoid + "";
		File dirFile = new File(dir);
		if (dirFile.exists()) {

			if (dirFile.isDirectory()) {
				File[] subFile = dirFile.listFiles();

				for (int j = 0; j < subFile.length; j++) {

					// 只删除文件
					if (subFile[j].isFile()) {
						subFile[j].delete();
					}
				}
				dirFile.delete();
			}
		} else {
			P.systemOut("文件不存在！");
		}

	}

	public static NotComple_Adapter getAdapter(NotCompleFragment fragment) {
		return fragment.adapter;
	}

	public static RelativeLayout getListLayout(NotCompleFragment fragment) {
		return fragment.listLayout;
	}

	public static RelativeLayout getEmptyLayout(NotCompleFragment fragment) {
		return fragment.emptyLayout;
	}

	public static Button getSelectAllButton(NotCompleFragment fragment) {
		return fragment.selectAllButton;
	}

	public static int getSelectedCount(NotCompleFragment fragment) {
		return fragment.selectedCount;
	}

	public static Dao getDao(NotCompleFragment fragment) {
		return fragment.dao;
	}

	/**
	 * Created with this fragment at construction and passed to the adapter in initViews.
	 */
	public Handler handler = new NotCompleFragmentHandler(this);

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(pageName);
	}

	@Override
	public void onResume() {
		// 统计页面
		MobclickAgent.onPageStart(pageName);
		// The selection is cleared before the reload so it holds no items from the old list.
		selectedList.clear();
		download_list_notc = dao.getDoinginfo();
        adapter.notifyDataSetChanged();
		super.onResume();
	}

	@Override
	public void onShowItemClickListener(DownloadInfo target) {
		// Adds an item on check and removes it on uncheck, only when its membership differs, so
		// repeated callbacks cause no duplicates.
		if (target.isChecked() && selectedList.contains(target) == false) {
			selectedList.add(target);
		} else if (target.isChecked() == false && selectedList.contains(target)) {
			selectedList.remove(target);
		}
	}

}
