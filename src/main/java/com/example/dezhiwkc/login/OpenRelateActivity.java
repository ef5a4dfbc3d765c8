/*
 * Links a QQ or WeChat login to a phone number by SMS verification. The user first requests a code
 * for a valid phone number, which sends an SMS request and records the number in
 * Global.MYPHONENUM. The user then submits phone and code, which are sent with Global.SITE and the
 * stored openid. Both requests go through MyUtil.addSigned and PostManager, and
 * OpenRelateSmsCallback and OpenRelateBindCallback handle the replies. Countdown state is read and
 * changed by outside classes through the static accessors, and onDestroy cancels the timer.
 */
package com.example.dezhiwkc.login;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.dezhiwkc.ApplicationManage;
import com.example.dezhiwkc.R;
import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.net.PostManager;
import com.example.dezhiwkc.utils.CheckPhone;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.utils.P;
import com.example.dezhiwkc.utils.TispToastFactory;
import com.example.dezhiwkc.view.DeletableEditText;
import com.example.dezhiwkc.view.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TreeMap;

import unnamed.OpenRelateHandler;
import unnamed.OpenRelateSmsCallback;
import unnamed.OpenRelateBindCallback;
import unnamed.OpenRelateCountdownTask;

/**
 * 第三方登录和手机绑定页面
 * 
 * @ClassName: OpenRelateActivity
 */
public class OpenRelateActivity extends Activity implements View.OnClickListener {

	private DeletableEditText phoneInput, codeInput;
	private TextView getCodeView;
	private Button bindButton;
	private ImageView backButton;

	private LoadingDialog loadingDialog;

	// 验证码倒计时
	private int maxSeconds = 60;
	/**
	 * Starts at 60 because fields initialize in declaration order, so maxSeconds is already set
	 * when this line runs.
	 */
	private int remainingSeconds = maxSeconds;
	/**
	 * Set to false when a code is sent. This class never sets it back to true; only
	 * setCanRequestCode can do that.
	 */
	private boolean canRequestCode = true;
	private Timer countdownTimer;
	private OpenRelateCountdownTask countdownTask;

	public static int getRemainingSeconds(OpenRelateActivity instance) {
		return instance.remainingSeconds;
	}

	public static void setRemainingSeconds(OpenRelateActivity instance, int remainingSeconds) {
		instance.remainingSeconds = remainingSeconds;
	}

	public static void setCountdownTask(OpenRelateActivity instance, OpenRelateCountdownTask countdownTask) {
		instance.countdownTask = countdownTask;
	}

	public static void setCountdownTimer(OpenRelateActivity instance, Timer countdownTimer) {
		instance.countdownTimer = countdownTimer;
	}

	public static void setCanRequestCode(OpenRelateActivity instance, boolean canRequestCode) {
		instance.canRequestCode = canRequestCode;
	}

	public static TextView getGetCodeView(OpenRelateActivity instance) {
		return instance.getCodeView;
	}

	public static OpenRelateCountdownTask getCountdownTask(OpenRelateActivity instance) {
		return instance.countdownTask;
	}

	public static int getMaxSeconds(OpenRelateActivity instance) {
		return instance.maxSeconds;
	}

	public static Timer getCountdownTimer(OpenRelateActivity instance) {
		return instance.countdownTimer;
	}

	public static LoadingDialog getLoadingDialog(OpenRelateActivity instance) {
		return instance.loadingDialog;
	}

	/**
	 * Built with this activity as its argument and exposed publicly so other classes can post
	 * messages to it.
	 */
	public Handler handler = new OpenRelateHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Like the login screen, the no-title request has to come before setContentView.
		setContentView(R.layout.activity_open_bind);
		// 将Activity添加到堆栈
		ApplicationManage.getAplicationManageInstance().addBeforeLoginActivity(this);

		TextView tvTitle = (TextView) findViewById(R.id.topbar_title);
		tvTitle.setText("绑定已有账号");
		initViews();
	}

	private void initViews() {
		// 返回按钮
		backButton = (ImageView) findViewById(R.id.topbar_back_btn);
		backButton.setOnClickListener(this);
		// 手机输入框
		phoneInput = (DeletableEditText) findViewById(R.id.openbind_input_plone);
		// 验证码输入框
		codeInput = (DeletableEditText) findViewById(R.id.openbind_input_code);

		// 获取验证码
		getCodeView = (TextView) findViewById(R.id.openbind_get_code_text_view);
		getCodeView.setOnClickListener(this);

		// 绑定
		bindButton = (Button) findViewById(R.id.openbind_bind_button);
		bindButton.setOnClickListener(this);

	}

	public void onClick(View view) {
		String phone = "";
		String code = "";

		switch (view.getId()) {
		case R.id.topbar_back_btn:
			MobclickAgent.onEvent(this, "binding_for_back");
			finish();
			break;
		// 获取验证码
		case R.id.openbind_get_code_text_view:
			MobclickAgent.onEvent(this, "binding_for_getcode");
			// The number is checked first for emptiness and then for format with
			// CheckPhone.isPhone; only a number that passes both can trigger a request.
			if (TextUtils.isEmpty(phoneInput.getText().toString())) {
				TispToastFactory.getToast(this, "请输入手机号").show();

			} else if (!CheckPhone.isPhone(phoneInput.getText().toString())) {
				TispToastFactory.getToast(this, "手机号格式不正确").show();

			} else {
				// While a request or countdown is in progress, extra taps are ignored without any
				// message.
				if (canRequestCode) {
					canRequestCode = false;
					// Stores the number the code was sent to, so that the bind step can compare
					// against it.
					Global.MYPHONENUM = phoneInput.getText().toString();

					loadingDialog = new LoadingDialog(this, "正在发送");
					loadingDialog.show();

					TreeMap map = new TreeMap();
					map.put("mobile", phoneInput.getText().toString());
					map.put("type", "2");
					map.put("commandid", Global.METHOD_SMS);
					new PostManager().doInBackground(MyUtil.addSigned(map), new OpenRelateSmsCallback(this));
				}
			}
			break;

		// 手机绑定
		case R.id.openbind_bind_button:
			MobclickAgent.onEvent(this, "binding_for_binding");
			phone = phoneInput.getText().toString();
			code = codeInput.getText().toString();
			if (TextUtils.isEmpty(phone)) {
				TispToastFactory.getToast(this, "请填写手机号").show();
			} else if (TextUtils.isEmpty(code)) {
				TispToastFactory.getToast(this, "请填写验证码").show();
			} else if (!phone.equals(Global.MYPHONENUM)) {
				TispToastFactory.getToast(this, "手机号与验证码不匹配").show();
			} else {

				loadingDialog = new LoadingDialog(this, "正在绑定");
				loadingDialog.show();

				TreeMap map = new TreeMap();

				map.put("commandid", Global.METHOD_OPENRELATE);
				map.put("mobile", phone);
				map.put("content", code);
				// Holds "qzone" or "weixin" as set by LoginActivity when the user chose QQ or
				// WeChat login.
				map.put("site", Global.SITE);
				// The openid is read from preferences.
				map.put("openid", MyUtil.getPreference(this, "openid"));
				P.systemOut("@!#!@#!@#!@#---->" + map);

				new PostManager().doInBackground(MyUtil.addSigned(map), new OpenRelateBindCallback(this));
			}
			break;

		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 离开页面时停止倒计时
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(pageName);
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(this);
	}
	
	/**
	 * The page name reported to MobclickAgent when the page starts and ends.
	 */
	private String pageName = "openrelate";

}
