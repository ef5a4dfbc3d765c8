/*
 * Nickname screen: the user enters a new nickname and taps save to send it to the server. An empty
 * box only shows a toast. Otherwise onClick shows a loading dialog and builds a sorted map holding
 * the update-info command, the user id, the session id, the MAC address and the nickname. It signs
 * the map with MyUtil.addSigned and posts it in the background with a callback that holds this
 * activity. The handler and the static getters give other code access to this instance's edit box
 * and dialog.
 */
package com.example.dezhiwkc.user;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.dezhiwkc.ApplicationManage;
import com.example.dezhiwkc.R;
import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.net.PostManager;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.utils.TispToastFactory;
import com.example.dezhiwkc.view.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.TreeMap;

import unnamed.ChangeNameCallback;
import unnamed.ChangeNameHandler;

public class ChangeNameActivity extends Activity implements View.OnClickListener {
	/**
	 * “<”按钮
	 */
	private ImageView backIV;
	/**
	 * 输入昵称的Edit控件
	 */
	private EditText nicknameEdit;
	/**
	 * "保存"按钮
	 */
	private TextView saveTV;

	/**
	 * 提交过程中的加载动画
	 */
	private LoadingDialog dialog;

	public static EditText getNicknameEditText(ChangeNameActivity av) {
		return av.nicknameEdit;
	}

	private void initViews() {
		backIV = (ImageView) this.findViewById(R.id.back_rl);
		backIV.setOnClickListener(this);

		this.nicknameEdit = (EditText) this
				.findViewById(R.id.change_nickname_id);

		this.saveTV = (TextView) this.findViewById(R.id.setting_save_id);
		this.saveTV.setOnClickListener(this);
	}

	/**
	 * Returns null until save has been tapped with a non-empty nickname.
	 */
	public static LoadingDialog getLoadingDialog(ChangeNameActivity av) {
		return av.dialog;
	}

	/**
	 * This is created when the activity object is built, so it exists before onCreate runs.
	 */
	public Handler handler = new ChangeNameHandler(this);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_rl:
			finish();
			break;

		case R.id.setting_save_id:
			// 先判断是否填好，若未填好提示用户
			if (ChangeNameActivity.this.nicknameEdit.getText().toString()
					.equals("") == true) {
				TispToastFactory.getToast(ChangeNameActivity.this, "请输入昵称再保存")
						.show();
			} else {
				// 发送修改请求
				String mac = MyUtil.getMacAddress(ChangeNameActivity.this);

				dialog = new LoadingDialog(ChangeNameActivity.this, "加载中...");
				dialog.show();
				// 修改昵称
				TreeMap<String, String> paramsMap = new TreeMap<String, String>();
				paramsMap.put("commandid",
						Global.METHOD_UPDATEINFO);
				paramsMap.put("userid", Global.UserID);
				paramsMap.put("phpsessid", Global.PHPSESSID);
				paramsMap.put("mac", mac);
				// The nickname is read from the box again at this point, so it is the same text
				// that was just checked as non-empty.
				paramsMap.put(
						"nickname",
						ChangeNameActivity.this.nicknameEdit.getText()
								.toString());

				// 向服务器发送修改请求
				new PostManager().doInBackground(MyUtil.addSigned(paramsMap),
						new ChangeNameCallback(ChangeNameActivity.this));
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Umeng使用，页面名称
	 */
	private String pageName = "changename";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The layout must be set before initViews looks up the back, edit and save views.
		setContentView(R.layout.changenickname);

		ApplicationManage.getAplicationManageInstance().addActivity(
				ChangeNameActivity.this);

		TextView nicknameTitle = (TextView) this.findViewById(R.id.setting_title_id);
		nicknameTitle.setText("昵称");
		initViews();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(pageName);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(this);
	}
}
