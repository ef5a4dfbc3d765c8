/*
 * Robolectric tests of SearchActivity against a local BackendServer with one logged-in user. They
 * cover search by button and by Enter, refusal of an empty keyword, and the search history. The
 * history must outlive one activity instance and be cleared by its button. searches() counts the
 * requests whose commandid is search, so tests can tell whether, and how often, the activity
 * reached the server.
 */
package com.example.dezhiwkc;

import static com.example.dezhiwkc.Waiter.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.dezhiwkc.entity.Global;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
	private BackendServer server;
	private SearchActivity activity;

	@Before
	public void setUp() throws Exception {
		server = BackendServer.start();
		Global.PHPSESSID = server.login(server.addUser("13800000001", "123456"));
		activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
	}

	@After
	public void tearDown() {
		Global.PHPSESSID = "";
		server.stop();
	}

	/**
	 * The generic return type saves a cast at each caller. A wrong id type surfaces as
	 * ClassCastException where the result is used.
	 */
	private <T extends View> T view(int id) {
		return activity.findViewById(id);
	}

	private void searchWithButton(String keyword) {
		((TextView) view(R.id.searchEditText)).setText(keyword);
		view(R.id.searchButton).performClick();
	}

	private int searches() {
		int n = 0;
		for (Map<String, String> request : server.requests()) {
			n += "search".equals(request.get("commandid")) ? 1 : 0;
		}
		return n;
	}

	@Test
	public void resultsShowCountAndPicturesAndTheTappedOneOpens() {
		searchWithButton("有理数");
		ListView list = view(R.id.searchResultListView);
		waitFor(() -> list.getVisibility() == View.VISIBLE);
		// The server has two matches for this keyword, and historyHint shows that count as text.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals(View.VISIBLE, view(R.id.hintLayout).getVisibility());
		assertEquals("2", ((TextView) view(R.id.historyHint)).getText().toString());

		// getView builds a fresh row for position 1, the second result. The picture check waits on
		// that row, because its image loads asynchronously.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("有理数的乘法", ((TextView) row.findViewById(R.id.list_search_text)).getText().toString());
		ImageView picture = row.findViewById(R.id.list_search_image);
		waitFor(() -> picture.getDrawable() != null);

		// The tapped row opens ClassInfoActivity with course id 5002 and state 1, the same extras
		// that ClassInfoActivityTest's open() sends.
		list.performItemClick(row, 1, list.getAdapter().getItemId(1));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(ClassInfoActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("5002", intent.getStringExtra("courseid"));
		assertEquals("1", intent.getStringExtra("state"));
	}

	@Test
	public void enterKeySearchWithNoMatchShowsTheEmptyView() {
		TextView edit = view(R.id.searchEditText);
		edit.setText("物理");
		// the box has the focus (initView asks for it); Robolectric tracks the activity's focus apart
		shadowOf(activity).setCurrentFocus(edit);
		edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		// No match shows resultContainer but hides both the list and the hint.
		waitFor(() -> view(R.id.resultContainer).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, view(R.id.searchResultListView).getVisibility());
		assertEquals(View.GONE, view(R.id.hintLayout).getVisibility());
		// The keyword reaches the server in the searchContent field.
		assertEquals("物理", server.requests().get(server.requests().size() - 1).get("searchContent"));
	}

	@Test
	public void emptyKeywordIsRefused() {
		// An empty keyword is stopped before anything is sent: there is a toast, no search
		// request, and no loading dialog is created.
		searchWithButton("");
		assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
		assertEquals(0, searches());
		assertNull(SearchActivity.getLoadingDialog(activity));
	}

	@Test
	public void historyIsKeptTappedAndCleared() {
		searchWithButton("古诗");
		waitFor(() -> searches() == 1 && view(R.id.searchResultListView).getVisibility() == View.VISIBLE);
		// Building a new instance after finish shows that the history is stored outside the
		// activity.
		activity.finish();

		activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
		ListView history = view(R.id.historyListView);
		assertEquals(View.VISIBLE, view(R.id.historyLayout).getVisibility());
		assertEquals(1, history.getAdapter().getCount());
		history.performItemClick(history.getAdapter().getView(0, null, history), 0, 0);
		assertEquals("古诗", ((TextView) view(R.id.searchEditText)).getText().toString());
		assertEquals(View.GONE, view(R.id.historyLayout).getVisibility());
		view(R.id.searchButton).performClick();
		waitFor(() -> searches() == 2 && view(R.id.searchResultListView).getVisibility() == View.VISIBLE);

		// Clearing empties the live adapter, and a new instance finds no stored history, so the
		// history section stays gone.
		view(R.id.clearHistoryButton).performClick();
		assertEquals("清除搜索历史记录成功", ShadowToast.getTextOfLatestToast());
		assertEquals(0, history.getAdapter().getCount());
		activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
		assertEquals(View.GONE, view(R.id.historyLayout).getVisibility());
	}
}
