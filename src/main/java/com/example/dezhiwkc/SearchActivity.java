/*
 * Search screen that keeps the searched keywords in the "search_history" preferences as one
 * comma-joined string and shows them as a list. A search-button tap goes ahead only when the
 * network is up and the box is not empty; it then saves the keyword and posts a signed search
 * request. The reply goes through SearchCallback and SearchResultHandler in the unnamed package.
 * Those helpers read and write this activity's private views and lists through the static
 * accessors at the end of the class. onCreate must set historyPrefs, historyEditor and historyList
 * before initView, because initView calls loadSearchHistory, which reads all three.
 */
package com.example.dezhiwkc;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.net.PostManager;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.utils.NetWorkUtils;
import com.example.dezhiwkc.utils.P;
import com.example.dezhiwkc.utils.TispToastFactory;
import com.example.dezhiwkc.view.DeletableEditText;
import com.example.dezhiwkc.view.LoadingDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import unnamed.SearchResultHandler;
import unnamed.SearchEnterKeyListener;
import unnamed.SearchTextWatcher;
import unnamed.SearchItemClickListener;
import unnamed.SearchSuggestionClickListener;
import unnamed.SearchCallback;
import unnamed.SearchResultAdapter;

/**
 * 搜索界面类
 * <ul>
 * <strong>类描述</strong>
 * <p>
 * 类名称：SearchActivity
 * <p>
 * 类描述：搜索界面类
 * <p>
 */
public class SearchActivity extends Activity implements TextWatcher,
		View.OnClickListener {
	
	/**
	 * Held for the result list; outside helpers reach it through getDisplayOptions and
	 * getImageLoader.
	 */
	private DisplayImageOptions displayOptions;
	private ImageLoader imageLoader;
	private ListView resultListView;
	private SearchResultAdapter resultAdapter;
	private DeletableEditText searchEditText;
	private TextView clearHistoryButton;
	private SharedPreferences historyPrefs;
	private SharedPreferences.Editor historyEditor;
	private ArrayAdapter<String> historyAdapter;
	private List<String> historyList;
	/**
	 * Starts empty and is replaced as a whole by setSearchResults rather than filled in place.
	 */
	private List searchResults = new ArrayList();
	private LinearLayout historyLayout;
	private LinearLayout resultCountLayout;
	private TextView searchButton;
	private ImageView backButton;
	/**
	 * 搜到的课程数
	 */
	private TextView resultCountText;

	private RelativeLayout noResultLayout;
	private LoadingDialog loadingDialog;
	public static final String EXTRA_KEY_TYPE = "extra_key_type";
	public static final String KEY_SEARCH_HISTORY_KEYWORD = "key_search_history_keyword";
	/**
	 * Never reassigned here, so holders of getShownResults share this one list object.
	 */
	private List shownResults = new ArrayList();

	/**
	 * Public and built at field initialisation with this activity, so other code can post to it
	 * before onCreate finishes.
	 */
	public Handler handler = new SearchResultHandler(SearchActivity.this);

	public static final String EXTRA_KEY_KEYWORD = "extra_key_keyword";
	private String pageName = "search";

	/**
	 * 初始化数据，绑定布局文件
	 * <p>
	 * 方法名称：initView
	 * <p>
	 * 方法描述：初始化数据，绑定布局文件
	 * <p>
	 * void
	 * <p>
	 */
	private void initView() {
		noResultLayout = (RelativeLayout) findViewById(R.id.resultContainer);
		backButton = (ImageView) findViewById(R.id.back_button);
		backButton.setOnClickListener(this);
		resultListView = (ListView) findViewById(R.id.searchResultListView);
		searchEditText = (DeletableEditText) findViewById(R.id.searchEditText);
		// Two text watchers are registered: this activity's onTextChanged and the
		// SearchTextWatcher below. Both receive every edit.
		searchEditText.addTextChangedListener(this);
		clearHistoryButton = (TextView) findViewById(R.id.clearHistoryButton);
		clearHistoryButton.setOnClickListener(this);
		searchEditText.setOnKeyListener(new SearchEnterKeyListener(
				SearchActivity.this));
		searchEditText.addTextChangedListener(new SearchTextWatcher(
				SearchActivity.this));
		searchEditText.requestFocus();
		searchButton = (TextView) findViewById(R.id.searchButton);
		searchButton.setOnClickListener(this);
		// Depends on historyPrefs and historyList, which onCreate sets before calling initView.
		loadSearchHistory();
		resultCountLayout = (LinearLayout) findViewById(R.id.hintLayout);
		resultCountText = (TextView) findViewById(R.id.historyHint);
		resultListView
				.setOnItemClickListener(new SearchItemClickListener(
						SearchActivity.this));
		resultAdapter = new SearchResultAdapter(this, this);
		resultListView.setAdapter(resultAdapter);
	}

	/**
	 * 读取本地缓存的搜索历史记录
	 * <p>
	 * 方法名称：loadSearchHistory
	 * <p>
	 * 方法描述：读取本地缓存的搜索历史记录
	 * <p>
	 * void
	 * <p>
	 */
	private void loadSearchHistory() {
		historyLayout = (LinearLayout) findViewById(R.id.historyLayout);
		ListView historyListView = (ListView) findViewById(R.id.historyListView);
		// An empty default means no history has been saved yet.
		String keyWordHistory = historyPrefs.getString(
				KEY_SEARCH_HISTORY_KEYWORD, "");
		// With no saved string, historyList stays the empty list made in onCreate. Example: the
		// stored "b,a," splits into ["b", "a"], because split drops trailing empty strings.
		if (!TextUtils.isEmpty(keyWordHistory)) {
			List<String> list = new ArrayList<String>();
			String[] values = keyWordHistory.split(",");
			for (String value : values) {
				list.add(value);
			}
			// The list object is replaced before the adapter is built, so the adapter wraps the
			// same list that save and cleanHistory later change.
			historyList = list;
		}
		if (historyList.size() > 0) {
			historyLayout.setVisibility(View.VISIBLE);
		} else {
			historyLayout.setVisibility(View.GONE);
		}
		historyAdapter = new ArrayAdapter<String>(this,
				R.layout.view_searchkey_layout, historyList);
		historyListView.setAdapter(historyAdapter);
		historyListView
				.setOnItemClickListener(new SearchSuggestionClickListener(
						SearchActivity.this));
		historyAdapter.notifyDataSetChanged();
	}

	/**
	 * 开始搜索
	 */
	private void doSearch() {
		// A new dialog is made for each search and kept in the field, so getLoadingDialog returns
		// the latest one.
		loadingDialog = new LoadingDialog(this, "正在搜索");
		loadingDialog.show();
		// TreeMap iterates in key order, so addSigned sees the keys as commandid, phpsessid,
		// searchContent.
		TreeMap<String, String> treeMap = new TreeMap<String, String>();
		treeMap.put("commandid", Global.METHOD_SEARCH);
		treeMap.put("phpsessid", Global.PHPSESSID);
		treeMap.put("searchContent", searchEditText.getText().toString());
		PostManager postManager = new PostManager();
		// The signed request string, not the raw map, is what gets posted; the result comes back
		// through SearchCallback.
		String signedRequest = MyUtil.addSigned(treeMap);
		postManager.doInBackground(signedRequest, new SearchCallback(
				SearchActivity.this));

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	/**
	 * 清除搜索历史记录
	 */
	public void cleanHistory() {
		// clear() removes every key in the search_history file, not only the keyword key. commit()
		// writes synchronously.
		historyEditor.clear().commit();
		// This is the list the history adapter wraps, so the notify below empties the shown list.
		historyList.clear();
		historyAdapter.notifyDataSetChanged();
		historyLayout.setVisibility(View.GONE);
		TispToastFactory.getToast(this, "清除搜索历史记录成功").show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.clearHistoryButton:
			cleanHistory();
			break;
		case R.id.searchButton:
			// The event is counted before the checks, so offline or empty taps are counted too.
			MobclickAgent.onEvent(this, "search");
			if (!NetWorkUtils.netWorkIsConnected(SearchActivity.this)) {
				TispToastFactory.getToast(SearchActivity.this, "无网络！请检查网络连接").show();
			} else {
				// Only the length is tested, so text made only of spaces still goes through. The
				// keyword is saved before the request, so it stays in history whatever the reply.
				if (searchEditText.getText().length() > 0) {
					save();
					doSearch();

				} else {
					TispToastFactory.getToast(this, "请输入搜索内容").show();
				}
			}
			break;
		case R.id.back_button:
			finish();
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android needs window features requested before setContentView adds content.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.view_search_layout);
		ApplicationManage.getAplicationManageInstance().addActivity(this);
		// Private preferences file. The editor and empty list made here are shared by save,
		// cleanHistory and loadSearchHistory.
		historyPrefs = this.getSharedPreferences("search_history",
				Context.MODE_PRIVATE);
		historyEditor = historyPrefs.edit();
		historyList = new ArrayList<String>();
		imageLoader = ImageLoader.getInstance();
		displayOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888)
				.imageScaleType(ImageScaleType.EXACTLY).build();
		initView();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with onPageStart in onResume under the same pageName.
		MobclickAgent.onPageEnd(pageName);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onStop() {
		super.onStop();

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Emptying the box hides the no-result view; SearchTextWatcher sees to the history and count views.
		if (TextUtils.isEmpty(searchEditText.getText().toString())) {
			noResultLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 保存搜索历史记录
	 */
	public void save() {
		String keyword = searchEditText.getText().toString();
		String savedKeywords = historyPrefs.getString(KEY_SEARCH_HISTORY_KEYWORD,
				"");
		P.systemOut("输入历史--->" + savedKeywords);
		// The duplicate test looks for the whole keyword between commas, so "ab" is still saved if
		// "abc" is already stored. A keyword that contains a comma would split into two entries on
		// the next load.
		if (!TextUtils.isEmpty(keyword) && !("," + savedKeywords).contains("," + keyword + ",")) {
			historyEditor.putString(KEY_SEARCH_HISTORY_KEYWORD, keyword + ","
					+ savedKeywords);
			historyEditor.commit();
			// The newest keyword goes first in both the stored string and the list. Example:
			// stored "b,a," with keyword "c" becomes "c,b,a,", while keyword "a" is skipped
			// because ",b,a," contains ",a,".
			historyList.add(0, keyword);
		}
		// Runs even when nothing was added.
		historyAdapter.notifyDataSetChanged();
	}

	/**
	 * Each static accessor below reads or writes one private field for the helper classes. This
	 * one swaps the whole results list.
	 */
	public static void setSearchResults(SearchActivity searchActivity,
			List searchResults) {
		searchActivity.searchResults = searchResults;
	}

	/**
	 * Returns the live reference, so a caller's changes show up in the activity.
	 */
	public static List getSearchResults(SearchActivity searchActivity) {
		return searchActivity.searchResults;
	}

	public static List getShownResults(
			SearchActivity searchActivity) {
		return searchActivity.shownResults;
	}

	public static ListView getResultListView(SearchActivity searchActivity) {
		return searchActivity.resultListView;
	}

	public static LinearLayout getResultCountLayout(SearchActivity searchActivity) {
		return searchActivity.resultCountLayout;
	}

	public static RelativeLayout getNoResultLayout(
			SearchActivity searchActivity) {
		return searchActivity.noResultLayout;
	}

	public static SearchResultAdapter getResultAdapter(
			SearchActivity searchActivity) {
		return searchActivity.resultAdapter;
	}

	public static ImageLoader getImageLoader(SearchActivity searchActivity) {
		return searchActivity.imageLoader;
	}

	public static DisplayImageOptions getDisplayOptions(
			SearchActivity searchActivity) {
		return searchActivity.displayOptions;
	}

	public static DeletableEditText getSearchEditText(
			SearchActivity searchActivity) {
		return searchActivity.searchEditText;
	}

	/**
	 * Calls doSearch directly, skipping the network check, the empty-text check and the history
	 * save that the search button does first.
	 */
	public static void triggerSearch(SearchActivity searchActivity) {
		searchActivity.doSearch();
	}

	public static TextView getSearchButton(SearchActivity searchActivity) {
		return searchActivity.searchButton;
	}

	public static List<String> getHistoryList(SearchActivity searchActivity) {
		return searchActivity.historyList;
	}

	public static LinearLayout getHistoryLayout(SearchActivity searchActivity) {
		return searchActivity.historyLayout;
	}

	public static TextView getResultCountText(SearchActivity searchActivity) {
		return searchActivity.resultCountText;
	}

	/**
	 * Null until the first search, and afterwards the dialog made by the most recent doSearch.
	 */
	public static LoadingDialog getLoadingDialog(SearchActivity searchActivity) {
		return searchActivity.loadingDialog;
	}
}
