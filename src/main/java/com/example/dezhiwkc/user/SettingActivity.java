/*
 * Shows the settings screen: back, change password, about, a version label, confirm dialogs for
 * clearing the cache and logging out, a long-press listener on the debug row, and Wi-Fi and
 * cellular switches. The switches are stored as the preferences "sys_wifi" and "sys_4g". initViews
 * reads each preference once to draw its switch, and each click flips the stored value between "1"
 * and "0" and redraws. Dialog and long-press actions are handled by listener objects that are
 * given this activity.
 */
package com.example.dezhiwkc.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.dezhiwkc.ApplicationManage;
import com.example.dezhiwkc.R;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.view.BaseDialog;
import com.example.dezhiwkc.view.CustomDialog;
import com.umeng.analytics.MobclickAgent;

import unnamed.ChannelLongClickListener;
import unnamed.ClearCacheClickListener;
import unnamed.DismissClickListener;
import unnamed.LogoutCancelListener;
import unnamed.LogoutDialogListener;

/**
 * 设置
 */
public class SettingActivity extends Activity implements View.OnClickListener {
	private ImageView backButton;
	private RelativeLayout changePasswordLayout, clearCacheLayout,
			aboutLayout, debugLayout;
	private TextView versionText;
	private Button logoutButton;
	private TextView wifiSwitchText, cellularSwitchText;
	private String pageName = "setting";
	/**
	 * Set in onCreate to the most recently created instance; nothing in this class clears it.
	 */
	public static SettingActivity instances = null;
	private void initViews() {
		backButton = (ImageView) findViewById(R.id.back_button);
		backButton.setOnClickListener(this);
		changePasswordLayout = (RelativeLayout) findViewById(R.id.change_password_layout);
		changePasswordLayout.setOnClickListener(this);
		clearCacheLayout = (RelativeLayout) findViewById(R.id.clear_cache_layout);
		clearCacheLayout.setOnClickListener(this);
		aboutLayout = (RelativeLayout) findViewById(R.id.about_layout);
		aboutLayout.setOnClickListener(this);
		versionText = (TextView) findViewById(R.id.version);
		versionText.setText("V" + MyUtil.getVersion(this));
		debugLayout = (RelativeLayout) findViewById(R.id.debug_layout);
		debugLayout.setOnLongClickListener(new ChannelLongClickListener(this));
		logoutButton = (Button) findViewById(R.id.logout_button);
		logoutButton.setOnClickListener(this);


		wifiSwitchText = (TextView) findViewById(R.id.wifi_switch_text);
		// A stored "1" shows the switch as closed with icon_bg_ok; any other value is shown as
		// open.
		if (MyUtil.getPreference(this, "sys_wifi").equals("1")) {
			wifiSwitchText.setText("已关闭");
			wifiSwitchText.setBackgroundResource(R.drawable.icon_bg_ok);
		}else{
			wifiSwitchText.setText("已打开");
			wifiSwitchText.setBackgroundResource(R.drawable.icon_bg_no);//打开状态
		}
		wifiSwitchText.setOnClickListener(this);
		cellularSwitchText = (TextView) findViewById(R.id.cellular_switch_text);
		// Same display rule for cellular data, keyed by "sys_4g".
		if (MyUtil.getPreference(this, "sys_4g").equals("1")) {
			cellularSwitchText.setText("已关闭");
			cellularSwitchText.setBackgroundResource(R.drawable.icon_bg_ok);
		}else{
			cellularSwitchText.setText("已打开");
			cellularSwitchText.setBackgroundResource(R.drawable.icon_bg_no);
		}
		cellularSwitchText.setOnClickListener(this);
		}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			finish();
			break;
		case R.id.change_password_layout:
			startActivity(new Intent(this, ChangePasswordActivity.class));
			break;
		case R.id.clear_cache_layout:
			CustomDialog.Builder alertDialog = new CustomDialog.Builder(this);
			alertDialog.setTitle("确定要清除缓存");
			alertDialog.setMessage("清除缓存后不会删除已下载的课程.");

			// The confirm label goes on the negative button and the cancel label on the positive
			// one; the clearing itself happens in ClearCacheClickListener.
			alertDialog.setNegativeButton("确定",
					new ClearCacheClickListener(this));

			alertDialog.setPositiveButton("取消", new DismissClickListener(this));
			alertDialog.create().show();
			break;
		case R.id.about_layout:
			startActivity(new Intent(this, AboutActivity.class));
			break;
		case R.id.logout_button:
			BaseDialog.Builder customBuilder = new BaseDialog.Builder(this);
			customBuilder.setMessage("确定要退出登录?");
			// The logout work happens in LogoutDialogListener, and the cancel action in
			// LogoutCancelListener.
			customBuilder.setNegativeButton("确定",
					new LogoutDialogListener(SettingActivity.this));

			customBuilder.setPositiveButton("取消", new LogoutCancelListener(this));
			customBuilder.create().show();
			break;
		case R.id.wifi_switch_text:
			// Flips "1" to "0" and "0" to "1" while redrawing; any other stored value does
			// nothing, so that switch stays as initViews drew it.
			if (MyUtil.getPreference(this, "sys_wifi").equals("1")) {
				wifiSwitchText.setText("已打开");
				wifiSwitchText.setBackgroundResource(R.drawable.icon_bg_no);
				MyUtil.savePreference(this, "sys_wifi", "0");
			}else{
				if (MyUtil.getPreference(this, "sys_wifi").equals("0")) {
					//close wifi
					wifiSwitchText.setText("已关闭");
					wifiSwitchText.setBackgroundResource(R.drawable.icon_bg_ok);
					MyUtil.savePreference(this, "sys_wifi", "1");
					}
			}
			break;
		case R.id.cellular_switch_text:
			// Same flip for cellular data under "sys_4g".
			if (MyUtil.getPreference(this, "sys_4g").equals("1")) {
				cellularSwitchText.setText("已打开");
				cellularSwitchText.setBackgroundResource(R.drawable.icon_bg_no);
				MyUtil.savePreference(this, "sys_4g", "0");
			}else{
				if (MyUtil.getPreference(this, "sys_4g").equals("0")) {
					//close cellular data
					cellularSwitchText.setText("已关闭");
					cellularSwitchText.setBackgroundResource(R.drawable.icon_bg_ok);
					MyUtil.savePreference(this, "sys_4g", "1");
					}
			}
			break;
		}
		
		}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.setting_layout);
		ApplicationManage.getAplicationManageInstance().addActivity(this);
		// Set before initViews so the reference exists as soon as the views are wired.
		instances=this;
		((TextView)findViewById(R.id.title_text)).setText("设置");
		initViews();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Page end and pause are paired with the start and resume calls in onResume for analytics
		// tracking.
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
