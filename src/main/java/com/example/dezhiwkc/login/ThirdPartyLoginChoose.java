/*
 * Shows a greeting with Global.OPENUSERNAME and offers two paths: binding an existing account
 * through OpenRelateActivity, or registering anew. The register choice sets Global.REGISTER to "2"
 * before starting RegisterActivity, so that screen sends the openid and site variant. Each button
 * also logs an analytics event.
 */
package com.example.dezhiwkc.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.dezhiwkc.ApplicationManage;
import com.example.dezhiwkc.R;
import com.example.dezhiwkc.entity.Global;
import com.umeng.analytics.MobclickAgent;

public class ThirdPartyLoginChoose extends Activity implements
		View.OnClickListener {

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.lifetool_back:
			MobclickAgent.onEvent(this, "binding_back");
			this.finish();
			break;
		case R.id.third_choose_old:
			MobclickAgent.onEvent(this, "binding_tobinding");
			// This screen stays open under the started activity; only the back icon finishes it.
			startActivity(new Intent(this,OpenRelateActivity.class));
			break;
		case R.id.third_choose_new:
			// Must be set before startActivity so RegisterActivity's submitRegister takes the "2"
			// branch.
			Global.REGISTER = "2";// 标志为 第三方注册
			MobclickAgent.onEvent(this, "binding_toregister");
			startActivity(new Intent(this,RegisterActivity.class));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must precede setContentView, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.page_login_thirdparty);
		
		// Added only to the before-login list, whereas RegisterActivity also calls addActivity.
		ApplicationManage.getAplicationManageInstance().addBeforeLoginActivity(this);

		((TextView) findViewById(R.id.title)).setText("绑定账号");

		((Button) findViewById(R.id.third_choose_new))
				.setOnClickListener(this);
		((Button) findViewById(R.id.third_choose_old))
				.setOnClickListener(this);
		((ImageView) findViewById(R.id.lifetool_back))
				.setOnClickListener(this);
		((TextView) findViewById(R.id.tv_hello)).setText("您好,"+Global.OPENUSERNAME);
		
	}
	 public void onPause() {  
	        super.onPause();  
	        MobclickAgent.onPageEnd(pageName);  
	        MobclickAgent.onPause(this); 
	    }  
	 /**
	  * Set at construction, so onPause and onResume always see it.
	  */
	 private String pageName = "Thirdchoose";
	    public void onResume() {  
	        super.onResume();  
	        MobclickAgent.onPageStart(pageName);  
	        MobclickAgent.onResume(this);  
	    }  

}
