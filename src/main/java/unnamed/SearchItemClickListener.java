/*
 * Opens ClassInfoActivity for a tapped search result. The position indexes SearchActivity's shown
 * results, the same list SearchResultAdapter renders, so the tapped row and the item read here
 * match. The section id is passed under "courseid", together with "state" set to "1".
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.example.dezhiwkc.ClassInfoActivity;
import com.example.dezhiwkc.SearchActivity;
import com.example.dezhiwkc.entity.SearchInfo;
import com.example.dezhiwkc.utils.P;

public class SearchItemClickListener implements AdapterView.OnItemClickListener {
	final SearchActivity activity;
	public SearchItemClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The result's section id, not a separate course field, is what gets sent as the course
		// id.
		String courseid=((SearchInfo) SearchActivity.getShownResults(activity).get(position)).getSection_id();
		P.systemOut("^^^^^^^^^^----"+">"+courseid);
		Intent intent=new Intent(activity,ClassInfoActivity.class);
		Bundle bundle=new Bundle();
		bundle.putString("courseid", courseid);
		bundle.putString("state","1");
		intent.putExtras(bundle);
		activity.startActivity(intent);
		
	}
}
