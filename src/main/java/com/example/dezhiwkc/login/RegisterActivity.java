/*
 * Runs the new-user sign-up screen: the user requests an SMS code for a phone number, then submits
 * phone, code and password, and the screen posts a signed request through PostManager to a
 * callback object that receives the result. Static fields on Global carry state across screens.
 * MYPHONENUM records which number the code was sent to, MYCODE holds the entered code, and
 * REGISTER chooses between a plain phone sign-up and one that also sends the stored openid and
 * Global.SITE. The handler, countdown task and callbacks are each built with this activity. The
 * static accessors at the bottom open its private countdown, timer and dialog state to code
 * outside the class.
 */
package com.example.dezhiwkc.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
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
import com.example.dezhiwkc.utils.TispToastFactory;
import com.example.dezhiwkc.view.DeletableEditText;
import com.example.dezhiwkc.view.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TreeMap;

import unnamed.RegisterCallbackNoSite;
import unnamed.RegisterCallbackWithSite;
import unnamed.RegisterCountdownTask;
import unnamed.RegisterHandler;
import unnamed.RegisterSmsCallback;

public class RegisterActivity extends Activity implements View.OnClickListener {

	/** 手机号输入框 **/
	private DeletableEditText phoneInput;
	/** 验证码输入框 **/
	private DeletableEditText codeInput;
	/** 密码输入框 **/
	private DeletableEditText passwordInput;
	/** 显示密码 **/
	private ImageView showPasswordIcon;
	/** 隐藏密码 **/
	private ImageView hidePasswordIcon;
	/** 返回键 **/
	private ImageView backIcon;
	/** 获取验证码 **/
	private TextView getCodeView;
	/** 注册按钮 **/
	private Button registerButton;
	/** 短信下发的倒计时时间 **/
	private int countdownTotal = 60;
	/** 短信下发的倒计时时间 **/
	private int countdown = countdownTotal;
	/**
	 * Assigned only through setTimer; within this class only onDestroy reads it, and it cancels
	 * the timer when it is non-null.
	 */
	private Timer timer;
	/** 是否可以下发短信 **/
	private boolean canSendCode = true;

	/** 定时器的线程使用的Handler **/
	public Handler handler = new RegisterHandler(this);
	/** 短信下发的倒计时线程 **/
	private RegisterCountdownTask timerTask;
	/** 加载框 **/
	private LoadingDialog loadingDialog;
	/** 处理按键 **/
	public boolean dispatchKeyEvent(KeyEvent event) {

		// Every back-key event, down and up, is consumed by returning true, so the default back
		// handling never runs. Only the first down event (repeat count 0) acts, so holding the key
		// opens LoginActivity once.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_DOWN
					&& event.getRepeatCount() == 0) {
				Intent mainIntent = new Intent(this, LoginActivity.class);
				startActivity(mainIntent);
				finish();
				// Called right after startActivity and finish so the zoom animations apply to this
				// transition.
				overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
			}
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	/** 移动光标到最后 **/
	private void moveCursorToEnd() {
		// Called after each show/hide toggle; a collapsed selection at the text length puts the
		// caret after the last character, e.g. index 8 for an 8-character password. Text that is
		// not Spannable is left as it is.
		CharSequence text = passwordInput.getText();
		if (text instanceof Spannable) {
			Spannable spanText = (Spannable) text;
			Selection.setSelection(spanText, text.length());
		}
	}

	/** 初始化控件 **/
	private void initViews() {

		backIcon = (ImageView) this.findViewById(R.id.lifetool_back);
		backIcon.setOnClickListener(this);

		phoneInput = (DeletableEditText) this.findViewById(R.id.user_phone);
		codeInput = (DeletableEditText) this.findViewById(R.id.user_code);
		passwordInput = (DeletableEditText) this.findViewById(R.id.user_psw);

		registerButton = (Button) this.findViewById(R.id.submit_register);
		getCodeView = (TextView) this.findViewById(R.id.get_code);
		registerButton.setOnClickListener(this);
		getCodeView.setOnClickListener(this);

		showPasswordIcon = (ImageView) this
				.findViewById(R.id.user_show_password);
		showPasswordIcon.setOnClickListener(this);

		hidePasswordIcon = (ImageView) this
				.findViewById(R.id.user_hide_password);
		hidePasswordIcon.setOnClickListener(this);
	}

	/** 执行注册操作 **/
	private void submitRegister() {
		// equals is called on Global.REGISTER, so it must be non-null here. ThirdPartyLoginChoose
		// sets "2". Any value other than "1" or "2" sends nothing and shows no dialog.
		if (Global.REGISTER.equals("1")) {
			registerWithPassword();
		} else if (Global.REGISTER.equals("2")) {
			registerFromThirdParty();
		}
	}

	/** 第三方 注册 **/
	private void registerFromThirdParty() {
		/** 显示加载状态 **/
		loadingDialog = new LoadingDialog(this, "正在注册");
		loadingDialog.show();

		TreeMap<String, String> params = new TreeMap<String, String>();

		// account and password are read back from the preferences that onClick saved just before
		// calling submitRegister, and mobile reuses the account value, which is the typed phone.
		params.put("account", MyUtil.getPreference(this, "account"));
		params.put("password", MyUtil.getPreference(this, "password"));
		params.put("mobile", MyUtil.getPreference(this, "account"));
		params.put("content", Global.MYCODE);
		params.put("phonevalid", "1");
		params.put("commandid", Global.METHOD_REGISTER);
		params.put("channel", MyUtil.getChannelCode(this));
		// openid and site are sent only on this path; the plain path leaves them out.
		params.put("openid", MyUtil.getPreference(this, "openid"));
		params.put("site",Global.SITE);
		// The TreeMap hands its keys to MyUtil.addSigned in sorted order; the reply goes to
		// RegisterCallbackWithSite.
		new PostManager().doInBackground(MyUtil.addSigned(params),
				new RegisterCallbackWithSite(this));
	}

	/** 手机号注册 **/
	private void registerWithPassword() {
		/** 显示加载状态 **/
		loadingDialog = new LoadingDialog(this, "正在注册");
		loadingDialog.show();

		TreeMap<String, String> params = new TreeMap<String, String>();

		// Reads the fields directly; onClick has just checked them, and the code comes from
		// Global.MYCODE, which it set just before.
		params.put("account", phoneInput.getText().toString());
		params.put("password", passwordInput.getText().toString());
		params.put("mobile", phoneInput.getText().toString());
		params.put("content", Global.MYCODE);
		params.put("phonevalid", "1");
		params.put("commandid", Global.METHOD_REGISTER);
		params.put("channel", MyUtil.getChannelCode(this));
		new PostManager().doInBackground(MyUtil.addSigned(params),
				new RegisterCallbackNoSite(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.lifetool_back:
			// Unlike the back key, the back icon only finishes this screen and does not open
			// LoginActivity.
			MobclickAgent.onEvent(this, "register_back_onclick");
			this.finish();
			break;
		/** 获取验证码 **/
		case R.id.get_code:
			MobclickAgent.onEvent(this, "register_getcode");
			// 获取验证码
			if (CheckPhone.isPhone(phoneInput.getText().toString())) {
				if (canSendCode) {
					// Cleared before the request so further taps send nothing; nothing in this
					// class sets it back except setCanSendCode.
					canSendCode = false;
					// Records the number the code went to; the submit branch refuses any phone
					// that differs from it.
					Global.MYPHONENUM = phoneInput.getText().toString();
					/** 显示加载状态 **/
					loadingDialog = new LoadingDialog(this, "正在发送");
					loadingDialog.show();

					TreeMap<String, String> params = new TreeMap<String, String>();
					params.put("mobile", phoneInput.getText().toString()); // 手机号
					params.put("type", "1"); // 注册
					params.put("phpsessid", Global.PHPSESSID);
					params.put("commandid", Global.METHOD_SMS);
					new PostManager().doInBackground(MyUtil.addSigned(params),
							new RegisterSmsCallback(this));
				}
			} else {
				TispToastFactory.getToast(this, "手机号格式不正确").show();
			}
			break;
		/** 隐藏密码 **/
		case R.id.user_hide_password:
			// Masks the characters, and the icons swap so only the opposite action is offered.
			passwordInput
					.setTransformationMethod(PasswordTransformationMethod
							.getInstance());
			showPasswordIcon.setVisibility(View.VISIBLE);
			hidePasswordIcon.setVisibility(View.GONE);
			moveCursorToEnd();
			break;
		/** 显示密码 **/
		case R.id.user_show_password:
			// Shows the password as plain text.
			passwordInput.setTransformationMethod(HideReturnsTransformationMethod
					.getInstance());
			showPasswordIcon.setVisibility(View.GONE);
			hidePasswordIcon.setVisibility(View.VISIBLE);
			moveCursorToEnd();
			break;
		/** 注册 **/
		case R.id.submit_register:
			MobclickAgent.onEvent(this, "register_complete");
			String phone = phoneInput.getText().toString();
			String yanzhengma = codeInput.getText().toString();
			String psw = passwordInput.getText().toString();
			// Checks run in this order and stop at the first failure, each with its own toast.
			if (TextUtils.isEmpty(phone)) {
				TispToastFactory.getToast(this, "请填写手机号").show();
			} else if (TextUtils.isEmpty(yanzhengma)) {
				TispToastFactory.getToast(this, "请填写验证码").show();
			} else if (TextUtils.isEmpty(psw)) {
				TispToastFactory.getToast(this, "请填写密码").show();
			} else if (psw.length() < 6 || psw.length() > 18) {
				TispToastFactory.getToast(this, "密码长度应在6～18位！").show();
			} else if (!phone.equals(Global.MYPHONENUM)) {
				TispToastFactory.getToast(this, "手机号与验证码不匹配").show();
			} else {
				// Must be saved before submitRegister, because the third-party path reads account
				// and password back from these preferences.
				MyUtil.savePreference(this, "account", phone);
				MyUtil.savePreference(this, "password", psw);
				// Both register paths send Global.MYCODE as content.
				Global.MYCODE = yanzhengma;
				submitRegister();// 执行注册程序
			}

			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView; Android throws if it is called
		// after the content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_register);

		((TextView) findViewById(R.id.title)).setText("新用户注册");

		// Runs after setContentView, since findViewById searches the inflated layout.
		initViews();
		
		ApplicationManage.getAplicationManageInstance().addActivity(this);
		ApplicationManage.getAplicationManageInstance().addBeforeLoginActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		/** 离开页面时停止倒计时 **/
		if (timer != null) {
			// Stops the timer's scheduled task once the screen goes away; a null timer means
			// setTimer was never called.
			timer.cancel();
		}
	}

	/*************************/
	/*** Getter and Setter ***/
	/*************************/
	public static TextView getCodeView(RegisterActivity activity) {
		// These static accessors take the activity explicitly and read or write its private fields
		// for code outside this class.
		return activity.getCodeView;
	}

	public static void setCanSendCode(RegisterActivity activity, boolean canSendCode) {
		activity.canSendCode = canSendCode;
	}

	public static void setTimer(RegisterActivity activity, Timer timer) {
		activity.timer = timer;
	}

	public static Timer getTimer(RegisterActivity activity) {
		return activity.timer;
	}

	public static void setTimerTask(RegisterActivity activity, RegisterCountdownTask timerTask) {
		activity.timerTask = timerTask;
	}

	public static RegisterCountdownTask getTimerTask(RegisterActivity activity) {
		return activity.timerTask;
	}

	/**
	 * Returns 60. countdown also starts at 60 because field initializers run in declaration order
	 * and countdownTotal comes first.
	 */
	public static int getCountdownTotal(RegisterActivity activity) {
		return activity.countdownTotal;
	}

	public static int getCountdown(RegisterActivity activity) {
		return activity.countdown;
	}

	public static void setCountdown(RegisterActivity activity, int countdown) {
		activity.countdown = countdown;
	}

	public static void setLoadingDialog(RegisterActivity activity, LoadingDialog loadingDialog) {
		activity.loadingDialog = loadingDialog;
	}

	public static LoadingDialog getLoadingDialog(RegisterActivity activity) {
		return activity.loadingDialog;
	}

	 public void onPause() {  
	        super.onPause();  
	        // Reports the page end under pageName and pairs with the page start in onResume.
	        MobclickAgent.onPageEnd(pageName);  
	        MobclickAgent.onPause(this); 
	    }  
	 /**
	  * Though declared after onPause, this field is set at construction, before any lifecycle
	  * callback reads it.
	  */
	 private String pageName = "register";
	    
	    public void onResume() {  
	        super.onResume();  
	        MobclickAgent.onPageStart(pageName);  
	        MobclickAgent.onResume(this);  
	    }  
}
