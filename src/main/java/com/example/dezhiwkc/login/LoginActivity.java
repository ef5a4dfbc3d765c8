/*
 * Runs the login screen, which offers password login, QQ or WeChat login, and links to password
 * recovery and registration. A password login first checks the network and that both fields are
 * non-blank. It then builds a sorted TreeMap of request fields, passes it through MyUtil.addSigned
 * and posts it with PostManagerForLogin, and PasswordLoginCallback handles the reply. A QQ or
 * WeChat login sets Global.SITE, clears any stored platform account and asks ShareSDK for the
 * user's info with this activity as listener, whose callbacks forward results to LoginHandler as
 * messages with what codes 4, 3 and 2. Each login path creates a fresh loadingDialog, which the
 * error and cancel callbacks, onDestroy and outside code (through getLoadingDialog) close.
 */
package com.example.dezhiwkc.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.example.dezhiwkc.ApplicationManage;
import com.example.dezhiwkc.R;
import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.net.PostManagerForLogin;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.utils.P;
import com.example.dezhiwkc.utils.TispToastFactory;
import com.example.dezhiwkc.view.BaseDialog;
import com.example.dezhiwkc.view.DeletableEditText;
import com.example.dezhiwkc.view.LoadingDialog;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import unnamed.LoginExitListener;
import unnamed.LoginDownloadListener;
import unnamed.LoginHandler;
import unnamed.PasswordLoginCallback;

/**
 * 登录页面
 * 
 * @ClassName: LoginActivity
 */
public class LoginActivity extends Activity implements TextWatcher, View.OnClickListener, PlatformActionListener {
	private Button loginButton;
	private TextView forgetPasswordView, registerView;
	private DeletableEditText accountInput, passwordInput;
	private ImageView showPasswordButton, hidePasswordButton;
	private RelativeLayout titleLayout;

	/**
	 * Stays visible only when the running package name is exactly the phone build's name;
	 * initViews hides it for every other package.
	 */
	private LinearLayout phoneOnlyLayout;

	private boolean firstLaunch = true;

	/**
	 * Raw list kept for code outside this class, which reads or replaces it through the static
	 * getCachedList and setCachedList accessors.
	 */
	private List cachedList = new ArrayList();

	/**
	 * The static accessors take the instance explicitly so code in other classes can reach these
	 * private fields.
	 */
	public static List getCachedList(LoginActivity instance) {
		return instance.cachedList;
	}

	public static void setCachedList(LoginActivity instance, List cachedList) {
		instance.cachedList = cachedList;
	}

	// 加载对话框
	private LoadingDialog loadingDialog;

	/**
	 * Null until a login button is first pressed; after that it returns whichever dialog the most
	 * recent click created.
	 */
	public static LoadingDialog getLoadingDialog(LoginActivity instance) {
		return instance.loadingDialog;
	}

	// 双击退出功能变量
	private long lastBackPressTime;

	// 控件
	public static DeletableEditText getAccountInput(LoginActivity instance) {
		return instance.accountInput;
	}

	public static DeletableEditText getPasswordInput(LoginActivity instance) {
		return instance.passwordInput;
	}

	/**
	 * Receives the messages posted by onComplete, onError and onCancel, built with this activity
	 * as its argument.
	 */
	public Handler handler = new LoginHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window feature requests once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_login);
		// 将Activity添加到堆栈
		ApplicationManage.getAplicationManageInstance().addActivity(this);
		ApplicationManage.getAplicationManageInstance().addBeforeLoginActivity(this);
		initViews();
		// ShareSDK must be initialized here, before onClick calls ShareSDK.getPlatform for QQ or
		// WeChat.
		ShareSDK.initSDK(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The dialog is null if no login was attempted; otherwise the last one shown is closed so
		// it does not outlive the activity.
		if (loadingDialog != null) {
			loadingDialog.close();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first down event of a press counts, so holding the back key does not trigger
		// the second press of the exit gesture.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			// 双击退出
			handleExit();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}

	}

	/**
	 * 退出应用
	 */
	private void handleExit() {
		// Example: with lastBackPressTime 0, a press at 10000 ms gives a gap over 2000, so a toast
		// is shown and 10000 is stored. A press at 11500 gives 1500, so the app exits; a press at
		// 12500 would instead restart the window.
		if (System.currentTimeMillis() - lastBackPressTime > 2000) {
			TispToastFactory.getToast(this, "再按一次退出微课堂").show();
			lastBackPressTime = System.currentTimeMillis();
		} else {
			this.finish();
			ApplicationManage.getAplicationManageInstance().exitSystem();
		}
	}

	/**
	 * 布局初始化
	 */
	private void initViews() {

		// 非手机版包名时隐藏该布局
		phoneOnlyLayout = (LinearLayout) findViewById(R.id.phoneonlylayout);
		if (!MyUtil.getPackageName(this).equals("com.example.dezhiwkcphone")) {
			phoneOnlyLayout.setVisibility(View.GONE);
			phoneOnlyLayout.setVisibility(View.GONE);
		}

		// QQ登录
		ImageView qq = (ImageView) findViewById(R.id.qq);
		qq.setOnClickListener(this);

		// 微信登录
		ImageView wechat = (ImageView) findViewById(R.id.wechat);
		wechat.setOnClickListener(this);

		// 标题
		titleLayout = (RelativeLayout) findViewById(R.id.title_layout);

		// 登录按钮
		loginButton = (Button) findViewById(R.id.login_button);
		loginButton.setOnClickListener(this);

		// 账号输入框
		accountInput = (DeletableEditText) findViewById(R.id.login_input_account);
		accountInput.addTextChangedListener(this);

		// 显示密码
		showPasswordButton = (ImageView) findViewById(R.id.show_password_button);
		showPasswordButton.setOnClickListener(this);

		// 隐藏密码
		hidePasswordButton = (ImageView) findViewById(R.id.hide_password_button);
		hidePasswordButton.setOnClickListener(this);

		// 密码输入框
		passwordInput = (DeletableEditText) findViewById(R.id.login_input_password);

		// 输入框点击事件
		accountInput.setOnClickListener(this);
		passwordInput.setOnClickListener(this);

		// 密码输入框改变时
		passwordInput.addTextChangedListener(this);

		// 忘记密码-点击事件处理
		forgetPasswordView = (TextView) findViewById(R.id.forget_password_text_view);
		forgetPasswordView.setOnClickListener(this);

		// 注册账号-点击事件处理
		registerView = (TextView) findViewById(R.id.register_text_view);
		registerView.setOnClickListener(this);

		// 判断是否已存在账号和密码,如果有则直接取出
		if (TextUtils.isEmpty(MyUtil.getPreference(LoginActivity.this, "account"))
				|| TextUtils.isEmpty(MyUtil.getPreference(LoginActivity.this, "password"))) {

		} else {
			// Prefills the fields only when both the stored account and the stored password are
			// non-empty; if either is missing, both fields stay blank.
			accountInput.setText(MyUtil.getPreference(LoginActivity.this, "account"));
			passwordInput.setText(MyUtil.getPreference(LoginActivity.this, "password"));
		}
	}

	// ====================================密码光标===============================
	public void cursorLast() {
		// Puts the caret at the end of the password after the visibility toggle. It runs only when
		// the text is Spannable, which an EditText's editable text normally is.
		CharSequence text = passwordInput.getText();
		if (text instanceof Spannable) {
			Spannable spanText = (Spannable) text;
			Selection.setSelection(spanText, text.length());
		}
	}

	// ======================== 切换隐藏显示密码、第三方登录、登陆 ===============
	public void onClick(View view) {
		switch (view.getId()) {
		// 显示密码
		case R.id.show_password_button:
			// Shows the password as plain text and swaps the two toggle icons so that only one of
			// them is visible at a time.
			passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			showPasswordButton.setVisibility(View.GONE);
			hidePasswordButton.setVisibility(View.VISIBLE);
			cursorLast();
			break;
		// 隐藏密码
		case R.id.hide_password_button:
			passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
			showPasswordButton.setVisibility(View.VISIBLE);
			hidePasswordButton.setVisibility(View.GONE);
			cursorLast();
			break;

		// QQ登录
		case R.id.qq:
			MobclickAgent.onEvent(this, "qqlogin_onclick");
			// The new dialog replaces the field's reference; any earlier dialog is not closed
			// here.
			loadingDialog = new LoadingDialog(this, "正在加载");
			loadingDialog.show();
			// OpenRelateActivity later sends this value as the "site" field of its bind request.
			Global.SITE = "qzone";
			Platform qq = ShareSDK.getPlatform(QQ.NAME);
			// Removing an existing authorization makes showUser authorize again instead of reusing
			// the cached account.
			if (qq.isValid()) {
				qq.removeAccount();
			}
			qq.SSOSetting(false);
			qq.setPlatformActionListener(LoginActivity.this);
			// Requests the authorized user's own info; the result arrives in onComplete, onError
			// or onCancel with action ACTION_USER_INFOR.
			qq.showUser(null);
			break;

		// 微信登录
		case R.id.wechat:
			MobclickAgent.onEvent(this, "weixin_onclick");
			loadingDialog = new LoadingDialog(this, "正在加载");
			loadingDialog.show();
			Global.SITE = "weixin";
			Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
			if (weChat.isValid()) {
				weChat.removeAccount();
			}
			// When WeChat is missing or too old, the dialog is closed and a toast is shown, and no
			// request is made.
			if (isWeChatAvailable()) {
				weChat.SSOSetting(false);
				weChat.setPlatformActionListener(LoginActivity.this);
				weChat.showUser(null);
			} else {
				if (loadingDialog != null) {
					loadingDialog.close();
				}
				TispToastFactory.getToast(this, "请先安装微信客户端").show();
			}
			break;
		// 登陆
		case R.id.login_button:
			MobclickAgent.onEvent(this, "login_onclick");
			// Both branches apply the same blank checks; only the online branch sends a request.
			if (MyUtil.hasNet(this)) {

				String account = accountInput.getText().toString();
				String password = passwordInput.getText().toString();
				// Trimming means whitespace-only input counts as empty, but the untrimmed text is
				// what gets sent below.
				if (account.trim().equals("")) {

					TispToastFactory.getToast(this, "请您输入手机号！").show();

				} else if (password.trim().equals("")) {
					TispToastFactory.getToast(this, "请您输入密码！").show();

				} else {
					loadingDialog = new LoadingDialog(this, "正在登录");
					loadingDialog.show();
					String mac = MyUtil.getMacAddress(this);
					P.systemOut("mac:" + mac);

					// A TreeMap keeps keys in alphabetical order, so addSigned always receives the
					// fields in the same sorted order.
					TreeMap map = new TreeMap();
					map.put("version", MyUtil.getVersion(this));
					map.put("sequenceid", "1");
					map.put("deviceid", MyUtil.getDeviceId(this));

					map.put("commandid", Global.METHOD_LOGIN);
					map.put("timestamp", MyUtil.getTimeStamp());
					map.put("account", accountInput.getText().toString());
					map.put("password", passwordInput.getText().toString());
					map.put("mac", mac);
					// The isshared field is added only while the application-wide flag is true;
					// otherwise it is omitted rather than sent as "0".
					if (ApplicationManage.getAplicationManageInstance().isShared) {
						map.put("isshared", "1");
						System.out.println("---------------------------isshared--------------------------------");

					}
					// The call returns at once; the login reply is handled later by
					// PasswordLoginCallback, which receives this activity.
					new PostManagerForLogin().doInBackground(MyUtil.addSigned(map), new PasswordLoginCallback(this));

				}
			} else {
				String account = accountInput.getText().toString();
				String password = passwordInput.getText().toString();
				if (account.trim().equals("")) {
					TispToastFactory.getToast(this, "请您输入手机号！").show();
				} else if (password.trim().equals("")) {
					TispToastFactory.getToast(LoginActivity.this, "请您输入密码！").show();
				} else {
					// When offline with both fields filled, a dialog offers to exit the app or
					// switch to offline mode through the two listener classes.
					BaseDialog.Builder builder = new BaseDialog.Builder(this);
					builder.setMessage("无网络,请检查网络连接");

					builder.setPositiveButton("退出应用", new LoginExitListener(this));

					builder.setNegativeButton("离线模式", new LoginDownloadListener(this));

					builder.create().show();

				}

			}
			break;

		case R.id.forget_password_text_view:
			MobclickAgent.onEvent(this, "forgetpwd_onclick");
			Intent forgetPassword = new Intent(this, FindPasswordActivity.class);
			startActivity(forgetPassword);
			break;

		case R.id.register_text_view:
			MobclickAgent.onEvent(this, "register_onclick");
			// Global.REGISTER is set to "1" before RegisterActivity starts.
			Global.REGISTER = "1";
			Intent register = new Intent(this, RegisterActivity.class);
			startActivity(register);
			break;
		}
	}

	// ===================================输入框监听
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	public void afterTextChanged(Editable editable) {

	}

	// ===================================回调处理
	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
		// Only user-info results are forwarded, as message what 4 with obj holding {platform name,
		// result map}. Other actions are ignored, and the loading dialog is not closed here.
		if (action == Platform.ACTION_USER_INFOR) {

			Message msg = new Message();
			msg.what = 4;
			Object[] objs = new Object[2];
			objs[0] = platform.getName();
			objs[1] = res;
			msg.obj = objs;
			handler.sendMessage(msg);
		}

	}

	@Override
	public void onError(Platform platform, int action, Throwable throwable) {
		// The dialog is closed for any failed action, but message 3 is sent only when the failed
		// action was the user-info request.
		if (loadingDialog != null) {
			loadingDialog.close();
		}

		if (action == Platform.ACTION_USER_INFOR) {
			handler.sendEmptyMessage(3);
		}
		throwable.printStackTrace();

	}

	@Override
	public void onCancel(Platform platform, int action) {
		// Unlike onError, a cancel closes the dialog and sends message 2 only for the user-info
		// action.
		if (action == Platform.ACTION_USER_INFOR) {
			if (loadingDialog != null) {
				loadingDialog.close();
			}
			handler.sendEmptyMessage(2);
		}
	}

	// ===================================处理微信是否安装
	private boolean isWeChatAvailable() {
		IWXAPI api;
		// Creates the API with no app id, then registers Global.APP_ID. It returns true only when
		// WeChat is installed and supports the API.
		api = WXAPIFactory.createWXAPI(this, null);
		api.registerApp(Global.APP_ID);
		return api.isWXAppInstalled() && api.isWXAppSupportAPI();
	}

	@Override
	public void onPause() {
		super.onPause();
		// pageName is declared at the end of the class, but field initializers run before any
		// lifecycle method, so it already holds "login" here.
		MobclickAgent.onPageEnd(pageName);
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(this);
	}

	/*
	 * 用户在触摸屏幕时调用
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// If a view has focus, the touch only hides the soft keyboard and returns the result of
		// hideSoftInputFromWindow instead of calling super.
		if (getCurrentFocus() != null) { // 判断软键盘是否弹起，点击其他地方可以使软键盘消失
			InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
					Context.INPUT_METHOD_SERVICE);
			return inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}
		return super.onTouchEvent(event);
	}

	/**
	 * The page name reported to MobclickAgent in onResume and onPause.
	 */
	private String pageName = "login";
	
}
