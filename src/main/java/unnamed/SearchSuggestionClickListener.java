/*
 * Tapping a history entry copies that entry's text into the search box and hides the history
 * layout; it does not start a search.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.example.dezhiwkc.SearchActivity;

public class SearchSuggestionClickListener implements AdapterView.OnItemClickListener {
	final SearchActivity activity;
	public SearchSuggestionClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		SearchActivity.getSearchEditText(activity).setText(
				SearchActivity.getHistoryList(activity).get(position));
		SearchActivity.getHistoryLayout(activity).setVisibility(View.GONE);
	}
}
