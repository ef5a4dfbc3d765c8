/*
 * Shows one page of collected single courses in a ListView and lets the user pick entries for
 * deletion in an edit mode. The hosting activity drives the mode through onEditorItemClick: id 1
 * reveals the bottom bar and each row's check box, and id 2 unchecks and hides them again. The
 * adapter reports each check box change back through onShowItemClick, which keeps checklist in
 * step with the items' checked flags. The select-all and delete buttons, row clicks and the
 * handler are separate listener classes; they reach this fragment's views, lists and counters
 * through the static accessors below, each of which takes the fragment as its argument.
 */
package com.example.dezhiwkc.collection_watch;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.example.dezhiwkc.R;
import com.example.dezhiwkc.collection_watch.MyCollectionActivity.OnEditorItemClickListener;
import com.example.dezhiwkc.collection_watch.SingleCollection_Adapter.OnshowItemClickListener;
import com.example.dezhiwkc.entity.CollectionCourse;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.view.LoadingDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.SingleCollectionDeleteListener;
import unnamed.SingleCollectionHandler;
import unnamed.SingleCollectionItemClickListener;
import unnamed.SingleCollectionSelectAllListener;

/**
 * 单课收藏记录分页Fragment
 *
 * */
@SuppressLint("ValidFragment")
public class SingleCollection_Fragment extends Fragment 
implements OnEditorItemClickListener,OnshowItemClickListener{
	
	
	private ListView listview;//页面内容ListView
	/**
	 * The one-argument constructor replaces this list; with the no-argument constructor it stays
	 * this empty list, so initViews shows the empty-record layout.
	 */
	private List dataList = new ArrayList();//页面内容数据源
	private SingleCollection_Adapter adapter;//页面内容适配器
	private LinearLayout bottomBarLayout;//底部操作栏的Layout
	/**
	 * Static, so one flag is shared by every instance of this fragment; onCreateView resets it to
	 * false, and the static isEditing() reads it without a fragment reference.
	 */
	private static boolean isEditing = false;//当前是否在编辑模式
	private ImageLoader imgloader;//异步图片加载
	private DisplayImageOptions loadingOptions;
	private View view;
	private Button btnAll;//全选或重新选择按钮
	private Button btnDelete;//删除所选按钮
	/**
	 * Holds the CollectionCourse items whose checked flag is set; onShowItemClick keeps it in
	 * sync, and it is emptied whenever edit mode is entered or left.
	 */
	private List checklist = new ArrayList();//已选列表
	/**
	 * Not updated by onShowItemClick; it changes through setSelectedCount and on entering edit mode.
	 */
	private int selectedCount = 0;//已选数量
	private RelativeLayout listLayout;//内容LAYOUT
	private RelativeLayout emptyLayout;//空记录提示Layout
	private String pageName = "SingleCollection";
	
	private LoadingDialog loadingDialog;
	/**
	 * Built during field initialization with a reference to this fragment, so the handler exists
	 * before either constructor body runs.
	 */
	public Handler handler = new SingleCollectionHandler(this);

	public SingleCollection_Fragment(List dataList){
		this.dataList = dataList;
	}

	/**
	 * 界面重建时由FragmentManager恢复分页用；MyCollectionActivity随后以重新加载的列表替换它
	 */
	public SingleCollection_Fragment(){
	}
	
	/**
	 * 初始化listView及其他相关控件
	 *
	 * */
	private void initViews() {
		
		listLayout = (RelativeLayout) view.findViewById(R.id.rl_list);
		emptyLayout = (RelativeLayout) view.findViewById(R.id.rl_empty);
		// Exactly one of the two layouts is visible: the list for a non-empty data source, the
		// empty-record hint otherwise.
		if(dataList.size() != 0){
			listLayout.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
		}else{
			emptyLayout.setVisibility(View.VISIBLE);
			listLayout.setVisibility(View.GONE);
		}
		
		listview = (ListView) view.findViewById(R.id.lv_homepage);
		
		RelativeLayout layout_img = (RelativeLayout) view.findViewById(R.id.imgAction_layout);
		bottomBarLayout = (LinearLayout) view.findViewById(R.id.ll_bottombar);
		
		btnAll = (Button) view.findViewById(R.id.btn_bottom_locate);
		btnAll.setOnClickListener(new SingleCollectionSelectAllListener(this));
		btnDelete = (Button) view.findViewById(R.id.btn_bottom_action);
		btnDelete.setOnClickListener(new SingleCollectionDeleteListener(this));
		initAdapter();
	}

	/**
	 * 初始化适配器
	 * 
	 * */
	private void initAdapter() {
		// A fresh list is made every time the adapter is rebuilt, so selections from an earlier
		// view do not carry over.
		checklist = new ArrayList();
		adapter = new SingleCollection_Adapter
					(dataList, getActivity(), imgloader, loadingOptions);
		adapter.setOnShowItemClickListener(this);
		listview.setAdapter(adapter);
		MyUtil.setListViewHeightBasedOnChildren(listview);
		listview.setOnItemClickListener(new SingleCollectionItemClickListener(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_content, null);
		// Reset before the views are built, so a recreated view never starts in edit mode.
		isEditing = false;
		imgloader = ImageLoader.getInstance();
		// The loader and these options must exist before initViews, because initAdapter hands both
		// to the adapter.
		loadingOptions = new DisplayImageOptions.Builder()
		.cacheInMemory(true).cacheOnDisk(true)
		.considerExifParams(true).bitmapConfig(Bitmap.Config.ARGB_8888)
		.imageScaleType(ImageScaleType.EXACTLY)
		.build();
		initViews();
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The CollectionCourse objects in dataList outlive the view, so their show and checked
		// flags are cleared here; otherwise a recreated list would still draw checked boxes.
		if(isEditing){
			checklist.clear();
			for(int i = 0 ; i < dataList.size() ; i++){
				CollectionCourse scinfo = (CollectionCourse) dataList.get(i);
				scinfo.setChecked(false);
				scinfo.setShow(false);
			}
			adapter.notifyDataSetChanged();
			isEditing = false;
			bottomBarLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onEditorItemClick(int itemId) {
		switch (itemId){
		// Ids 0, 3 and 4 leave the fragment unchanged.
		case 0:
			break;
		case 1:
			// Entering edit mode resets the counter and both button labels, then shows the bottom
			// bar.
			selectedCount = 0;
			btnDelete.setText("删除");
			btnDelete.setBackgroundResource(R.drawable.homepage_bottom_cl_delete_onclickable_bg);
			btnAll.setText("全选");
			bottomBarLayout.setVisibility(View.VISIBLE);
			// Set before the loop, so setShow(isEditing) marks every item to show its check box.
			isEditing = true;
			checklist.clear();
			for(int i = 0 ; i < dataList.size() ; i++){
				CollectionCourse info = (CollectionCourse) dataList.get(i);
				info.setShow(isEditing);
				
			}
			adapter.notifyDataSetChanged();
			break;
		case 2:
			// Leaving edit mode only acts if it was entered: every row is unchecked and hidden,
			// and the bottom bar disappears.
			if(isEditing){
				
				checklist.clear();
				for(int i = 0 ; i < dataList.size() ; i++){
					CollectionCourse info = (CollectionCourse) dataList.get(i);
					info.setChecked(false);
					info.setShow(false);
				}
				adapter.notifyDataSetChanged();
				isEditing = false;
				bottomBarLayout.setVisibility(View.GONE);
				
			}
			break;
		case 3:
			break;
		case 4:
			
			break;
		}
	}
	
	/**
	 * 获得目前的等待被删除的记录条数
	 * 
	 * */
	public static int getSelectedCount(SingleCollection_Fragment fragment) {
		// These static accessors return the live fields themselves, so a caller that changes a
		// returned list or view changes this fragment's state.
		return fragment.selectedCount;
	}
	/**
	 * 获得Adapter
	 * 
	 * */
	public static SingleCollection_Adapter getAdapter(SingleCollection_Fragment fragment) {
		return fragment.adapter;
	}
	/**
	 * 获得listView
	 * */
	public static ListView getListView(SingleCollection_Fragment fragment) {
		return fragment.listview;
	}
	/**
	 * 获得LoadingDialog
	 * 
	 * */
	public static LoadingDialog getLoadingDialog(SingleCollection_Fragment fragment) {
		return fragment.loadingDialog;
	}
	/**
	 * 返回btnAll按钮
	 * 
	 * */
	public static Button getSelectAllButton(SingleCollection_Fragment fragment) {
		return fragment.btnAll;
	}
	/**
	 * 获得Checklist
	 * */
	public static List<CollectionCourse> getCheckedList(SingleCollection_Fragment fragment) {
		// Returned as List<CollectionCourse> through an unchecked conversion from the raw list
		// field.
		return fragment.checklist;
	}
	
	/**
	 * 得到空记录提示Layout
	 * */
	public static RelativeLayout getEmptyLayout(SingleCollection_Fragment fragment) {
		return fragment.emptyLayout;
	}
	/**
	 * 返回listLayout
	 * */
	public static RelativeLayout getListLayout(SingleCollection_Fragment fragment) {
		return fragment.listLayout;
	}
	/**
	 * 判断是否处于编辑模式
	 * */
	public static boolean isEditing() {
		return isEditing;
	}
	/**
	 * 获得记录数据源
	 * */
	public static List<CollectionCourse> getDataList(SingleCollection_Fragment fragment) {
		return fragment.dataList;
	}
	/**
	 * 设置等待被删除的数量
	 * */
	public static void setSelectedCount(SingleCollection_Fragment fragment, int num) {
		fragment.selectedCount = num;
	}
	/**
	 * 设置LoadingDialog
	 * 
	 * */
	public static void setLoadingDialog(SingleCollection_Fragment fragment, LoadingDialog dialog) {
		fragment.loadingDialog = dialog;
	}

	/**
	 * 返回btnDelete按钮
	 * */
	public static Button getDeleteButton(SingleCollection_Fragment fragment) {
		return fragment.btnDelete;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pairs with onPageStart in onResume, so the analytics page timing covers the span in
		// which the fragment is in the foreground.
		MobclickAgent.onPageEnd(pageName);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(pageName);
	}

	@Override
	public void onShowItemClick(CollectionCourse info) {
		// Trace: an item that is now checked and not yet listed is added, and one that is now
		// unchecked and listed is removed. In the other two cases the list stays as it is, so
		// repeated callbacks add no duplicates. Both contains and remove compare items with
		// equals.
		if(info.isChecked() && !checklist.contains(info)){
			checklist.add(info);
		}else if(!info.isChecked() && checklist.contains(info)){
			checklist.remove(info);
		}
	}

}
