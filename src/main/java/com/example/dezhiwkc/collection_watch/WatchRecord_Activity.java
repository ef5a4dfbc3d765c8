/*
 * Lists the user's watch records, read from the local database, and offers an edit mode for
 * selecting and deleting them. onCreate loads the records through Dao, then initViews binds the
 * list, the bottom bar and the title-bar controls. The edit icon, the cancel text, select-all,
 * delete and row clicks are handled by separate listener classes. Those listeners and the handler
 * reach this activity's views, lists, counters and Dao through static accessors that take the
 * activity explicitly, while onShowItemClick keeps checkedList aligned with the records' checked
 * flags. Returning from a request with code 101 reloads the records into the same adapter.
 */
package com.example.dezhiwkc.collection_watch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.dezhiwkc.ApplicationManage;
import com.example.dezhiwkc.R;
import com.example.dezhiwkc.db.Dao;
import com.example.dezhiwkc.entity.WatchRecordInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.WatchRecordCancelEditListener;
import unnamed.WatchRecordDeleteListener;
import unnamed.WatchRecordEditClickListener;
import unnamed.WatchRecordHandler;
import unnamed.WatchRecordItemClickListener;
import unnamed.WatchRecordSelectAllListener;

/**
 * 观看记录Activity
 * 
 * */
public class WatchRecord_Activity extends Activity 
implements View.OnClickListener,WatchRecord_Adapter.OnShowItemClickListener{
	
	private ListView listView;//页面内容ListView
	/**
	 * The same list object is handed to the adapter, and onActivityResult replaces both references
	 * together.
	 */
	private List dataList = new ArrayList();//页面内容数据源
	private WatchRecord_Adapter adapter;//页面内容适配器
	private LinearLayout bottomBarLayout;//底部操作栏的Layout
	
	/**
	 * Static, so the flag is shared by all instances; onCreate resets it to false, and setEditing
	 * is the only other writer.
	 */
	private static boolean isEditing;//当前是否在编辑模式
	private ImageView backButton;//返回按钮
	private Button selectAllButton;//全选或重新选择按钮
	private Button deleteButton;//删除所选按钮
	private String pageName = "watchrecord";//友盟监测的页面名
	
	private List checkedList;//已选择列表
	private int selectedCount = 0;//已选数量
	
	private TextView actionText;//右上角编辑文字
	private ImageView actionIcon;//右上角编辑图标
	private RelativeLayout emptyLayout;//空记录提示Layout
	private RelativeLayout listLayout;//列表Layout
	
	private Dao dao;//数据库操作类
	
	private ImageLoader imgloader;//异步图片加载
	private DisplayImageOptions loadingOptions;//异步图片加载参数

	public Handler handler = new WatchRecordHandler(this);
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_fragment);
		ApplicationManage.getAplicationManageInstance().addActivity(this);
		isEditing = false;
		// The Dao must exist before the records are read below, and the image options must exist
		// before initViews, which hands them to the adapter.
		dao = new Dao(this);
		imgloader = ImageLoader.getInstance();
		loadingOptions = new DisplayImageOptions.Builder()
		.cacheInMemory(true).cacheOnDisk(true)
		.considerExifParams(true).bitmapConfig(Bitmap.Config.ARGB_8888)
		.imageScaleType(ImageScaleType.EXACTLY)
		.build();
		checkedList = new ArrayList();
		// Records are read once here; after that, only onActivityResult with request code 101
		// reloads them.
		dataList = dao.getWatchRecord();
		
		((TextView)findViewById(R.id.title)).setText("观看记录");
		initViews();
	}

	
	/**
	 * 初始化listView及其他相关控件
	 *
	 * */
	private void initViews() {
		
		emptyLayout = (RelativeLayout) findViewById(R.id.rl_empty_watchrecord);
		listLayout = (RelativeLayout) findViewById(R.id.rl_list_watchrecord);
		
		if(dataList.size() != 0){//判断观看记录数据是否为空
			listLayout.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
		}else{
			emptyLayout.setVisibility(View.VISIBLE);
			listLayout.setVisibility(View.GONE);
		}
		
		backButton = (ImageView) findViewById(R.id.back);
		backButton.setOnClickListener(this);
		actionIcon = (ImageView) findViewById(R.id.imgAction_layout);
		// This registration is replaced by the WatchRecordEditClickListener set at the end of
		// initViews, because a view keeps only its last click listener, so onClick never receives
		// this icon.
		actionIcon.setOnClickListener(this);
		actionText = (TextView) findViewById(R.id.txtAction);
		// Likewise replaced by the cancel-edit listener set further down, since a view keeps only
		// its last click listener.
		actionText.setOnClickListener(this);
		listView = (ListView) findViewById(R.id.lv_watchrecord);
		
		bottomBarLayout = (LinearLayout) findViewById(R.id.ll_bottombar_watchrecord);
		selectAllButton = (Button) findViewById(R.id.btn_bottom_locate_watchrecord);
		deleteButton = (Button) findViewById(R.id.btn_bottom_action_watchrecord);
		selectAllButton.setOnClickListener(new WatchRecordSelectAllListener(this));
		deleteButton.setOnClickListener(new WatchRecordDeleteListener(this));
		actionText.setOnClickListener(new WatchRecordCancelEditListener(this));
		// setOnShowItemClickListener routes the adapter's check box changes to onShowItemClick on
		// this activity.
		adapter = new WatchRecord_Adapter(dataList, this, imgloader, loadingOptions);
		adapter.setOnShowItemClickListener(this);
		listView.setAdapter(adapter);
		actionIcon.setOnClickListener(new WatchRecordEditClickListener(this));
		listView.setOnItemClickListener(new WatchRecordItemClickListener(this));
	}

	/**
	 * 弹出删除所选的layout
	 * 
	 * */
	private void showBottomBar() {
		// This method only shows the bar; listeners get the layout through getBottomBar for any
		// other visibility change.
		bottomBarLayout.setVisibility(View.VISIBLE);
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result for request code 101 reloads the records, whatever the resultCode. Both the
		// field and the adapter's list are swapped before notifyDataSetChanged redraws the rows.
		if(requestCode == 101){
			dataList = dao.getWatchRecord();
			adapter.setDataList(dataList);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(View v) {
		// Only the back button reaches this method, because the icon and text listeners registered
		// with this activity are replaced later in initViews.
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		}
	}

	
	/**
	 * Static bridge that lets outside listeners call the private showBottomBar.
	 */
	public static void revealBottomBar(WatchRecord_Activity activity){
		activity.showBottomBar();
	}
	/**
	 * 获取确认删除按钮
	 *
	 * */
	public static Button getDeleteButton(WatchRecord_Activity watchRecord_Activity){
		return watchRecord_Activity.deleteButton;
	}

	@Override
	public void onShowItemClick(WatchRecordInfo info) {
		// Adds a record that has become checked and is not yet listed, and removes one that has
		// become unchecked and is listed. Every other combination leaves checkedList unchanged, so
		// these calls never add a duplicate.
		if(info.isChecked() && !checkedList.contains(info)){
			checkedList.add(info);
		}else if(!info.isChecked() && checkedList.contains(info)){
			checkedList.remove(info);
		}
	}
	
	/**
	 * 设置当前被删除的选择数量
	 * 
	 * */
	public static void setSelectedCount(WatchRecord_Activity activity, int selectedCount) {
		activity.selectedCount = selectedCount;
	}

	/**
	 * 获得当前是否处于编辑状态
	 * 
	 * */
	public static boolean isEditing() {
		return isEditing;
	}


	/*
	 * 获得dataList
	 * */
	public static List<WatchRecordInfo> getDataList(WatchRecord_Activity activity) {
		// Returns the live field, cast to List<WatchRecordInfo> without a check; after a 101
		// reload, this is the newly read list.
		return activity.dataList;
	}

	/**
	 * <p>Description:返回listLayout </p>
	 * @param activity
	 * @return listLayout
	 */
	public static RelativeLayout getListLayout(WatchRecord_Activity activity) {
		return activity.listLayout;
	}
	/**
	 * <p>Description:设置isEditing </p>
	 * @param editing
	 */
	public static void setEditing(boolean editing) {
		// Writes the static flag shared by every instance, which is why no activity argument is
		// needed.
		isEditing = editing;
	}

	/**
	 * <p>Description:返回emptyLayout </p>
	 * @param activity
	 * @return emptyLayout
	 */
	public static RelativeLayout getEmptyLayout(WatchRecord_Activity activity) {
		return activity.emptyLayout;
	}
	/**
	 * <p>Description:返回selectAllButton </p>
	 * @param activity
	 * @return selectAllButton
	 */
	public static Button getSelectAllButton(WatchRecord_Activity activity) {
		return activity.selectAllButton;
	}
	/**
	 * <p>Description:返回checkedList </p>
	 * @param activity
	 * @return checkedList
	 */
	public static List<WatchRecordInfo> getCheckedList(WatchRecord_Activity activity) {
		// Returns the live list rather than a copy, so a caller that clears it also clears this
		// activity's selection.
		return activity.checkedList;
	}
	/**
	 * <p>Description:返回selectedCount </p>
	 * @param activity
	 * @return selectedCount
	 */
	public static int getSelectedCount(WatchRecord_Activity activity) {
		// Kept apart from checkedList; the value changes only through setSelectedCount.
		return activity.selectedCount;
	}
	/**
	 * <p>Description:返回adapter </p>
	 * @param activity
	 * @return adapter
	 */
	public static WatchRecord_Adapter getAdapter(WatchRecord_Activity activity) {
		return activity.adapter;
	}
	/**
	 * <p>Description:返回dao </p>
	 * @param activity
	 * @return dao
	 */
	public static Dao getDao(WatchRecord_Activity activity) {
		return activity.dao;
	}


	@Override
	protected void onPause() {
		super.onPause();
		// The page-end and pause calls pair with the start and resume calls in onResume for Umeng
		// page and session tracking.
		MobclickAgent.onPageEnd(pageName);
		MobclickAgent.onPause(this);
	}


	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(this);
	}


	/**
	 * <p>Description:返回bottomBarLayout </p>
	 * @param activity
	 * @return bottomBarLayout
	 */
	public static LinearLayout getBottomBar(WatchRecord_Activity activity) {
		return activity.bottomBarLayout;
	}


	/**
	 * <p>Description:返回actionText </p>
	 * @param activity
	 * @return actionText
	 */
	public static TextView getActionText(WatchRecord_Activity activity) {
		return activity.actionText;
	}


	/**
	 * <p>Description:返回actionIcon </p>
	 * @param activity
	 * @return actionIcon
	 */
	public static ImageView getActionIcon(WatchRecord_Activity activity) {
		return activity.actionIcon;
	}
}
