/*
 * Shows a three-page swipeable introduction in a ViewPager and then opens the login screen.
 * onCreate builds the image options first, because initViews uses them to start the remote image
 * load for the first page. initViews also creates the adapter and finds the pager, and setupPager
 * then attaches both and fills the page list. onResume and onPause bracket analytics page
 * tracking.
 */
package com.example.dezhiwkc.guide;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.example.dezhiwkc.ApplicationManage;
import com.example.dezhiwkc.R;
import com.example.dezhiwkc.login.LoginActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.GuidePageChangeListener;

/**
 * 引导页面
 */

public class GuideActivity extends Activity {

	private ViewPager viewPager;
	private List pageViews;
	private ImageView firstPage,secondPage;
	private View thirdPage;
	private ImageView[] indicators;
	private GuideAdapter adapter;
	private int currentIndex;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	/**
	 * Upper bound for selectPage, which accepts only positions from 0 to pageCount - 1.
	 */
	private int pageCount = 1;
	private String pageName = "guide";

	private void initViews() {
		pageViews = new ArrayList();
		LayoutInflater inflater = LayoutInflater.from(this);
		// 初始化引导图片列表
		firstPage = (ImageView) inflater.inflate(R.layout.layout_guide_pageview1, null);
		secondPage = (ImageView) inflater.inflate(R.layout.layout_guide_pageview2, null);
		thirdPage = inflater.inflate(R.layout.layout_guide_pageview3, null);
		// Only the first page gets a remote image; the other two show whatever their layouts
		// define.
		imageLoader.displayImage("http://dl.edu-course.example/api/apk/guide_one.jpg", firstPage, displayOptions);
		
	
		pageViews = new ArrayList();
		// The adapter keeps a reference to this list, so pages added to pageViews later show up in
		// the pager.
		adapter = new GuideAdapter(pageViews);
		viewPager = (ViewPager) findViewById(R.id.guide_viewPager);
	}

	/**
	 * 切换当前选中的指示点
	 * @param position 页面位置
	 */
	private void selectPage(int position) {
		// Out-of-range and unchanged positions return early, so indicators is only indexed for a
		// new, valid position.
		if (position < 0) {
			return;
		}
		if (position > pageCount - 1) {
			return;
		}
		if (currentIndex == position) {
			return;
		}
		// The selected dot is shown by disabling it, and the previous one is enabled again.
		indicators[position].setEnabled(false);
		indicators[currentIndex].setEnabled(true);
		currentIndex = position;
	}

	/**
	 * Static entry point that lets code outside this class reach the private selectPage.
	 */
	public static void selectPageOf(GuideActivity guideActivity, int index) {
		guideActivity.selectPage(index);
	}

	private void setupPager() {
		// 为viewpager添加监听事件
		viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));
		// 为viewpager设置适配器
		viewPager.setAdapter(adapter);
		pageViews.add(firstPage);
		pageViews.add(secondPage);
		pageViews.add(thirdPage);
		// Pages are added after setAdapter, so the pager must be notified; ViewPager throws if the
		// adapter count changes without this call.
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, or Android rejects the feature request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_guide);

		imageLoader = ImageLoader.getInstance();
		// Caches in memory and on disk, applies EXIF orientation, decodes at ARGB_8888 and scales
		// exactly to the view.
		displayOptions = new DisplayImageOptions.Builder()
		.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.ARGB_8888).imageScaleType(ImageScaleType.EXACTLY)
		.build();

		initViews();
		setupPager();

	}
	
	@Override
	public void onPause(){
		super.onPause();
		
		MobclickAgent.onPageEnd(pageName);
		MobclickAgent.onPause(this);
	}
	
	@Override
	public void onResume(){
		super.onResume();
		
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(this);
	}
	
	public void shareWB(View v){
		
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, "分享");
		shareIntent.putExtra(Intent.EXTRA_TEXT,"   学校补习、家教开课，你的寒假还剩多少？寒假里，要能学得高效，也得玩的痛快。合理规划，每天学0.5小时，预习复习都能搞定。乐学现在2013年年末爆促，最后10天，直降千元，下载手机端还得3000积分！现在买，寒假学，一点儿不晚！http://t.cn/8kuPCuD");
		startActivity(Intent.createChooser(shareIntent, getTitle()));
		// startActivity returns at once, so the flag is set when the chooser opens, whether or not
		// anything is shared.
		ApplicationManage.getAplicationManageInstance().isShared = true;
                
	}
	
	
	public void toMain(View v){
		
		MobclickAgent.onEvent(this, "experience_onclick");
		Intent intent = new Intent(this, LoginActivity.class);
		startActivity(intent);
		// finish removes the guide from the back stack, so pressing Back on the login screen does
		// not return here.
		finish();
	}

}
