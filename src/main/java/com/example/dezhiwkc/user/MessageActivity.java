/*
 * Shows the user's notices in a WebView and asks the server for new messages. onCreate reuses the
 * invite layout and sets the title. initViews then loads a notice page addressed by Global.UserID
 * and attaches a web view client and a chrome client built with this activity. After that,
 * loadMessages posts a signed request whose reply goes to a MessageCallback. The back key steps
 * back through web history before leaving the activity.
 */
package com.example.dezhiwkc.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.dezhiwkc.R;
import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.net.PostManager;
import com.example.dezhiwkc.utils.MyUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.TreeMap;

import unnamed.MessageBackClickListener;
import unnamed.MessageWebViewClient;
import unnamed.MessageWebChromeClient;
import unnamed.MessageCallback;

/**
 * 消息
 */
public class MessageActivity extends Activity {
	public WebView webView = null;
	private String pageName = "message";

	@SuppressLint("SetJavaScriptEnabled")
	private void initViews() {
		ProgressBar progressBar = (ProgressBar) findViewById(R.id.progress);

		ImageView backImageView = (ImageView) findViewById(R.id.backButtonId);
		backImageView.setOnClickListener(new MessageBackClickListener(this));
		
		// The user id is appended to the path, and a null Global.UserID would become the text
		// "null".
		String url = "http://www.app.example/mobile/notice/userid/"+Global.UserID;
		
		webView = (WebView) findViewById(R.id.mobile_webview);
		webView.loadUrl(url);
		
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new MessageWebViewClient(MessageActivity.this));
		webView.setWebChromeClient(new MessageWebChromeClient(MessageActivity.this, progressBar));

		
	}

	//获取新消息
	private void loadMessages(){
		// Only the command id and the user id are sent, sorted by key in the TreeMap before
		// MyUtil.addSigned receives them.
		TreeMap<String, String> map = new TreeMap<String, String>();
		map.put("commandid", Global.METHOD_MESSAGENEW);
		map.put("userid", Global.UserID);
		PostManager postManager = new PostManager();
		postManager.doInBackground(MyUtil.addSigned(map),new MessageCallback(MessageActivity.this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Reuses the invite layout, which supplies the progress, mobile_webview and backButtonId
		// views that initViews looks up.
		setContentView(R.layout.invite);

		((TextView)findViewById(R.id.title_tv)).setText("消息");
		
		initViews();
		loadMessages();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// Same back handling as InviteActivity: web history first, then the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}

		return result;
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(pageName);
		MobclickAgent.onPause(this);
	}
}
