/*
 * Screen for entering a card number and password, with a back button and a submit button whose
 * listeners are separate classes that receive this activity. Static accessors give those classes
 * the handler, both inputs and the loading dialog. callLoadPersonInfo lets them trigger
 * loadPersonInfo, which sends a signed profile request with a callback. Analytics page tracking
 * starts on resume and ends on pause.
 */
package com.example.dezhiwkc.user;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.dezhiwkc.ApplicationManage;
import com.example.dezhiwkc.R;
import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.net.PostManager;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.view.DeletableEditText;
import com.example.dezhiwkc.view.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;
import java.util.TreeMap;

import unnamed.WeikeCardHandler;
import unnamed.WeikeCardClickListener;
import unnamed.CardActivateClickListener;
import unnamed.PersonInfoCallback;

public class WeikeCardActivity extends Activity {

	private ImageView backButton;

	private Button submitButton;
	
	private LoadingDialog loadingDialog;

	private DeletableEditText cardNumberInput;
	private DeletableEditText cardPasswordInput;

	/**
	 * Built with this activity; outside classes reach it through getHandler.
	 */
	private Handler handler = new WeikeCardHandler(
			WeikeCardActivity.this);

	private String pageName = "weikecard";

	/**
	 * Wires both buttons to listener classes that receive this activity, and keeps the two inputs
	 * in fields so those listeners can read them through the accessors.
	 */
	private void initViews() {
		backButton = (ImageView) findViewById(R.id.back_img2);
		backButton.setOnClickListener(new WeikeCardClickListener(
				WeikeCardActivity.this));
		cardNumberInput = (DeletableEditText) findViewById(R.id.input_wk_number);
		cardPasswordInput = (DeletableEditText) findViewById(R.id.input_weike_password);
		submitButton = (Button) findViewById(R.id.submit_button);
		submitButton.setOnClickListener(new CardActivateClickListener(
				WeikeCardActivity.this));
	}

	/**
	 * @Title: loadPersonInfo
	 * @Description: 加载个人信息
	 * @return: void
	 */
	private void loadPersonInfo() {
		// Sends command id, user id, session id and device MAC, the same fields as the grade
		// update minus grade. The TreeMap passes them to addSigned in sorted key order.
		String mac = MyUtil.getMacAddress(WeikeCardActivity.this);
		Map<String, String> params = new TreeMap<String, String>();
		params.put("commandid", Global.METHOD_PERSONINFO);
		params.put("userid", Global.UserID);
		params.put("phpsessid", Global.PHPSESSID);
		params.put("mac", mac);
		PostManager pm = new PostManager();
		pm.doInBackground(MyUtil.addSigned(params),new PersonInfoCallback(WeikeCardActivity.this));
	}

	public static Handler getHandler(WeikeCardActivity instance) {
		return instance.handler;
	}

	public static void callLoadPersonInfo(WeikeCardActivity instance) {
		instance.loadPersonInfo();		
	}

	public static DeletableEditText getCardNumberInput(WeikeCardActivity instance) {
		return instance.cardNumberInput;
	}

	public static DeletableEditText getCardPasswordInput(WeikeCardActivity instance) {
		return instance.cardPasswordInput;
	}

	/**
	 * Lets outside code store a dialog here to fetch later with getLoadingDialog; the field stays
	 * null until it is set.
	 */
	public static void setLoadingDialog(WeikeCardActivity instance,
			LoadingDialog dialog) {
		instance.loadingDialog = dialog;
	}

	public static LoadingDialog getLoadingDialog(WeikeCardActivity instance) {
		return instance.loadingDialog;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requested before setContentView, as Android requires.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_weikecard);
		ApplicationManage.getAplicationManageInstance().addActivity(this);
		((TextView) this.findViewById(R.id.title)).setText("微课卡");
		initViews();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(pageName);
		MobclickAgent.onPause(WeikeCardActivity.this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(WeikeCardActivity.this);
	}
}
