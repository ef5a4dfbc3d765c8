/*
 * Hosts the download screen. A title bar holds back, edit and cancel buttons, and two tabs swap
 * the finished and unfinished fragments in one container. onCreate registers two broadcast
 * receivers, loads both lists from Dao and then builds the fragments. loadData must come before
 * initViews, because the finished fragment is built with completeList and the unfinished one reads
 * a static list. Edit and cancel go to the shown fragment as codes 1 and 2. Edit is refused with a
 * toast while any downloader in Global.downloaders is downloading.
 */
package com.example.dezhiwkc.download;

import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.dezhiwkc.ApplicationManage;
import com.example.dezhiwkc.R;
import com.example.dezhiwkc.db.Dao;
import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.utils.TispToastFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.MyDownloadRefreshReceiver;
import unnamed.MyDownloadWaitReceiver;

public class MyDownloadActivity extends FragmentActivity implements
		View.OnClickListener {

	private CompleteFragment completeFragment;
	private NotCompleFragment notCompleteFragment;
	private Dao dao;
	private ImageView backButton;
	private TextView completeTab, notCompleTab;
	/**
	 * Handed to the finished fragment's constructor, and replaced by loadData and setCompleteList.
	 */
	private List completeList = new ArrayList();
	/**
	 * Static, so every instance of this activity shares it.
	 */
	public static List wait_list = new ArrayList();
	private ImageView editButton;
	private TextView cancelEditButton;
	/**
	 * True while the finished tab is in the container. It decides which fragment gets the edit and
	 * cancel codes.
	 */
	public boolean showingComplete = true;
	private BroadcastReceiver downloadReceiver = new MyDownloadRefreshReceiver(
			this);
	private BroadcastReceiver waitReceiver = new MyDownloadWaitReceiver(this);
	private String pageName = "download";

	/**
	 * 初始化控件
	 */
	private void initViews() {
		// Both fragments are created once here and reused on every tab switch.
		completeFragment = new CompleteFragment(completeList);
		notCompleteFragment = new NotCompleFragment();
		// 开启fragment事物管理
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		// replace removes any fragment already in the container. A tab switch without a back stack
		// destroys the outgoing fragment, and the incoming one rebuilds its view and reloads its
		// data in onResume.
		transaction.replace(R.id.mydownload_fragment, completeFragment);
		transaction.commit();
		 editButton = (ImageView) findViewById(R.id.my_download_title_edit_btn);
		 cancelEditButton = (TextView)
		 findViewById(R.id.my_download_title_cancel_btn);
		 editButton.setOnClickListener(this);
		 cancelEditButton.setOnClickListener(this);
		backButton = (ImageView) findViewById(R.id.download_title_left_img);
		backButton.setOnClickListener(this);
		completeTab = (TextView) findViewById(R.id.complete_tab);
		notCompleTab = (TextView) findViewById(R.id.not_complete_tab);
		completeTab.setOnClickListener(this);
		notCompleTab.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.download_title_left_img: {
			this.finish();
		}
			break;
		case R.id.my_download_title_edit_btn: {
			// Leaves before touching either fragment while any download is running.
			if (hasActiveDownloads()) {
				TispToastFactory.getToast_Long(MyDownloadActivity.this, "请先暂停所有下载任务，再继续编辑").show();
				break;
			}
			if (showingComplete) {
				completeFragment.onEditorItemClick(1);
			} else {
				notCompleteFragment.onEditorItemClick(1);
			}
			completeFragment.onEditorItemClick(1);
			editButton.setVisibility(View.GONE);
			cancelEditButton.setVisibility(View.VISIBLE);
		}
			break;
		case R.id.my_download_title_cancel_btn: {
			if (showingComplete) {
				completeFragment.onEditorItemClick(2);
			} else {
				notCompleteFragment.onEditorItemClick(2);
			}
			editButton.setVisibility(View.VISIBLE);
			cancelEditButton.setVisibility(View.GONE);
		}
			break;
		case R.id.complete_tab: {
			showingComplete = true;
			completeTab.setBackgroundColor(Color.parseColor("#FFFFFF"));
			completeTab.setTextColor(Color.parseColor("#666666"));
			notCompleTab.setBackgroundColor(Color.parseColor("#F4F4F4"));
			notCompleTab.setTextColor(Color.parseColor("#666666"));
			FragmentTransaction transaction = getFragmentManager().beginTransaction();
			transaction.replace(R.id.mydownload_fragment, completeFragment);
			transaction.commit();
			// A tab switch always puts the title bar back in its normal state. The outgoing
			// fragment resets its own edit state in onDestroy.
			editButton.setVisibility(View.VISIBLE);
			cancelEditButton.setVisibility(View.GONE);
		}
			break;
		case R.id.not_complete_tab: {
			showingComplete = false;
			completeTab.setBackgroundColor(Color.parseColor("#F4F4F4"));
			completeTab.setTextColor(Color.parseColor("#666666"));
			notCompleTab.setBackgroundColor(Color.parseColor("#FFFFFF"));
			notCompleTab.setTextColor(Color.parseColor("#666666"));
			FragmentTransaction transaction = getFragmentManager().beginTransaction();
			transaction.replace(R.id.mydownload_fragment, notCompleteFragment);
			transaction.commit();
			editButton.setVisibility(View.VISIBLE);
			cancelEditButton.setVisibility(View.GONE);
		}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.my_download_activity);
		ApplicationManage.getAplicationManageInstance().addActivity(this);
		dao = new Dao(this);
		TextView title = (TextView) findViewById(R.id.download_title_text);
		title.setText("我的下载");
		// Both receivers are given this activity and unregistered in onDestroy, so each
		// registration must stay paired with an unregister.
		IntentFilter filter = new IntentFilter("android.intent.action.DOWNLOAD");
		registerReceiver(downloadReceiver, filter);
		IntentFilter filter2 = new IntentFilter(
				"android.intent.action.DOWNLOADWAIT");
		registerReceiver(waitReceiver, filter2);
		// Must come before initViews, which passes completeList to the finished fragment.
		loadData();
		initViews();
	}

	/**
	 * 加载数据库缓存过的下载视频列表
	 */
	private void loadData() {
		completeList = dao.getDoneInfos();
		// Fills the unfinished fragment's static list before that fragment exists; its initViews
		// reads it to choose between the list and empty layouts.
		NotCompleFragment.download_list_notc = dao.getDoinginfo();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(downloadReceiver);
		unregisterReceiver(waitReceiver);
	}

	public static Dao getDao(MyDownloadActivity activity) {
		return activity.dao;
	}

	public static void setCompleteList(MyDownloadActivity activity, List list) {
		activity.completeList = list;
	}

	public static List getCompleteList(MyDownloadActivity activity) {
		return activity.completeList;
	}

	public static CompleteFragment getCompleteFragment(
			MyDownloadActivity activity) {
		return activity.completeFragment;
	}

	/**
	 * 判断是否有正在下载的项目
	 */

	private boolean hasActiveDownloads() {
		// Checks each entry and returns true at the first one whose downloader is downloading. An
		// empty map gives false. Every value is cast to VideoDownLoader.
		for (Object element : Global.downloaders.entrySet()) {
			Map.Entry entry = (Map.Entry) element;
			if (((VideoDownLoader) entry.getValue()).isdownloading()) {
				return true;
			}
		}
		return false;
	}

	public static NotCompleFragment getNotCompleFragment(
			MyDownloadActivity activity) {
		return activity.notCompleteFragment;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Ends the analytics page and session, paired with the start calls in onResume.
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
	 * Command codes: 1 edit and 2 cancel from the title bar, 3 and 4 refresh after a download
	 * broadcast.
	 */
	public interface OnEditorItemClickListener {
		public void onEditorItemClick(int item);
	}
}
