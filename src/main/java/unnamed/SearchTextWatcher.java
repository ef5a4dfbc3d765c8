/*
 * Adjusts SearchActivity's views as the search box changes, and only onTextChanged does anything.
 * When the box becomes empty, it hides the results list and shows the history layout only if there
 * is saved history. When the box holds text, it hides the history. Both cases set the button to
 * the same label and hide the result count, so an earlier search's count disappears as soon as the
 * query is edited.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.example.dezhiwkc.SearchActivity;

public class SearchTextWatcher implements TextWatcher {
	final SearchActivity activity;
	public SearchTextWatcher(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if(s.length()==0){
			SearchActivity.getSearchButton(activity).setText("搜索");
			// The results list is hidden only when the box is empty; while the user types, the old
			// results stay visible until a new search replaces them.
			SearchActivity.getResultListView(activity).setVisibility(View.GONE);
			if((SearchActivity.getHistoryList(activity).size()>0)){
				SearchActivity.getHistoryLayout(activity).setVisibility(View.VISIBLE);
			}else{
				SearchActivity.getHistoryLayout(activity).setVisibility(View.GONE);
			}
			SearchActivity.getResultCountLayout(activity).setVisibility(View.GONE);
		}else{
			SearchActivity.getHistoryLayout(activity).setVisibility(View.GONE);
			SearchActivity.getSearchButton(activity).setText("搜索");
			SearchActivity.getResultCountLayout(activity).setVisibility(View.GONE);
		}
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void afterTextChanged(Editable s) {
		
	}
}
