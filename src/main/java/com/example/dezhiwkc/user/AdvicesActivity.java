/*
 * Feedback screen: the user types text and taps submit, and the text is sent to the server. A text
 * watcher built from this activity follows the edits. On submit, onClick checks the network, then
 * rejects empty input, shows a loading dialog and builds a sorted parameter map. It signs the map
 * with MyUtil.addSigned and posts it in the background with a callback that holds this activity.
 * The static getters let code outside the class reach the private dialog, edit box and count text
 * of a given instance.
 */
package com.example.dezhiwkc.user;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.example.dezhiwkc.utils.NetWorkUtils;
import com.example.dezhiwkc.utils.TispToastFactory;
import com.example.dezhiwkc.view.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.TreeMap;

import unnamed.AdvicesSubmitCallback;
import unnamed.AdvicesTextWatcher;

public class AdvicesActivity extends Activity implements View.OnClickListener {

    /**
     * "意见反馈"编辑框
     */
    private EditText inputEditText;

    /**
     * This stays null until the first accepted submit, and each accepted submit makes a new
     * dialog.
     */
    private LoadingDialog dialog;

    /**
     * Returns null if no submit has passed the checks yet.
     */
    public static LoadingDialog getDialog(AdvicesActivity ava) {
	return ava.dialog;
    }

    private TextView countText;
    /**
     * 返回按钮
     */
    private ImageView backView;
    /**
     * ”提交“按钮
     */
    private TextView submitTV;

    public static EditText getInputEditText(AdvicesActivity ava) {
	return ava.inputEditText;
    }

    public static TextView getCountText(AdvicesActivity ava) {
	return ava.countText;
    }

    private void initViews() {
	this.inputEditText = (EditText) this.findViewById(R.id.advices_edit_id);
	this.countText = (TextView) this
		.findViewById(R.id.advices_count_remain_id);
	backView = (ImageView) this.findViewById(R.id.back_rl);
	this.submitTV = (TextView) this
		.findViewById(R.id.setting_save_id);

	backView.setOnClickListener(this);
	this.submitTV.setOnClickListener(this);

	inputEditText.addTextChangedListener(new AdvicesTextWatcher(
		AdvicesActivity.this));
    }

    private String pageName = "advices";

    @Override
    public void onClick(View v) {
	String input = null;

	switch (v.getId()) {
	case R.id.back_rl:
	    finish();
	    break;
	case R.id.setting_save_id:
	    input = this.inputEditText.getText().toString();
	    // The network check comes first, so with no connection the offline toast is shown even
	    // when the input is empty.
	    if (!NetWorkUtils.netWorkIsConnected(this)) {
		TispToastFactory.getToast(AdvicesActivity.this, "无网络！请检查网络连接")
			.show();
		break;
	    }
	    // TextUtils.isEmpty rejects null and "", but input made only of spaces still passes.
	    if (TextUtils.isEmpty(input)) {
		TispToastFactory.getToast(AdvicesActivity.this, "请输入反馈内容再提交")
			.show();
		break;
	    }
	    // The dialog is created only after both checks pass, so a rejected submit never leaves a
	    // loading dialog on screen.
	    dialog = new LoadingDialog(AdvicesActivity.this, "加载中...");
	    dialog.show();
	    String mac = MyUtil.getMacAddress(AdvicesActivity.this);
	    // TreeMap keeps the keys in alphabetical order, so they come out as commandid, content,
	    // mac, phpsessid, userid when the map is read.
	    TreeMap<String, String> paramsMap = new TreeMap<String, String>();
	    paramsMap.put("commandid", Global.METHOD_SUGGESTION);
	    paramsMap.put("userid", Global.UserID);
	    paramsMap.put("phpsessid", Global.PHPSESSID);
	    paramsMap.put("mac", mac);
	    paramsMap.put("content", input);
	    new PostManager().doInBackground(MyUtil.addSigned(paramsMap),
		    new AdvicesSubmitCallback(AdvicesActivity.this));
	    break;
	default:
	    break;
	}
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	this.setContentView(R.layout.activity_advices);
	ApplicationManage.getAplicationManageInstance().addActivity(
		AdvicesActivity.this);

	TextView title = (TextView) findViewById(R.id.setting_title_id);
	title.setText("意见反馈");

	this.initViews();
    }

    public int state = 0;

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
