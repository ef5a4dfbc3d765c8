/*
 * Shows the coupon usage rules page in a WebView. onCreate inflates the layout, registers with
 * ApplicationManage and sets the title. initViews then wires the back button to an
 * InstructionsCloseListener, starts loading the rules page and attaches a web view client and a
 * chrome client built with this activity.
 */
package com.example.dezhiwkc.user;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.dezhiwkc.ApplicationManage;
import com.example.dezhiwkc.R;
import com.umeng.analytics.MobclickAgent;

import unnamed.InstructionsCloseListener;
import unnamed.InstructionsWebViewClient;
import unnamed.InstructionsWebChromeClient;

/**
 * 优惠卷使用说明
 */
public class InstructionsActivity extends Activity{

	private ProgressBar progressBar = null;
	private WebView webView = null;
	private ImageView backButton = null;
	/**
	 * Page name reported to MobclickAgent on both resume and pause.
	 */
	private String pageName = "instructions";
	
	/**
	 * Static accessor that lets code outside the class reach this activity's progress bar.
	 */
	public static ProgressBar getProgressBar(InstructionsActivity activity) {
		return activity.progressBar;
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.instructions);
		ApplicationManage.getAplicationManageInstance().addActivity(this); 
		((TextView)findViewById(R.id.title_tv)).setText("优惠券使用规则");
		initViews();
	}
	
	private void initViews(){
		
		backButton = (ImageView) findViewById(R.id.backButtonId);
		backButton.setOnClickListener(new InstructionsCloseListener(this));
		progressBar = (ProgressBar) findViewById(R.id.coupon_rule_pb);
		webView = (WebView) findViewById(R.id.rule_webview);
		webView.loadUrl("http://rules.app.example/hongbaorules.php");

		webView.setWebViewClient(new InstructionsWebViewClient(InstructionsActivity.this));
		// JavaScript is enabled for the rules page.
		webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new InstructionsWebChromeClient(InstructionsActivity.this));  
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
}
