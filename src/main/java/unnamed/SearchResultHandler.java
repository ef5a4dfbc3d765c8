/*
 * Applies search outcomes to SearchActivity's views by message code. Code 100 refills the shown
 * list from the latest search results and makes the list and the count visible. Code 400 shows the
 * no-result layout and hides the list and the count. Code 365 opens LoginActivity and finishes the
 * search screen, and any other code is ignored.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.dezhiwkc.SearchActivity;
import com.example.dezhiwkc.login.LoginActivity;

public class SearchResultHandler extends Handler {
	final SearchActivity activity;
	public SearchResultHandler(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 100:
				// The shown list is emptied and refilled in place rather than replaced, so the
				// adapter, which reads this same list, picks up the new rows on
				// notifyDataSetChanged.
				SearchActivity.getShownResults(activity).clear();
				for (int i = 0; i < SearchActivity.getSearchResults(activity).size(); i++) {
					SearchActivity.getShownResults(activity).add(SearchActivity.getSearchResults(activity).get(i));
				}
				SearchActivity.getResultListView(activity).setVisibility(View.VISIBLE);
				SearchActivity.getResultCountLayout(activity).setVisibility(View.VISIBLE);
				SearchActivity.getNoResultLayout(activity).setVisibility(View.GONE);
				SearchActivity.getResultAdapter(activity).notifyDataSetChanged();
				break;
			case 365:
				// session no longer valid: back to login
				Intent intent = new Intent(activity, LoginActivity.class);
				activity.startActivity(intent);
				activity.finish();
				break;
			case 400:
				SearchActivity.getNoResultLayout(activity).setVisibility(View.VISIBLE);
				SearchActivity.getResultListView(activity).setVisibility(View.GONE);
				SearchActivity.getResultCountLayout(activity).setVisibility(View.GONE);
				break;
			default:
				break;
		}
	}
}
