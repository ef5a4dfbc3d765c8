/*
 * Runs the forgot-password screen: the user enters a phone number, requests an SMS code, then
 * submits that code with a new password. onClick dispatches the back, get-code, show/hide-password
 * and submit views by id. Both requests put their parameters in a sorted map, sign it with
 * MyUtil.addSigned and post it through PostManager with a callback given this activity. The number
 * the code went to is kept in Global.MYPHONENUM, and submit checks it. Countdown state and the
 * canSendCode flag change only through static setters called from outside; onDestroy cancels any
 * stored timer.
 */
package com.example.dezhiwkc.login;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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
import com.example.dezhiwkc.utils.TispToastFactory;
import com.example.dezhiwkc.view.DeletableEditText;
import com.example.dezhiwkc.view.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TreeMap;
import java.util.regex.Pattern;

import unnamed.FindPasswordCallback;
import unnamed.FindPasswordCountdownTask;
import unnamed.FindPasswordHandler;
import unnamed.FindPasswordSmsCallback;

public class FindPasswordActivity extends Activity implements View.OnClickListener
{
	// 标题栏顶部文字。
	private TextView	titleView;
	// 返回按钮的UI组件。
	private ImageView	backButton;
	// 获取验证码的UI组件。
	private TextView	getCodeButton;
	// 输入手机号的UI组件。
	private DeletableEditText	phoneEdit;
	// 输入验证码的UI组件。
	private DeletableEditText	codeEdit;
	// 输入密码的UI组件。
	private DeletableEditText	passwordEdit;
	// 隐藏密码的UI组件。
	private ImageView	hidePasswordIcon;
	// 显示密码的UI组件。
	private ImageView	showPasswordIcon;
	// 提交的UI组件。
	private Button		submitButton;
	// 最大的倒计时时间。
	private int			maxCountdown	= 60;
	// 剩余的倒计时时间。
	private int			remainingSeconds	= maxCountdown;
	/**
	 * Null until setCountdownTask is called; nothing in this class creates it.
	 */
	private FindPasswordCountdownTask	countdownTask;
	/**
	 * Null until setCountdownTimer is called, which is why onDestroy checks it before cancelling.
	 */
	private Timer		countdownTimer;

	// 发送请求中的加载框
	private LoadingDialog	loadingDialog;
	//控制发送验证码的属性
	private boolean canSendCode = true;
	
	// 加载主消息句柄
	public Handler					handler			= new FindPasswordHandler(this);
	private	String	pageName		= "findpassword";
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_findpwd);
		titleView = (TextView) findViewById(R.id.title_text);
		titleView.setText("找回密码");
		// Runs after setContentView, so every id resolves against the loaded layout.
		bindViews();
	}

	// 初始化视图组件
	private void bindViews()
	{
		backButton = (ImageView) findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);
		phoneEdit = (DeletableEditText) findViewById(R.id.et_login_phone);
		codeEdit = (DeletableEditText) findViewById(R.id.et_code);
		passwordEdit = (DeletableEditText) findViewById(R.id.et_login_pwd);
		getCodeButton = (TextView) findViewById(R.id.tv_code);
		getCodeButton.setOnClickListener(this);
		submitButton = (Button) findViewById(R.id.btn_findpwd);
		submitButton.setOnClickListener(this);
		// onClick swaps these two icons so only one shows at a time. iv_login_bounded reveals the
		// password and iv_login_unbounded masks it again.
		showPasswordIcon = (ImageView) findViewById(R.id.iv_login_bounded);
		showPasswordIcon.setOnClickListener(this);
		hidePasswordIcon = (ImageView) findViewById(R.id.iv_login_unbounded);
		hidePasswordIcon.setOnClickListener(this);
	}

	// 设置或修改剩余的倒计时时间
	public static void setRemainingSeconds(FindPasswordActivity instance, int remainingSeconds)
	{
		// Static setters take the activity as argument, so code outside the class can change its
		// private countdown state.
		instance.remainingSeconds = remainingSeconds;
	}

	// 设置或修改倒计时任务
	public static void setCountdownTask(FindPasswordActivity instance, FindPasswordCountdownTask countdownTask)
	{
		instance.countdownTask = countdownTask;
	}

	// 设置或修改倒计时定时器
	public static void setCountdownTimer(FindPasswordActivity instance, Timer countdownTimer)
	{
		instance.countdownTimer = countdownTimer;
	}

	// 设置或修改canSendCode判断值
	public static void setCanSendCode(FindPasswordActivity instance, boolean canSendCode){
		// Setting this back to true is the only way to re-enable sending, since onClick only ever
		// sets it false.
		instance.canSendCode = canSendCode;
	}
	
	// 返回剩余的倒计时时间。
	public static int getRemainingSeconds(FindPasswordActivity instance)
	{
		return instance.remainingSeconds;
	}

	// 返回获取验证码的UI组件。
	public static TextView getCodeButtonView(FindPasswordActivity instance)
	{
		return instance.getCodeButton;
	}

	// 返回当前的倒计时任务。
	public static FindPasswordCountdownTask getCountdownTask(FindPasswordActivity instance)
	{
		return instance.countdownTask;
	}

	// 返回最大的倒计时时间
	public static int getMaxCountdown(FindPasswordActivity instance)
	{
		return instance.maxCountdown;
	}

	// 返回倒计时定时器。
	public static Timer getCountdownTimer(FindPasswordActivity instance)
	{
		return instance.countdownTimer;
	}

	// 返回当前的加载实例
	public static LoadingDialog getLoadingDialog(FindPasswordActivity instance)
	{
		return instance.loadingDialog;
	}

	// 验证手机号是否合法
	public static boolean isMobileNO(String mobiles)
	{
		// Matches eleven digits: a prefix of 13x, 145 or 147, 15x with x not 4, or 18x, then eight
		// more digits. For example, 13812345678 matches, while 15412345678 and 138123456789 do
		// not.
		String telRegex = "^((13[0-9])|(14[5,7])|(15[^4,\\D])|(18[0-9]))\\d{8}$";
		return Pattern.compile(telRegex).matcher(mobiles).matches();
	}

	// 光标在编辑框尾
	public void cursorLast()
	{
		// Both eye-icon cases call this after changing the transformation method, putting the
		// cursor after the last character. Text that is not Spannable is left alone.
		CharSequence text = passwordEdit.getText();
		if (text instanceof Spannable)
		{
			Spannable spanText = (Spannable) text;
			Selection.setSelection(spanText, text.length());
		}
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			// 返回。
			case R.id.btn_back:
				MobclickAgent.onEvent(this, "findpwd_back");
				finish();
				break;
			// 发送验证码。
			case R.id.tv_code:
				MobclickAgent.onEvent(this, "findpwd_getcode");
				// Empty input gets its own message first, so CheckPhone.isPhone only ever checks a
				// non-empty number.
				if(TextUtils.isEmpty(phoneEdit.getText().toString()))
				{
					TispToastFactory.getToast(this, "请输入手机号").show();
				}
				else if (CheckPhone.isPhone(phoneEdit.getText().toString()))
				{
					// While canSendCode is false, further taps with a valid number do nothing and
					// show no message.
					if(canSendCode){
						canSendCode = false;
						// Remembers which number the code went to; the submit case compares the
						// phone field against it.
						Global.MYPHONENUM = phoneEdit.getText().toString();
						loadingDialog = new LoadingDialog(this, "正在发送");
						loadingDialog.show();
						TreeMap params = new TreeMap();
						params.put("mobile", phoneEdit.getText().toString());
						params.put("type", "2");
						params.put("commandid", Global.METHOD_SMS);//接口编号
						PostManager pm = new PostManager();
						String params1 = MyUtil.addSigned(params);
						// The reply goes to FindPasswordSmsCallback, built with this activity; the
						// dialog shown above is reachable from it through getLoadingDialog.
						pm.doInBackground(params1, new FindPasswordSmsCallback(this));
					}
				}
				else
				{
					TispToastFactory.getToast(this, "手机号格式不正确").show();
				}
				break;
			// 隐藏密码
			case R.id.iv_login_unbounded:
				passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
				showPasswordIcon.setVisibility(View.VISIBLE);
				hidePasswordIcon.setVisibility(View.GONE);
				cursorLast();
				break;
			// 显示密码
			case R.id.iv_login_bounded:
				passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				showPasswordIcon.setVisibility(View.GONE);
				hidePasswordIcon.setVisibility(View.VISIBLE);
				cursorLast();
				break;
			// 执行提交
			case R.id.btn_findpwd:
				MobclickAgent.onEvent(this, "findpwd_complete");
				// The checks run in order and stop at the first failure with one toast: phone
				// empty, code empty, password empty, then password length.
				String phone = phoneEdit.getText().toString();
				String code = codeEdit.getText().toString();
				String password = passwordEdit.getText().toString();
				if (TextUtils.isEmpty(phone)){
					TispToastFactory.getToast(this, "请填写手机号").show();
					break;
				}
				if (TextUtils.isEmpty(code)){
					TispToastFactory.getToast(this, "请填写验证码").show();
					break;
				}
				if (TextUtils.isEmpty(password)){
					TispToastFactory.getToast(this, "请填写新密码").show();
					break;
				}
				// Both limits are inclusive: 6 and 18 characters pass, while 5 or 19 fail.
				if (password.length() < 6 || password.length() > 18){
					TispToastFactory.getToast(this, "新密码密码长度应在6～18位！").show();
					break;
				}
				// A number edited after requesting the code no longer equals Global.MYPHONENUM, so
				// submit is refused until a code is requested for the new number.
				if (phone.equals(Global.MYPHONENUM)){
					// 显示加载框。
					loadingDialog = new LoadingDialog(FindPasswordActivity.this,
							"加载中...");
					loadingDialog.show();
					TreeMap params = new TreeMap();
					params.put("mobile", phoneEdit.getText().toString());
					params.put("content", code);// 输入的验证码由服务器核对
					params.put("commandid", Global.METHOD_FORGETPWD);
					params.put("newpassword", passwordEdit.getText().toString());
					PostManager pm = new PostManager();
					String params1 = MyUtil.addSigned(params);
					// FindPasswordCallback receives this activity, which gives it access to the
					// public handler and the dialog created just above.
					pm.doInBackground(params1, new FindPasswordCallback(
							FindPasswordActivity.this));
				}else{
					TispToastFactory.getToast(this, "手机号与验证码不匹配").show();
					break;
				}
				break;
			default:
				break;
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// 离开页面时停止倒计时
		if (countdownTimer != null)
		{
			// Timer.cancel discards any countdown task still scheduled on it, so none runs after
			// the activity is destroyed.
			countdownTimer.cancel();
		}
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
