/*
 * Lets a user pick a school grade and sends a registration request for it at once. onCreate hides
 * the title bar's back button and wires seven grade tabs to onClick. A tap restyles the tabs so
 * only the tapped one looks selected, stores its grade name in chosenGrade and calls doRegister.
 * doRegister reads Global.REGISTER to choose an account-based request or one that also carries
 * openid and site. Each request is signed by MyUtil.addSigned and posted through PostManager with
 * its own callback, and the loading dialog shown meanwhile is reachable from outside through
 * static accessors.
 */
package com.example.dezhiwkc.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.dezhiwkc.ApplicationManage;
import com.example.dezhiwkc.R;
import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.net.PostManager;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.utils.P;
import com.example.dezhiwkc.view.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.TreeMap;

import unnamed.ChooseClassHandler;
import unnamed.ChooseClassRegisterCallbackNoSite;
import unnamed.ChooseClassRegisterCallbackWithSite;

public class ChooseClassActivity extends Activity implements View.OnClickListener
{
	// 声明界面上的UI组件。
	private TextView	firstJuniorTab;
	private TextView	secondJuniorTab;
	private TextView	thirdJuniorTab;
	private TextView	firstSeniorTab;
	private TextView	secondSeniorTab;
	private TextView	thirdSeniorTab;
	private TextView	primaryTab;
	/**
	 * Empty until a tab is tapped. Every tab case sets it before calling doRegister, so both
	 * register methods run with a grade name already chosen.
	 */
	private String		chosenGrade		= "";
	// 主消息处理类
	public Handler		handler			= new ChooseClassHandler(this);
	/**
	 * Replaced by a new dialog on each registration attempt; the static accessors below let code
	 * outside the class reach the current one.
	 */
	private LoadingDialog	loadingDialog;
	private String	pageName		= "choosegrade";

	// 初始化视图组件
	private void bindViews()
	{	
		// Each id must exist in activity_choose_grade, which onCreate sets before calling
		// bindViews. Otherwise findViewById returns null, and the setOnClickListener calls below
		// throw NullPointerException.
		firstJuniorTab = (TextView) this.findViewById(R.id.first_junior_tab);
		secondJuniorTab = (TextView) this.findViewById(R.id.second_junior_tab);
		thirdJuniorTab = (TextView) this.findViewById(R.id.third_junior_tab);
		firstSeniorTab = (TextView) this.findViewById(R.id.first_senior_tab);
		secondSeniorTab = (TextView) this.findViewById(R.id.second_senior_tab);
		thirdSeniorTab = (TextView) this.findViewById(R.id.third_senior_tab);
		primaryTab = (TextView)this.findViewById(R.id.primary_tab);
		// All seven tabs share this activity as their listener, so onClick tells them apart by
		// view id.
		firstJuniorTab.setOnClickListener(this);
		secondJuniorTab.setOnClickListener(this);
		thirdJuniorTab.setOnClickListener(this);
		firstSeniorTab.setOnClickListener(this);
		secondSeniorTab.setOnClickListener(this);
		thirdSeniorTab.setOnClickListener(this);
		primaryTab.setOnClickListener(this);
	}

	// 设置或修改加载框
	public static void setLoadingDialog(ChooseClassActivity instance, LoadingDialog loadingDialog)
	{
		// Static setter taking the activity as argument, so code outside the class can swap the
		// private dialog.
		instance.loadingDialog = loadingDialog;
	}

	public static LoadingDialog getLoadingDialog(ChooseClassActivity instance)
	{
		return instance.loadingDialog;
	}

	// 按注册方式选择注册流程
	private void doRegister()
	{
		// "1" selects the account flow and "2" the openid flow. Any other value sends nothing,
		// even though onClick has already highlighted the tapped tab.
		if (Global.REGISTER.equals("1"))
		{
			registerWithAccount();
		}
		else if (Global.REGISTER.equals("2"))
		{
			registerWithOpenId();
		}
	}

	// 通过openId注册流程
	private void registerWithOpenId()
	{
		// Shown before the request is built, so it covers the whole round trip. Nothing in this
		// class dismisses it; the callback gets this activity and can reach the dialog through
		// getLoadingDialog.
		loadingDialog = new LoadingDialog(this, "正在注册");
		loadingDialog.show();
		// 将要传的参数做一个map存起来
		TreeMap params = new TreeMap();
		// Account and password come from stored preferences, not from fields on this screen, so
		// they must have been saved earlier in the login flow.
		params.put("account", MyUtil.getPreference(this, "account"));
		params.put("password", MyUtil.getPreference(this, "password"));
		params.put("grade", MyUtil.getPreference(this, chosenGrade));
		P.systemOut("选择的年级为------->" + chosenGrade);
		// 手机号就是当前账号
		params.put("mobile", MyUtil.getPreference(this, "account"));
		params.put("content", Global.MYCODE);
		params.put("phonevalid", "1");
		params.put("commandid", Global.METHOD_REGISTER);// 接口编码
		params.put("channel", MyUtil.getChannelCode(this));// 渠道
		// openid and site are the only entries that registerWithAccount does not send.
		params.put("openid", MyUtil.getPreference(this, "openid"));
		params.put("site", Global.SITE);
		PostManager pm = new PostManager();
		// Only the signed string returned here is handed to PostManager; the map itself is not
		// passed on.
		String params1 = MyUtil.addSigned(params);
		// The response goes to ChooseClassRegisterCallbackWithSite, built with this activity.
		// registerWithAccount uses the NoSite callback, so each flow's result is handled by its
		// own class.
		pm.doInBackground(params1, new ChooseClassRegisterCallbackWithSite(this));
	}

	// 通过账号注册流程
	private void registerWithAccount()
	{
		// Same steps as registerWithOpenId, minus the openid and site entries and with a different
		// callback.
		loadingDialog = new LoadingDialog(this, "正在注册");
		loadingDialog.show();
		// 将要传的参数做一个map存起来
		TreeMap params = new TreeMap();
		params.put("account", MyUtil.getPreference(this, "account"));
		params.put("password", MyUtil.getPreference(this, "password"));
		params.put("grade", MyUtil.getPreference(this, chosenGrade));
		P.systemOut("选择的年级为------->" + chosenGrade);
		// 手机号就是当前账号
		params.put("mobile", MyUtil.getPreference(this, "account"));
		params.put("content", Global.MYCODE);
		params.put("phonevalid", "1");
		params.put("commandid", Global.METHOD_REGISTER);// 接口编码
		params.put("channel", MyUtil.getChannelCode(this));// 渠道
		PostManager pm = new PostManager();
		String params1 = MyUtil.addSigned(params);
		// ChooseClassRegisterCallbackNoSite receives this activity, just as the openid flow's
		// callback does.
		pm.doInBackground(params1, new ChooseClassRegisterCallbackNoSite(this));
	}

	// 点击事件响应。
	@SuppressLint("NewApi")
	@Override
	public void onClick(View v)
	{
		// Each case sets the tapped tab's text white and the other six to #1a8e9b. It then gives
		// the tapped tab the selected shape and the rest the normal shape. So exactly one tab
		// looks selected, whatever was tapped before.
		switch (v.getId())
		{
			case R.id.first_junior_tab:
				firstJuniorTab.setTextColor(Color.WHITE);
				secondJuniorTab.setTextColor(Color.parseColor("#1a8e9b"));
				thirdJuniorTab.setTextColor(Color.parseColor("#1a8e9b"));
				firstSeniorTab.setTextColor(Color.parseColor("#1a8e9b"));
				secondSeniorTab.setTextColor(Color.parseColor("#1a8e9b"));
				thirdSeniorTab.setTextColor(Color.parseColor("#1a8e9b"));
				primaryTab.setTextColor(Color.parseColor("#1a8e9b"));
				// View.setBackground needs API level 16, which is why onClick carries
				// @SuppressLint("NewApi").
				primaryTab.setBackground(getResources().getDrawable(R.drawable.choose_juniorgrade_shape_normal));
				firstJuniorTab.setBackground(getResources().getDrawable(R.drawable.choose_juniorgrade_shape));
				secondJuniorTab.setBackground(getResources().getDrawable(R.drawable.choose_juniorgrade_shape_normal));
				thirdJuniorTab.setBackground(getResources().getDrawable(R.drawable.choose_juniorgrade_shape_normal));
				firstSeniorTab.setBackground(getResources().getDrawable(R.drawable.choose_juniorgrade_shape_normal));
				secondSeniorTab.setBackground(getResources().getDrawable(R.drawable.choose_juniorgrade_shape_normal));
				thirdSeniorTab.setBackground(getResources().getDrawable(R.drawable.choose_juniorgrade_shape_normal));
				// The grade is sent as this fixed string, one per tab, here 初一.
				chosenGrade = "初一";
				// Registration starts on every tap. Tapping the same tab again sends another
				// request and shows another loading dialog.
				doRegister();
				break;
			case R.id.second_junior_tab:
				secondJuniorTab.setTextColor(Color.WHITE);
				firstJuniorTab.setTextColor(Color.parseColor("#1a8e9b"));
				thirdJuniorTab.setTextColor(Color.parseColor("#1a8e9b"));
				firstSeniorTab.setTextColor(Color.parseColor("#1a8e9b"));
				secondSeniorTab.setTextColor(Color.parseColor("#1a8e9b"));
				thirdSeniorTab.setTextColor(Color.parseColor("#1a8e9b"));
				primaryTab.setTextColor(Color.parseColor("#1a8e9b"));
				primaryTab.setBackground(getResources().getDrawable(R.drawable.choose_juniorgrade_shape_normal));
				secondJuniorTab.setBackground(getResources().getDrawable(R.drawable.choose_juniorgrade_shape));
				firstJuniorTab.setBackground(getResources().getDrawable(R.drawable.choose_juniorgrade_shape_normal));
				thirdJuniorTab.setBackground(getResources().getDrawable(R.drawable.choose_juniorgrade_shape_normal));
				firstSeniorTab.setBackground(getResources().getDrawable(R.drawable.choose_juniorgrade_shape_normal));
				secondSeniorTab.setBackground(getResources().getDrawable(R.drawable.choose_juniorgrade_shape_normal));
				thirdSeniorTab.setBackground(getResources().getDrawable(R.drawable.choose_juniorgrade_shape_normal));
				// Same restyling as the first case, with this tab selected; the grade sent is 初二.
				chosenGrade = "初二";
				doRegister();
				break;
			case R.id.third_junior_tab:
				thirdJuniorTab.setTextColor(Color.WHITE);
				secondJuniorTab.setTextColor(Color.parseColor("#1a8e9b"));
				firstJuniorTab.setTextColor(Color.parseColor("#1a8e9b"));
				firstSeniorTab.setTextColor(Color.parseColor("#1a8e9b"));
				secondSeniorTab.setTextColor(Color.parseColor("#1a8e9b"));
				thirdSeniorTab.setTextColor(Color.parseColor("#1a8e9b"));
				primaryTab.setTextColor(Color.parseColor("#1a8e9b"));
				primaryTab.setBackground(getResources().getDrawable(R.drawable.choose_juniorgrade_shape_normal));
				thirdJuniorTab.setBackground(getResources().getDrawable(R.drawable.choose_juniorgrade_shape));
				secondJuniorTab.setBackground(getResources().getDrawable(R.drawable.choose_juniorgrade_shape_normal));
				firstJuniorTab.setBackground(getResources().getDrawable(R.drawable.choose_juniorgrade_shape_normal));
				firstSeniorTab.setBackground(getResources().getDrawable(R.drawable.choose_juniorgrade_shape_normal));
				secondSeniorTab.setBackground(getResources().getDrawable(R.drawable.choose_juniorgrade_shape_normal));
				thirdSeniorTab.setBackground(getResources().getDrawable(R.drawable.choose_juniorgrade_shape_normal));
				// The grade sent for this tab is 初三.
				chosenGrade = "初三";
				doRegister();
				break;
			case R.id.first_senior_tab:
				firstSeniorTab.setTextColor(Color.WHITE);
				secondJuniorTab.setTextColor(Color.parseColor("#1a8e9b"));
				thirdJuniorTab.setTextColor(Color.parseColor("#1a8e9b"));
				firstJuniorTab.setTextColor(Color.parseColor("#1a8e9b"));
				secondSeniorTab.setTextColor(Color.parseColor("#1a8e9b"));
				thirdSeniorTab.setTextColor(Color.parseColor("#1a8e9b"));
				primaryTab.setTextColor(Color.parseColor("#1a8e9b"));
				primaryTab.setBackground(getResources().getDrawable(R.drawable.choose_juniorgrade_shape_normal));
				firstSeniorTab.setBackground(getResources().getDrawable(R.drawable.choose_juniorgrade_shape));
				secondJuniorTab.setBackground(getResources().getDrawable(R.drawable.choose_juniorgrade_shape_normal));
				thirdJuniorTab.setBackground(getResources().getDrawable(R.drawable.choose_juniorgrade_shape_normal));
				firstJuniorTab.setBackground(getResources().getDrawable(R.drawable.choose_juniorgrade_shape_normal));
				secondSeniorTab.setBackground(getResources().getDrawable(R.drawable.choose_juniorgrade_shape_normal));
				thirdSeniorTab.setBackground(getResources().getDrawable(R.drawable.choose_juniorgrade_shape_normal));
				// The grade sent for this tab is 高一.
				chosenGrade = "高一";
				doRegister();
				break;
			case R.id.second_senior_tab:
				secondSeniorTab.setTextColor(Color.WHITE);
				secondJuniorTab.setTextColor(Color.parseColor("#1a8e9b"));
				thirdJuniorTab.setTextColor(Color.parseColor("#1a8e9b"));
				firstSeniorTab.setTextColor(Color.parseColor("#1a8e9b"));
				firstJuniorTab.setTextColor(Color.parseColor("#1a8e9b"));
				thirdSeniorTab.setTextColor(Color.parseColor("#1a8e9b"));
				primaryTab.setTextColor(Color.parseColor("#1a8e9b"));
				primaryTab.setBackground(getResources().getDrawable(R.drawable.choose_juniorgrade_shape_normal));
				secondSeniorTab.setBackground(getResources().getDrawable(R.drawable.choose_juniorgrade_shape));
				secondJuniorTab.setBackground(getResources().getDrawable(R.drawable.choose_juniorgrade_shape_normal));
				thirdJuniorTab.setBackground(getResources().getDrawable(R.drawable.choose_juniorgrade_shape_normal));
				firstSeniorTab.setBackground(getResources().getDrawable(R.drawable.choose_juniorgrade_shape_normal));
				firstJuniorTab.setBackground(getResources().getDrawable(R.drawable.choose_juniorgrade_shape_normal));
				thirdSeniorTab.setBackground(getResources().getDrawable(R.drawable.choose_juniorgrade_shape_normal));
				// The grade sent for this tab is 高二.
				chosenGrade = "高二";
				doRegister();
				break;
			case R.id.third_senior_tab:
				thirdSeniorTab.setTextColor(Color.WHITE);
				secondJuniorTab.setTextColor(Color.parseColor("#1a8e9b"));
				thirdJuniorTab.setTextColor(Color.parseColor("#1a8e9b"));
				firstSeniorTab.setTextColor(Color.parseColor("#1a8e9b"));
				secondSeniorTab.setTextColor(Color.parseColor("#1a8e9b"));
				firstJuniorTab.setTextColor(Color.parseColor("#1a8e9b"));
				primaryTab.setTextColor(Color.parseColor("#1a8e9b"));
				primaryTab.setBackground(getResources().getDrawable(R.drawable.choose_juniorgrade_shape_normal));
				thirdSeniorTab.setBackground(getResources().getDrawable(R.drawable.choose_juniorgrade_shape));
				secondJuniorTab.setBackground(getResources().getDrawable(R.drawable.choose_juniorgrade_shape_normal));
				thirdJuniorTab.setBackground(getResources().getDrawable(R.drawable.choose_juniorgrade_shape_normal));
				firstSeniorTab.setBackground(getResources().getDrawable(R.drawable.choose_juniorgrade_shape_normal));
				secondSeniorTab.setBackground(getResources().getDrawable(R.drawable.choose_juniorgrade_shape_normal));
				firstJuniorTab.setBackground(getResources().getDrawable(R.drawable.choose_juniorgrade_shape_normal));
				// The grade sent for this tab is 高三.
				chosenGrade = "高三";
				doRegister();
				break;
			case R.id.primary_tab:
				// Restyles the same seven tabs as the other cases, only in a different statement
				// order, which does not change the final look.
				primaryTab.setTextColor(Color.WHITE);
				secondJuniorTab.setTextColor(Color.parseColor("#1a8e9b"));
				thirdJuniorTab.setTextColor(Color.parseColor("#1a8e9b"));
				firstSeniorTab.setTextColor(Color.parseColor("#1a8e9b"));
				secondSeniorTab.setTextColor(Color.parseColor("#1a8e9b"));
				firstJuniorTab.setTextColor(Color.parseColor("#1a8e9b"));
				thirdSeniorTab.setTextColor(Color.parseColor("#1a8e9b"));
				thirdSeniorTab.setBackground(getResources().getDrawable(R.drawable.choose_juniorgrade_shape_normal));
				primaryTab.setBackground(getResources().getDrawable(R.drawable.choose_juniorgrade_shape));
				secondJuniorTab.setBackground(getResources().getDrawable(R.drawable.choose_juniorgrade_shape_normal));
				thirdJuniorTab.setBackground(getResources().getDrawable(R.drawable.choose_juniorgrade_shape_normal));
				firstSeniorTab.setBackground(getResources().getDrawable(R.drawable.choose_juniorgrade_shape_normal));
				secondSeniorTab.setBackground(getResources().getDrawable(R.drawable.choose_juniorgrade_shape_normal));
				firstJuniorTab.setBackground(getResources().getDrawable(R.drawable.choose_juniorgrade_shape_normal));
				// The grade sent for this tab is 小学.
				chosenGrade = "小学";
				doRegister();
				break;
			// Ids with no case here change nothing and send nothing.
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_choose_grade);
		// Registers with ApplicationManage as a before-login activity, as ChooseAccountActivity
		// also does.
		ApplicationManage.getAplicationManageInstance().addBeforeLoginActivity(this);
		ImageView oldClose = (ImageView) this.findViewById(R.id.btn_back);
		// The back button is hidden rather than given a listener, so the title bar offers no way
		// to leave this screen. No back-key handling is defined in this class either.
		oldClose.setVisibility(View.GONE);
		((TextView) this.findViewById(R.id.title_text)).setText("请选择年级");
		// Runs after setContentView, so the tab ids resolve against the loaded layout.
		bindViews();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// Pairs with onPageStart in onResume under the same pageName, bracketing the time this
		// screen is in the foreground.
		MobclickAgent.onPageEnd(pageName);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart(pageName); 
		MobclickAgent.onResume(this); 
	}
}
