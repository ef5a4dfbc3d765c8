/*
 * Shows the invite-friends page in a WebView and shares an invite link through OnekeyShare.
 * initViews loads the page, enables JavaScript and registers an InviteJsInterface under the name
 * SendToJs, so scripts on the page can call into it. Static methods let outside code set sharePath
 * and shareType, reach the handler, and trigger shareVia, which builds the link from sharePath and
 * Global.UserID and opens the share screen for the given platform. The back key steps back through
 * the page history before leaving the activity.
 */
package com.example.dezhiwkc.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.example.dezhiwkc.R;
import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.utils.P;
import com.umeng.analytics.MobclickAgent;

import unnamed.InviteHandler;
import unnamed.InviteBackClickListener;
import unnamed.InviteWebViewClient;
import unnamed.InviteWebChromeClient;
import unnamed.InviteJsInterface;

/**
 * 邀请好友
 */
public class InviteActivity extends Activity {
	public WebView webView = null;
	private String sharePath;
	private int shareType;
	private String pageName = "invite";

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.invite);

		((TextView)findViewById(R.id.title_tv)).setText("邀请好友");
		initViews();
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initViews() {
		ProgressBar progressBar = (ProgressBar) findViewById(R.id.progress);

		ImageView backImageView = (ImageView) findViewById(R.id.backButtonId);
		backImageView.setOnClickListener(new InviteBackClickListener(this));
		
		webView = (WebView) findViewById(R.id.mobile_webview);
		webView.loadUrl("https://www.app.example/mobile/invite-index");
		webView.getSettings();
		webView.setVerticalScrollbarOverlay(true);//代表滚动条是否覆盖在页面上
		
		webView.getSettings().setJavaScriptEnabled(true);
		// An object added this way is visible to the page's JavaScript as window.SendToJs.
		webView.addJavascriptInterface(new InviteJsInterface(this, InviteActivity.this), "SendToJs");
		webView.setWebViewClient(new InviteWebViewClient(InviteActivity.this));
		webView.setWebChromeClient(new InviteWebChromeClient(InviteActivity.this, progressBar));

	}

	/**
	 * Field initialisers run before the constructor body wherever they are placed in the class, so
	 * the handler exists before onCreate.
	 */
	private Handler handler = new InviteHandler(InviteActivity.this);

	// 分享到指定平台
	public static void shareVia(InviteActivity activity, String platform) {
		activity.shareOnPlatform(platform);
	}

	public static int getShareType(InviteActivity activity) {
		return activity.shareType;
	}

	public static void setShareType(InviteActivity activity, int type) {
		activity.shareType = type;
	}
	
	// 设置分享参数事件	
	private void shareOnPlatform(String platform){
		
		// The link is the site root followed by sharePath and the user id. setSharePath must run
		// first, because a null sharePath is joined into the URL as the text "null".
		String shareUrl = "http://www.app.example/"+sharePath+"/"+Global.UserID;
		P.systemOut("shareUrl---->"+shareUrl);
		OnekeyShare oks = new OnekeyShare();
		oks.setTitle("【示例书院】新用户下载即送会员大礼包");
		oks.setTitleUrl("http://www.app.example/"+sharePath+"/"+Global.UserID);
		oks.setText("我正在示例书院学习名师课程，领大礼包学8700个初高中必考知识点！");
		oks.setImageUrl("http://dl.app.example/api/apk/app_icon.png");
		oks.setUrl("http://www.app.example/" + sharePath + "/" + Global.UserID);
		// Targets the given platform, then show(this) opens the share flow from this activity.
		oks.setPlatform(platform);
		oks.show(this);
		
	}
	
	public static Handler getHandler(InviteActivity activity){
		return activity.handler;
	}
	
	public static void setSharePath(InviteActivity activity,String sharePath){
		activity.sharePath = sharePath;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// While the WebView has history, back goes to the previous page and the event counts as
		// handled; otherwise the default handling runs.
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
