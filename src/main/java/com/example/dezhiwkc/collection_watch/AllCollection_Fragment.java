/*
 * Shows one page of collected packs and runs its edit mode. onEditorItemClick(1) shows a check box
 * on every pack, and (2) unchecks and hides them all and hides the bottom bar. The packs list is
 * the object the activity passed in, and the checked and show flags live on the packs, so anyone
 * holding that list sees them. onShowItemClick, registered on the adapter, keeps selectedPacks in
 * step with each pack's checked flag. Static accessors give the views, lists, count, handler and
 * dialog to the listener and handler objects built with this fragment.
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
import com.example.dezhiwkc.collection_watch.AllCollection_Adapter.OnshowItemClickListener;
import com.example.dezhiwkc.collection_watch.MyCollectionActivity.OnEditorItemClickListener;
import com.example.dezhiwkc.entity.CollectionPack;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.view.LoadingDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionHandler;
import unnamed.CollectionItemClickListener;
import unnamed.DeleteClickListener;
import unnamed.SelectAllClickListener;

/**
 * 整套课程收藏记录分页Fragment
 *
 * */
@SuppressLint("ValidFragment")
public class AllCollection_Fragment extends Fragment 
implements OnEditorItemClickListener,OnshowItemClickListener{
	
	private ListView listview;//页面内容ListView
	/**
	 * Held by reference from the constructor, so flag changes made here are visible through the
	 * activity's list as well.
	 */
	private List packs = new ArrayList();//页面内容数据源，与MyCollectionActivity共用
	private AllCollection_Adapter adapter;//页面内容适配器
	private LinearLayout bottomBarLayout;//底部操作栏的Layout
	/**
	 * Static, so one flag is shared by every instance, and onCreateView resets it to false for
	 * each new view.
	 */
	private static boolean isDeleteMode = false;//当前是否在编辑模式
	private ImageLoader imgloader;//异步图片加载
	private DisplayImageOptions loadingOptions;
	private View view;
	private Button btnAll;//全选或重新选择按钮
	private Button btnDelete;//删除所选按钮
	private List selectedPacks = new ArrayList();//已选列表
	/**
	 * Only mode 1 resets this to 0; otherwise it changes solely through setSelectedCount, and
	 * nothing here ties it to selectedPacks.size().
	 */
	private int selectedCount = 0;//已选数量
	private RelativeLayout contentLayout;//内容LAYOUT
	private RelativeLayout emptyView;//空记录提示Layout
	private String pageName = "AllCollection";
	
	private LoadingDialog loadingDialog;
	private Handler handler = new CollectionHandler(this);

	public AllCollection_Fragment(List packs){
		this.packs = packs;
	}

	/**
	 * 界面重建时由FragmentManager恢复分页用；MyCollectionActivity随后以重新加载的列表替换它
	 */
	public AllCollection_Fragment(){
	}
	
	/**
	 * 初始化listView及其他相关控件
	 *
	 * */
	private void initViews() {
		
		contentLayout = (RelativeLayout) view.findViewById(R.id.haslayout);
		emptyView = (RelativeLayout) view.findViewById(R.id.nolayout);
		// Chosen once each time the view is built; later changes to packs do not switch these
		// layouts here.
		if(packs.size() != 0){
			contentLayout.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
		}else{
			emptyView.setVisibility(View.VISIBLE);
			contentLayout.setVisibility(View.GONE);
		}
		
		listview = (ListView) view.findViewById(R.id.collection_list);
		bottomBarLayout = (LinearLayout) view.findViewById(R.id.btnlayout);
		
		btnAll = (Button) view.findViewById(R.id.checkall);
		btnAll.setOnClickListener(new SelectAllClickListener(this));
		btnDelete = (Button) view.findViewById(R.id.delete);
		btnDelete.setOnClickListener(new DeleteClickListener(this));
		// Runs last because it needs listview, plus the loader and options that onCreateView sets
		// before calling initViews.
		initAdapter();
	}

	/**
	 * 初始化适配器
	 * 
	 * */
	private void initAdapter() {
		// A fresh list each time the view is built, so selections from an earlier view are
		// dropped.
		selectedPacks = new ArrayList();
		adapter = new AllCollection_Adapter
					(packs, getActivity(), imgloader, loadingOptions);
		adapter.setOnShowItemClickListener(this);
		listview.setAdapter(adapter);
		MyUtil.setListViewHeightBasedOnChildren(listview);
		listview.setOnItemClickListener(new CollectionItemClickListener(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_allcollections, null);
		// A new view starts outside edit mode; because the flag is static, this also clears it for
		// any other instance.
		isDeleteMode = false;
		imgloader = ImageLoader.getInstance();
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
		// 离开分页时退出编辑模式
		if(isDeleteMode){
			onEditorItemClick(2);
		}
	}

	@Override
	public void onEditorItemClick(int itemId) {
		// Any id other than 1 or 2 is ignored.
		switch (itemId){
		case 1:
			// 进入编辑模式，重新开始选择
			selectedCount = 0;
			btnDelete.setText("删除");
			btnDelete.setBackgroundResource(R.drawable.down_delete_notclick);
			btnAll.setText("全选");
			bottomBarLayout.setVisibility(View.VISIBLE);
			isDeleteMode = true;
			selectedPacks.clear();
			// Marks each pack shown so the next getView makes every check box visible.
			for(int i = 0 ; i < packs.size() ; i++){
				((CollectionPack) packs.get(i)).setShow(true);
			}
			adapter.notifyDataSetChanged();
			break;
		case 2:
			// 退出编辑模式，取消全部选择
			if(isDeleteMode){
				selectedPacks.clear();
				for(int i = 0 ; i < packs.size() ; i++){
					CollectionPack pack = (CollectionPack) packs.get(i);
					pack.setChecked(false);
					pack.setShow(false);
				}
				adapter.notifyDataSetChanged();
				isDeleteMode = false;
				bottomBarLayout.setVisibility(View.GONE);
			}
			break;
		}
	}

	@Override
	public void onShowItemClick(CollectionPack info) {
		// Adds a checked pack that is not yet listed and removes an unchecked one that is, and
		// otherwise does nothing. So checking pack A twice lists it once, and unchecking A removes
		// it.
		if(info.isChecked() && !selectedPacks.contains(info)){
			selectedPacks.add(info);
		}else if(!info.isChecked() && selectedPacks.contains(info)){
			selectedPacks.remove(info);
		}
	}

	/**
	 * 判断是否处于编辑模式
	 * */
	public static boolean isDeleteMode() {
		return isDeleteMode;
	}
	/**
	 * 获得记录数据源
	 * */
	public static List<CollectionPack> getPacks(AllCollection_Fragment fragment) {
		// Returns the live list, not a copy.
		return fragment.packs;
	}
	/**
	 * 获得已选列表
	 * */
	public static List<CollectionPack> getSelectedPacks(AllCollection_Fragment fragment) {
		return fragment.selectedPacks;
	}
	/**
	 * 获得目前的等待被删除的记录条数
	 * */
	public static int getSelectedCount(AllCollection_Fragment fragment) {
		return fragment.selectedCount;
	}
	/**
	 * 设置等待被删除的数量
	 * */
	public static void setSelectedCount(AllCollection_Fragment fragment, int num) {
		fragment.selectedCount = num;
	}
	public static AllCollection_Adapter getAdapter(AllCollection_Fragment fragment) {
		return fragment.adapter;
	}
	public static ListView getListView(AllCollection_Fragment fragment) {
		return fragment.listview;
	}
	public static Button getSelectAllButton(AllCollection_Fragment fragment) {
		return fragment.btnAll;
	}
	public static Button getDeleteButton(AllCollection_Fragment fragment) {
		return fragment.btnDelete;
	}
	public static RelativeLayout getContentLayout(AllCollection_Fragment fragment) {
		return fragment.contentLayout;
	}
	public static RelativeLayout getEmptyView(AllCollection_Fragment fragment) {
		return fragment.emptyView;
	}
	public static Handler getHandler(AllCollection_Fragment fragment) {
		return fragment.handler;
	}
	public static LoadingDialog getLoadingDialog(AllCollection_Fragment fragment) {
		return fragment.loadingDialog;
	}
	public static void setLoadingDialog(AllCollection_Fragment fragment, LoadingDialog dialog) {
		fragment.loadingDialog = dialog;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Ends the analytics page under pageName; onResume starts it again.
		MobclickAgent.onPageEnd(pageName);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(pageName);
	}
}
