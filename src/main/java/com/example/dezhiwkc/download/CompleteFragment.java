/*
 * Shows finished downloads in a list, with a storage usage line, an empty-state layout and an edit
 * mode for selecting several rows. onCreateView sets up image options and views, and each onResume
 * reloads the list from Dao.getDoneInfos through setDatasForList. The activity drives edit mode
 * with onEditorItemClick codes, which set the show and checked flags on each DownloadInfo and
 * rebind the adapter. The adapter reports check changes back through onShowItemClickListener,
 * which keeps selectedItems in step. The static accessors give the listener and handler classes
 * built with this fragment access to its private views, lists and counter.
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
import android.widget.TextView;

import com.example.dezhiwkc.R;
import com.example.dezhiwkc.db.Dao;
import com.example.dezhiwkc.entity.DownloadInfo;
import com.example.dezhiwkc.utils.FileCache;
import com.example.dezhiwkc.utils.FileSizeUtil;
import com.example.dezhiwkc.utils.P;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CompleteFragmentHandler;
import unnamed.CompleteSelectAllListener;
import unnamed.CompleteDeleteListener;
import unnamed.CompleteItemClickListener;

/**
 * Fragment for finished downloads; the activity hands it the list through a constructor, which
 * is why the lint check is silenced.
 */
@SuppressLint("ValidFragment")
public class CompleteFragment extends Fragment implements
		Complete_Adapter.OnshowItemClickListener, MyDownloadActivity.OnEditorItemClickListener {
	private View rootView;
	private Dao dao;
	/**
	 * The constructor and setDatasForList replace this list as a whole. The adapter holds the same
	 * object, so flag changes made here appear after notifyDataSetChanged.
	 */
	private List<DownloadInfo> dataList = new ArrayList<DownloadInfo>();
	/**
	 * Static, so all instances share one flag and isEditing() can read it without a fragment.
	 * onCreateView resets it to false.
	 */
	private static boolean isEditing;

	//ImageLoader形态
	private ImageLoader imageLoader;
	/**
	 * Built in onCreateView with memory and disk caching, EXIF orientation, ARGB_8888 and no
	 * scaling.
	 */
	private DisplayImageOptions displayOptions;

	/**
	 * The inflater passed to onCreateView, kept so initViews can pass it to the adapter for
	 * inflating rows.
	 */
	private LayoutInflater inflater;
	private RelativeLayout listLayout, emptyLayout;
	private TextView storageText;
	private LinearLayout editBar;
	private Button selectAllButton, deleteButton;
	private ListView listView;
	private Complete_Adapter adapter;
	/**
	 * Number of checked rows, read and written by the bottom-bar listeners through
	 * getSelectedCount and setSelectedCount; the edit action resets it to 0.
	 */
	private int selectedCount = 0;
	/**
	 * Rows the user has checked in edit mode, held without duplicates. Cleared on entering edit
	 * mode, on cancel, on resume and on destroy.
	 */
	private List<DownloadInfo> selectedItems = new ArrayList<DownloadInfo>();
	/**
	 * Page name reported to analytics in onResume and onPause.
	 */
	private String pageName = "downloadingcomplete";

	/**
	 * Keeps the caller's list as it is. The first onResume replaces it with a fresh database
	 * query.
	 */
	public CompleteFragment(List list) {
		dataList = list;
	}

	/**
	 * 界面重建时由FragmentManager恢复分页用；MyDownloadActivity随后以新建的分页替换它
	 */
	public CompleteFragment() {
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		// Must run after rootView is inflated, because it looks up the storage text view inside
		// it.
		updateStorageInfo();
		listLayout = (RelativeLayout) rootView
				.findViewById(R.id.complete_list_layout);
		emptyLayout = (RelativeLayout) rootView
				.findViewById(R.id.complete_none_layout);
		// Empty and list layouts are shown exclusively; setDatasForList decides again for each
		// new list.
		if (dataList.size() != 0) {
			listLayout.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
		} else {
			emptyLayout.setVisibility(View.VISIBLE);
			listLayout.setVisibility(View.GONE);
		}
		editBar = (LinearLayout) rootView
				.findViewById(R.id.complete_edit_bottom_bar);
		listView = (ListView) rootView
				.findViewById(R.id.complete_downloaded_list);
		// The adapter gets the same dataList object, so later flag changes on its items need only
		// a refresh.
		adapter = new Complete_Adapter(this.getActivity(), dataList,
				inflater,imageLoader,displayOptions);
		adapter.setOnShowItemClickListener(this);
		listView.setAdapter(adapter);
		selectAllButton = (Button) rootView
				.findViewById(R.id.complete_bottom_bar_select_all_text);
		selectAllButton.setOnClickListener(new CompleteSelectAllListener(this));
		deleteButton = (Button) rootView
				.findViewById(R.id.complete_bottom_bar_delete_text);
		deleteButton.setOnClickListener(new CompleteDeleteListener(this));
		listView.setOnItemClickListener(new CompleteItemClickListener(this));
	}

	/**
	 * 更新存储空间状态信息
	 */
	private void updateStorageInfo() {
		storageText = (TextView) rootView.findViewById(R.id.complete_storage);
		// 内存总空间
		long totalSize = FileSizeUtil.getTotalInternalMemorySize();
		// Used space is total minus available. For example, 16 GB total with 4 GB available shows
		// 12 GB used.
		String availableSize = FileSizeUtil.formatFileSize(
				FileSizeUtil.getAvailableInternalMemorySize(), false);
		String usedSize = FileSizeUtil.formatFileSize(totalSize
				- FileSizeUtil.getAvailableInternalMemorySize(), false);
		storageText.setText("占用空间" + usedSize + ",剩余空间" + availableSize);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent; the framework attaches the returned view to the container.
		rootView = inflater.inflate(R.layout.my_download_complete_fragment,
				null);
		dao = new Dao(this.getActivity());
		// Resets the shared static flag, so a newly built view always starts outside edit mode.
		isEditing = false;
		//初始化imagaloader
		imageLoader = ImageLoader.getInstance();
		displayOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888)
				.imageScaleType(ImageScaleType.NONE)
				.build();
		this.inflater = inflater;
		// initViews passes rootView, imageLoader, displayOptions and inflater on to the adapter,
		// so all of them must be set before this call.
		initViews();
		return rootView;
	}

	/**
	 * 当fragment被销毁时,对其进行检查,把编辑的控件隐藏并清空集合的元素
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Runs only if edit mode is still on. It clears the selection and both flags on every item
		// and hides the bar, so edit state does not outlive the fragment.
		if (isEditing) {
			selectedItems.clear();
			for (Iterator it = dataList.iterator(); it.hasNext();) {
				DownloadInfo target = (DownloadInfo) it.next();
				target.setChecked(false);
				target.setShow(false);
			}
			adapter.notifyDataSetChanged();
			isEditing = false;
			editBar.setVisibility(View.GONE);
		}
	}

	@Override
	public void onEditorItemClick(int item) {
		// Codes that match no case are ignored.
		switch (item) {
		case 1: {
			// 点击了编辑按钮
			selectedCount = 0;
			deleteButton.setText("删除");
			deleteButton.setBackgroundResource(R.drawable.delete_btn_normal_bg);
			selectAllButton.setText("全选");
			editBar.setVisibility(View.VISIBLE);
			isEditing = true;
			selectedItems.clear();
			for (Iterator it = dataList.iterator(); it.hasNext();) {
				DownloadInfo target = (DownloadInfo) it.next();
				target.setShow(isEditing);
			}
			// Hands the current dataList to the adapter before rebinding, so the adapter binds
			// this list.
			adapter.setInfo_List(dataList);
			adapter.notifyDataSetChanged();
		}
			break;
		case 2:
			// 取消编辑
			editBar.setVisibility(View.GONE);
			//进行检查，如果仍处于编辑模式，将所有变量重置
			if (isEditing) {
				selectedItems.clear();
				for (Iterator it = dataList.iterator(); it.hasNext();) {
					DownloadInfo target = (DownloadInfo) it.next();
					target.setChecked(false);
					target.setShow(false);
				}
				adapter.notifyDataSetChanged();
				isEditing = false;
				editBar.setVisibility(View.GONE);
			}
			break;
		case 3: {
			// 通知刷新
			adapter.notifyDataSetChanged();
		}
			break;
		case 4: {
			// 通知刷新
			adapter.notifyDataSetChanged();
		}
			break;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(pageName);
	}

	@Override
	public void onResume() {
		// 统计页面
		MobclickAgent.onPageStart(pageName);
		selectedItems.clear();
		// Reloads finished downloads on every resume. The selection is cleared first so it holds
		// no items from the list being replaced.
		setDatasForList(dao.getDoneInfos());
		adapter.notifyDataSetChanged();
		super.onResume();
	}

	@Override
	public void onShowItemClickListener(DownloadInfo target) {
		// 选择回调
		if (target.isChecked() && selectedItems.contains(target) == false) {
			selectedItems.add(target);
		} else if (target.isChecked() == false && selectedItems.contains(target)) {
			selectedItems.remove(target);
		}
	}

	/**
	 *
	 * @param mList 传入的数据集
	 * 
	 */
	public void setDatasForList(List mList) {
		// Swaps the list for both the fragment and the adapter, and shows either the list or the
		// empty layout. It needs initViews to have run and a non-null list. The caller still has
		// to call notifyDataSetChanged, as onResume does.
		dataList = mList;
		adapter.setInfo_List(dataList);
		listLayout.setVisibility(dataList.size() != 0 ? View.VISIBLE : View.GONE);
		emptyLayout.setVisibility(dataList.size() != 0 ? View.GONE : View.VISIBLE);
	}

	private void deleteCacheDir(String videoid) {
		// The video id is appended to the cache directory string as it is, with no separator
		// added.
		String dir = new FileCache(this.getActivity()).getCacheDir()
				+ videoid + "";
		File dirFile = new File(dir);
		if (dirFile.exists()) {

			if (dirFile.isDirectory()) {
				// Deletes only the plain files directly inside, then the directory. File.delete
				// fails on a directory that is not empty, so a subdirectory would keep it in
				// place.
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

	/**
	 * These accessors return live references, not copies, so callers change this fragment's own
	 * state.
	 */
	public static Button getDeleteButton(CompleteFragment fragment) {
		return fragment.deleteButton;
	}

	public static void setSelectedCount(CompleteFragment fragment, int selectedCount) {
		fragment.selectedCount = selectedCount;
	}

	public static void deleteCacheDir(CompleteFragment fragment,
			String videoId) {
		fragment.deleteCacheDir(videoId);
	}

	/**
	 * Reads the static flag, so it reports the shared edit state rather than that of any one
	 * instance.
	 */
	public static boolean isEditing() {
		return isEditing;
	}

	public static List<DownloadInfo> getDataList(CompleteFragment fragment) {
		return fragment.dataList;
	}

	public static RelativeLayout getListLayout(CompleteFragment fragment) {
		return fragment.listLayout;
	}

	public static RelativeLayout getEmptyLayout(CompleteFragment fragment) {
		return fragment.emptyLayout;
	}

	public static Button getSelectAllButton(CompleteFragment fragment) {
		return fragment.selectAllButton;
	}

	public static List<DownloadInfo> getSelectedItems(CompleteFragment fragment) {
		return fragment.selectedItems;
	}

	public static int getSelectedCount(CompleteFragment fragment) {
		return fragment.selectedCount;
	}

	public static Complete_Adapter getAdapter(CompleteFragment fragment) {
		return fragment.adapter;
	}

	public static Dao getDao(CompleteFragment fragment) {
		return fragment.dao;
	}

	/**
	 * Field initializers run at construction, before onCreateView, so this handler exists by the
	 * time views are built.
	 */
	public Handler handler = new CompleteFragmentHandler(this);
}
