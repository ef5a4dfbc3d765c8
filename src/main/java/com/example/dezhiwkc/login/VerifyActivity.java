/*
 * Confirms a phone number for the user given by the "uid" extra. The user requests an SMS code
 * (type "2") and then submits phone and code, which are posted with the uid to the phone-verify
 * command. The launching intent must carry extras with "phone", used to prefill the field, and
 * "uid". As on the sign-up screen, Global.MYPHONENUM ties the submitted number to the one a code
 * was sent to. The timer, task, handler and loading dialog are opened to outside code through the
 * static accessors.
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

import com.example.dezhiwkc.R;
import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.net.PostManager;
import com.example.dezhiwkc.utils.CheckPhone;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.utils.P;
import com.example.dezhiwkc.utils.TispToastFactory;
import com.example.dezhiwkc.view.DeletableEditText;
import com.example.dezhiwkc.view.LoadingDialog;

import java.util.Timer;
import java.util.TreeMap;

import unnamed.VerifyCodeCallback;
import unnamed.VerifyCountdownHandler;
import unnamed.VerifyCountdownTask;
import unnamed.VerifyPhoneCallback;

public class VerifyActivity extends Activity implements View.OnClickListener {
	/** 手机号输入框 **/
	private DeletableEditText phoneInput;
	/** 验证码输入框 **/
	private DeletableEditText codeInput;
	/** 获取验证码 **/
	private TextView getCodeView;
	/** 提交 **/
	private Button verifyButton;

	/**
	 * countdown below starts equal to this, so both begin at 60.
	 */
	private int countdownTotal = 60;
	/** 短信下发的倒计时时间 **/
	private int countdown = countdownTotal;
	/**
	 * Set only through setTimer and cancelled in onDestroy when non-null.
	 */
	private Timer timer;
	/** 是否可以下发短信 **/
	private boolean canSendCode = true;
	/**
	 * Starts as the intent extra, then is overwritten with the field's text on each get-code or
	 * submit tap.
	 */
	private String phone;
	/**
	 * Sent as uid with the verify request; it comes only from the launch extras.
	 */
	private String userId;

	private ImageView backIcon;

	/**
	 * Built with this activity and exposed through getHandler.
	 */
	private Handler handler = new VerifyCountdownHandler(this);
	/** 短信下发的线程 **/
	private VerifyCountdownTask timerTask;
	/**
	 * Replaced by a new dialog on each request; getLoadingDialog returns the latest one.
	 */
	private LoadingDialog loadingDialog;

	private void initViews() {

		backIcon = (ImageView) this.findViewById(R.id.lifetool_back);
		backIcon.setOnClickListener(this);

		phoneInput = (DeletableEditText) this.findViewById(R.id.verify_user_phone);
		codeInput = (DeletableEditText) this.findViewById(R.id.verify_user_code);
		getCodeView = (TextView) this.findViewById(R.id.verify_get_code);
		getCodeView.setOnClickListener(this);
		verifyButton = (Button) this.findViewById(R.id.submit_verify);
		verifyButton.setOnClickListener(this);
	}

	private void showPhone() {
		// Must run after initViews, which assigns phoneInput.
		phoneInput.setText(phone);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.verify_get_code:
			phone = phoneInput.getText().toString();
			// An empty field gets its own prompt before the format check; a non-empty invalid
			// number gets the format toast instead.
			if (phone.equals("") || TextUtils.isEmpty(phone)) {
				TispToastFactory.getToast(this, "请您输入手机号!").show();
			} else {

				// 获取验证码
				if (CheckPhone.isPhone(phone)) {
					if (canSendCode) {
						// Cleared before sending so repeat taps do nothing; only setCanSendCode
						// sets it back.
						canSendCode = false;
						// This is the same static field RegisterActivity writes, so submit
						// compares against the last number any of these screens requested a code
						// for.
						Global.MYPHONENUM = phone;
						/** 显示加载状态 **/
						loadingDialog = new LoadingDialog(this, "正在发送");
						loadingDialog.show();

						TreeMap<String, String> params = new TreeMap<String, String>();
						params.put("mobile", phone); // 手机号
						// Sends type "2", where the sign-up screen sends "1".
						params.put("type", "2");
						params.put("phpsessid", Global.PHPSESSID);
						params.put("commandid", Global.METHOD_SMS);
						new PostManager().doInBackground(
								MyUtil.addSigned(params),
								new VerifyCodeCallback(this));
					}
				} else {
					TispToastFactory.getToast(this, "手机号格式不正确").show();
				}
			}
			break;

		case R.id.submit_verify:
			phone = phoneInput.getText().toString();
			String yanzhengma = codeInput.getText().toString();
			P.systemOut("*****************>>>>" + phone);

			if (phone.equals("") || TextUtils.isEmpty(phone)) {
				TispToastFactory.getToast(this, "请输入手机号").show();
			} else if (TextUtils.isEmpty(yanzhengma)) {
				TispToastFactory.getToast(this, "请输入验证码").show();
			} else if (!phone.equals(Global.MYPHONENUM)) {
				TispToastFactory.getToast(this, "手机号与验证码不匹配").show();
			} else {
				/** 显示加载状态 **/
				loadingDialog = new LoadingDialog(this, "正在验证");
				loadingDialog.show();

				TreeMap<String, String> params = new TreeMap<String, String>();
				params.put("phone", phone);
				params.put("content", yanzhengma); // 验证码,由服务器核对
				params.put("uid", userId);
				params.put("commandid", Global.METHOD_VERIFYPHONE);
				new PostManager().doInBackground(MyUtil.addSigned(params),
						new VerifyPhoneCallback(this));
			}
			break;
		case R.id.lifetool_back:
			// Only closes this screen; it opens nothing else.
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.page_login_verifyphone);
		// getExtras returns null for an intent without extras, and the next line would then throw
		// a NullPointerException, so callers must pass them.
		Bundle b = getIntent().getExtras();
		phone = b.getString("phone");
		userId = b.getString("uid");

		((TextView) findViewById(R.id.title)).setText("验证您的手机号");

		initViews();
		// Fills the field with the number from the extras once the views exist.
		showPhone();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 离开页面时停止倒计时
		if (timer != null) {
			// Stops the countdown timer's task when the screen is destroyed.
			timer.cancel();
		}
	}

	public static TextView getCodeView(VerifyActivity verifyActivity) {
		// These static accessors read or write the private countdown, timer, handler and dialog
		// state for code outside this class.
		return verifyActivity.getCodeView;
	}

	public static void setCanSendCode(VerifyActivity verifyActivity,
			boolean canSendCode) {
		verifyActivity.canSendCode = canSendCode;
	}

	public static void setTimer(VerifyActivity verifyActivity, Timer timer) {
		verifyActivity.timer = timer;
	}

	public static Timer getTimer(VerifyActivity verifyActivity) {
		return verifyActivity.timer;
	}

	public static void setTimerTask(VerifyActivity verifyActivity,
			VerifyCountdownTask timerTask) {
		verifyActivity.timerTask = timerTask;
	}

	public static VerifyCountdownTask getTimerTask(VerifyActivity verifyActivity) {
		return verifyActivity.timerTask;
	}

	public static int getCountdownTotal(VerifyActivity verifyActivity) {
		return verifyActivity.countdownTotal;
	}

	public static int getCountdown(VerifyActivity verifyActivity) {
		return verifyActivity.countdown;
	}

	public static void setCountdown(VerifyActivity verifyActivity,
			int countdown) {
		verifyActivity.countdown = countdown;
	}

	public static Handler getHandler(VerifyActivity verifyActivity) {
		// Returns the handler built at construction with this activity.
		return verifyActivity.handler;
	}

	public static LoadingDialog getLoadingDialog(VerifyActivity verifyActivity) {
		return verifyActivity.loadingDialog;
	}
}
