/*
 * Shows the accounts passed in by the starting Intent as a list the user picks from, and greets
 * the user by Global.OPENUSERNAME. onCreate builds the views and hands this activity to an
 * adapter, a row-click listener, a close listener and a result handler. Code outside the class
 * reaches the private state only through the static getters and setters, which take the activity
 * as their first argument. onResume and onPause report the page to MobclickAgent under pageName.
 */
package com.example.dezhiwkc.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.dezhiwkc.ApplicationManage;
import com.example.dezhiwkc.R;
import com.example.dezhiwkc.entity.Accounts;
import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.view.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccountClickListener;
import unnamed.AccountListAdapter;
import unnamed.CloseClickListener;
import unnamed.LoginResultHandler;

public class ChooseAccountActivity extends Activity
{
	private ImageView	backView;
	private ListView	listView;
	/**
	 * Starts empty, but onCreate replaces it with the "list" extra. That extra is null when the
	 * starting Intent carries none. Code outside the class reads it through getAccountList.
	 */
	private List		accountList		= new ArrayList();
	private Accounts	accounts;
	private LayoutInflater	inflater;
	private AccountListAdapter	adapter;
	private LoadingDialog	loadingDialog;
	int		position		= 0;
	/**
	 * Built at field initialization, before onCreate runs, and given this activity; getHandler
	 * exposes it to code outside the class.
	 */
	private Handler	handler = new LoginResultHandler(this);
	private String	pageName		= "chooseAccount";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_accounts);
		ApplicationManage.getAplicationManageInstance().addBeforeLoginActivity(this);
		((TextView) this.findViewById(R.id.title_text)).setText("选择账号");
		Intent intent = getIntent();
		// The extra must hold a List, or this cast throws ClassCastException.
		accountList = (List) intent.getSerializableExtra("list");
		TextView textLogin = (TextView) findViewById(R.id.hello_login);
		textLogin.setText("您好，" + Global.OPENUSERNAME);
		backView = (ImageView) this.findViewById(R.id.btn_back);
		backView.setOnClickListener(new CloseClickListener(this));
		listView = (ListView) findViewById(R.id.lv_accounts);
		// The adapter is created after accountList is assigned above, so any read it makes through
		// getAccountList sees the Intent's list rather than the empty initial one.
		adapter = new AccountListAdapter(this, this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AccountClickListener(this));
	}

	public static List getAccountList(ChooseAccountActivity instance)
	{
		return instance.accountList;
	}

	/**
	 * These setter and getter pairs are the only way code outside the class sets or reads
	 * inflater, accounts and loadingDialog; onCreate never assigns these three.
	 */
	public static void setInflater(ChooseAccountActivity instance, LayoutInflater inflater)
	{
		instance.inflater = inflater;
	}

	public static void setAccounts(ChooseAccountActivity instance, Accounts accounts)
	{
		instance.accounts = accounts;
	}

	public static void setLoadingDialog(ChooseAccountActivity instance, LoadingDialog loadingDialog)
	{
		instance.loadingDialog = loadingDialog;
	}

	public static LayoutInflater getInflater(ChooseAccountActivity instance)
	{
		return instance.inflater;
	}

	public static Accounts getAccounts(ChooseAccountActivity instance)
	{
		return instance.accounts;
	}

	public static AccountListAdapter getAdapter(ChooseAccountActivity instance)
	{
		return instance.adapter;
	}

	public static LoadingDialog getLoadingDialog(ChooseAccountActivity instance)
	{
		return instance.loadingDialog;
	}

	public static Handler getHandler(ChooseAccountActivity instance)
	{
		return instance.handler;
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// Pairs with onPageStart in onResume under the same pageName, so the two calls bracket the
		// time this screen is in the foreground.
		MobclickAgent.onPageEnd(pageName);
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(this);
	}
}
