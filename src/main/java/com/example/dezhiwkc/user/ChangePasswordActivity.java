/*
 * Password change screen with an old password field, a new password field, a show/hide toggle for
 * the new field, and a submit button. On submit, onClick stops at the first failed check: no
 * network, an old password that differs from the locally stored "password" preference, or a new
 * password outside 6 to 15 characters. If all checks pass, it shows a loading dialog and builds a
 * sorted map holding both passwords, the user id, the session id and the MAC address. It signs the
 * map and posts it in the background with a callback that is given the new password. The activity
 * is registered as a TextWatcher on both fields, but its three watcher methods have empty bodies.
 * The handler and the dialog are exposed through static getters.
 */
package com.example.dezhiwkc.user;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.dezhiwkc.ApplicationManage;
import com.example.dezhiwkc.R;
import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.net.PostManager;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.utils.NetWorkUtils;
import com.example.dezhiwkc.utils.TispToastFactory;
import com.example.dezhiwkc.view.DeletableEditText;
import com.example.dezhiwkc.view.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.TreeMap;

import unnamed.ChangePasswordCallback;
import unnamed.ChangePasswordHandler;

public class ChangePasswordActivity extends Activity implements TextWatcher,
		View.OnClickListener {

	private DeletableEditText oldPasswordEdit;
	private DeletableEditText newPasswordEdit;
	/**
	 * This icon and hidePasswordButton are swapped by each toggle click: tapping show hides itself
	 * and reveals hide, and tapping hide does the reverse.
	 */
	private ImageView showPasswordButton;
	private ImageView hidePasswordButton;
	private ImageView backButton;
	private Button submitButton;
	/**
	 * This is null until a submit passes every check, and each accepted submit makes a new dialog.
	 */
	private LoadingDialog loadingDialog;

	public static LoadingDialog getLoadingDialog(ChangePasswordActivity cpa) {
		return cpa.loadingDialog;
	}

	private void initViews() {
		backButton = (ImageView) this.findViewById(R.id.back_rl);
		this.backButton.setOnClickListener(this);
		oldPasswordEdit = (DeletableEditText) this
				.findViewById(R.id.change_password_old_id);
		newPasswordEdit = (DeletableEditText) this
				.findViewById(R.id.change_password_new_id);
		oldPasswordEdit.addTextChangedListener(this);
		newPasswordEdit.addTextChangedListener(this);

		showPasswordButton = (ImageView) this
				.findViewById(R.id.change_password_show_id);
		showPasswordButton.setOnClickListener(this);
		hidePasswordButton = (ImageView) this
				.findViewById(R.id.change_password_hide_id);
		hidePasswordButton.setOnClickListener(this);

		this.submitButton = (Button) this.findViewById(R.id.submit_btn);
		this.submitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		String oldPassword;
		String newPassword;
		switch (v.getId()) {
		case R.id.back_rl:
			finish();
			break;
		// Only the new password field is masked again here, and the old password field is not
		// changed.
		case R.id.change_password_hide_id:
			// 设置成密文
			this.newPasswordEdit
					.setTransformationMethod(PasswordTransformationMethod
							.getInstance());
			this.showPasswordButton.setVisibility(View.VISIBLE);
			this.hidePasswordButton.setVisibility(View.GONE);
			// After the transformation method changes, the caret is moved back to the end of the
			// text so typing continues there.
			cursorLast();
			break;
		// HideReturnsTransformationMethod shows the characters in plain text.
		case R.id.change_password_show_id:
			// 设置成明文
			this.newPasswordEdit
					.setTransformationMethod(HideReturnsTransformationMethod
							.getInstance());
			this.showPasswordButton.setVisibility(View.GONE);
			this.hidePasswordButton.setVisibility(View.VISIBLE);
			cursorLast();
			break;
		case R.id.submit_btn:
			oldPassword = this.oldPasswordEdit.getText().toString();
			newPassword = this.newPasswordEdit.getText().toString();

			if (!NetWorkUtils.netWorkIsConnected(this)) {
				TispToastFactory.getToast(ChangePasswordActivity.this,
						"无网络！请检查网络连接").show();
				break;
			}

			// 验证旧密码、新密码的合法性，若不合法，提示用户
			if (MyUtil.getPreference(ChangePasswordActivity.this, "password")
					.equals(oldPassword) == false) {
				TispToastFactory.getToast(ChangePasswordActivity.this, "旧密码错误")
						.show();
				break;
			}

			// Both ends are allowed: a length of 6 or 15 passes, while "12345" (5 characters) or
			// 16 characters is rejected.
			if (newPassword.length() < 6 || newPassword.length() > 15) {
				TispToastFactory.getToast(ChangePasswordActivity.this,
						"新密码长度应在6-15位").show();
				break;
			}

			// 向服务器发出请求，要求修改密码
			loadingDialog = new LoadingDialog(ChangePasswordActivity.this,
					"加载中...");
			loadingDialog.show();
			// 修改密码
			TreeMap<String, String> paramsMap = new TreeMap<String, String>();
			paramsMap.put("commandid", Global.METHOD_UPDATEINFO);
			paramsMap.put("password", newPassword);
			paramsMap.put("oldpassword", oldPassword);
			paramsMap.put("userid", Global.UserID);
			paramsMap.put("phpsessid", Global.PHPSESSID);
			paramsMap.put("mac",
					MyUtil.getMacAddress(ChangePasswordActivity.this));
			// The new password is passed to the callback as well as being sent in the request.
			new PostManager().doInBackground(MyUtil.addSigned(paramsMap),
					new ChangePasswordCallback(ChangePasswordActivity.this,
							newPassword));
			break;
		default:
			break;
		}
	}

	/**
	 * 将光标移动到新密码编辑框的末尾
	 */
	public void cursorLast() {
		CharSequence text = this.newPasswordEdit.getText();
		if (text instanceof Spannable) {
			Spannable spanText = (Spannable) text;
			Selection.setSelection(spanText, text.length());
		}
	}

	/**
	 * Umeng使用，页面名称
	 */
	private String pageName = "changepassword";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_changepasswd);
		ApplicationManage.getAplicationManageInstance().addActivity(
				ChangePasswordActivity.this);

		TextView title = (TextView) findViewById(R.id.setting_title_id);
		title.setText("修改密码");
		initViews();
	}

	/**
	 * These three TextWatcher callbacks do nothing, so typing in either field has no effect in
	 * this class.
	 */
	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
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
	 * This is created when the activity object is built and is reached from outside only through
	 * getHandler.
	 */
	private Handler handler = new ChangePasswordHandler(this);

	public static Handler getHandler(ChangePasswordActivity changePasswordActivity) {
		return changePasswordActivity.handler;

	}

}
