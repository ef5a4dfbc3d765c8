/*
 * Keeps the application object reachable through a static getter, starts the image loader with its
 * default setup, and holds two lists of open screens so they can be finished as a group: the
 * pre-login list when login succeeds, and both lists on exit.
 */
package com.example.dezhiwkc;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用：记录打开的界面，以便退出或登录后统一关闭
 */
public class ApplicationManage extends Application {
	/**
	 * Null until onCreate runs, so the getter is only usable once the application has started.
	 */
	private static ApplicationManage instance;
	private List<Activity> activityList = new ArrayList<Activity>();
	private List<Activity> beforeLoginList = new ArrayList<Activity>();
	/** 是否经引导页的分享进入 */
	public boolean isShared = false;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}

	public static ApplicationManage getAplicationManageInstance() {
		return instance;
	}

	public Context getContext() {
		return getApplicationContext();
	}

	public void addActivity(Activity activity) {
		activityList.add(activity);
	}

	/**
	 * 登录前的界面，登录成功后关闭
	 */
	public void addBeforeLoginActivity(Activity activity) {
		beforeLoginList.add(activity);
	}

	public void finishBeforeLoginActivity() {
		for (Activity activity : beforeLoginList) {
			activity.finish();
		}
		// Cleared after finishing so the finished screens are not held or finished again by a
		// later call.
		beforeLoginList.clear();
	}

	/**
	 * 关闭记录的全部界面
	 */
	public void exitSystem() {
		// Pre-login screens are finished first, then every screen in the main list.
		finishBeforeLoginActivity();
		for (Activity activity : activityList) {
			activity.finish();
		}
		activityList.clear();
	}
}
