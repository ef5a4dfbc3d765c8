/*
 * Hosts two collection pages, whole packs and single courses. It forwards the title bar's edit and
 * cancel taps to whichever page is shown, as onEditorItemClick(1) or (2). onCreate builds both
 * pages through updateViews around the current lists, which are empty at first, then sends a
 * signed collection request with a loading dialog and passes MyCollectionLoadCallback for the
 * reply. The static setters and updateViews let other code replace the lists and rebuild the
 * pages. Each page reads the list object it was built with, so new lists reach the screen only
 * after updateViews runs.
 */
package com.example.dezhiwkc.collection_watch;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.dezhiwkc.ApplicationManage;
import com.example.dezhiwkc.R;
import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.net.PostManager;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.view.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import unnamed.MyCollectionHandler;
import unnamed.MyCollectionLoadCallback;

/**
 * 我的收藏Activity
 * 整套课程和单课两个分页，编辑和取消交给当前显示的分页
 * 
 * */
public class MyCollectionActivity extends FragmentActivity 
implements View.OnClickListener{
	
	/**
	 * Replaced by setPackList; a page keeps the list it was built with until updateViews builds a
	 * new page.
	 */
	private List packList = new ArrayList();//整套课程收藏
	private List courseList = new ArrayList();//单课收藏
	private AllCollection_Fragment allFragment;//整套课程分页
	private SingleCollection_Fragment singleFragment;//单课分页
	/**
	 * Decides which page receives editor taps and which page updateViews shows.
	 */
	private boolean showingAll = true;//当前是否显示整套课程分页
	private TextView allTab;
	private TextView singleTab;
	private ImageView editButton;//右上角编辑图标
	private TextView cancelEditButton;//右上角取消文字
	private LoadingDialog loadingDialog;
	private String pageName = "mycollection";//友盟监测的页面名
	
	public Handler handler = new MyCollectionHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_mycollection);
		ApplicationManage.getAplicationManageInstance().addActivity(this);
		((TextView)findViewById(R.id.title)).setText("我的收藏");
		// initViews shows the pages on the empty lists first, and the request starts only
		// afterwards.
		initViews();
		requestCollections();
	}

	/**
	 * 初始化控件
	 * 
	 * */
	private void initViews() {
		findViewById(R.id.back).setOnClickListener(this);
		editButton = (ImageView) findViewById(R.id.imgAction_layout);
		editButton.setOnClickListener(this);
		cancelEditButton = (TextView) findViewById(R.id.txtAction);
		cancelEditButton.setOnClickListener(this);
		allTab = (TextView) findViewById(R.id.all_collection);
		allTab.setOnClickListener(this);
		singleTab = (TextView) findViewById(R.id.single_collection);
		singleTab.setOnClickListener(this);
		updateViews(this);
	}

	/**
	 * 请求收藏列表
	 * 
	 * */
	private void requestCollections() {
		loadingDialog = new LoadingDialog(this, "加载中...");
		loadingDialog.show();
		// A TreeMap iterates its keys in sorted order, here commandid, mac, phpsessid, userid,
		// before the map goes to MyUtil.addSigned.
		TreeMap<String, String> map = new TreeMap<String, String>();
		map.put("userid", Global.UserID);
		map.put("commandid", Global.METHOD_COLLECTION);
		map.put("mac", MyUtil.getMacAddress(this));
		map.put("phpsessid", Global.PHPSESSID);
		PostManager manager = new PostManager();
		manager.doInBackground(MyUtil.addSigned(map), new MyCollectionLoadCallback(this));
	}

	/**
	 * 显示整套课程或单课分页
	 * 
	 * */
	private void showPage(boolean all) {
		showingAll = all;
		allTab.setTextColor(Color.parseColor(all ? "#11B6C9" : "#666666"));
		allTab.setBackgroundColor(Color.parseColor(all ? "#FFFFFF" : "#F4F4F4"));
		singleTab.setTextColor(Color.parseColor(all ? "#666666" : "#11B6C9"));
		singleTab.setBackgroundColor(Color.parseColor(all ? "#F4F4F4" : "#FFFFFF"));
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// commit only schedules the transaction, so the new page's view is created after this
		// method returns.
		transaction.replace(R.id.collectin_content, all ? allFragment : singleFragment);
		transaction.commit();
		// 被替换的分页会退出编辑模式
		editButton.setVisibility(View.VISIBLE);
		cancelEditButton.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.imgAction_layout:
			(showingAll ? (OnEditorItemClickListener) allFragment : singleFragment).onEditorItemClick(1);
			editButton.setVisibility(View.GONE);
			cancelEditButton.setVisibility(View.VISIBLE);
			break;
		case R.id.txtAction:
			(showingAll ? (OnEditorItemClickListener) allFragment : singleFragment).onEditorItemClick(2);
			editButton.setVisibility(View.VISIBLE);
			cancelEditButton.setVisibility(View.GONE);
			break;
		case R.id.all_collection:
			showPage(true);
			break;
		case R.id.single_collection:
			showPage(false);
			break;
		}
	}

	/**
	 * 用收藏列表重建两个分页并显示当前分页
	 * 
	 * */
	public static void updateViews(MyCollectionActivity activity) {
		// Makes new instances each time, so the old pages' selections and edit state go with them.
		activity.allFragment = new AllCollection_Fragment(activity.packList);
		activity.singleFragment = new SingleCollection_Fragment(activity.courseList);
		activity.showPage(activity.showingAll);
	}

	public static LoadingDialog getLoadingDialog(MyCollectionActivity activity) {
		return activity.loadingDialog;
	}

	/**
	 * Does not rebuild the pages; updateViews must follow for them to use the new list.
	 */
	public static void setPackList(MyCollectionActivity activity, List list) {
		activity.packList = list;
	}

	public static void setCourseList(MyCollectionActivity activity, List list) {
		activity.courseList = list;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Page and session analytics end here and restart in onResume.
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
	 * 标题栏的编辑(1)和取消(2)交给当前分页
	 * 
	 * */
	public static interface OnEditorItemClickListener{
		public void onEditorItemClick(int itemId);
	}
}
