/*
 * List adapter that renders SearchActivity's shown results. It reads that list anew on every call,
 * so the count, items and rows follow whatever the handler last copied into it. Each row loads the
 * section image through the activity's image loader. The row text is the section name, underlined
 * and coloured where it contains the current search-box text, or the section intro when it does
 * not. Row views are reused through a ViewHolder kept in each view's tag.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.dezhiwkc.R;
import com.example.dezhiwkc.SearchActivity;
import com.example.dezhiwkc.entity.SearchInfo;

public class SearchResultAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	final SearchActivity activity;
	public SearchResultAdapter(SearchActivity activity, Context context) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return SearchActivity.getShownResults(activity).size();
	}

	@Override
	public Object getItem(int position) {
		return SearchActivity.getShownResults(activity).get(position);
	}

	@Override
	public long getItemId(int position) {
		return SearchActivity.getShownResults(activity).get(position).hashCode();
	}

	@Override
	public View getView(final int position, final View convertView,
			final ViewGroup parent) {
		// A fresh ViewHolder is created on every call, but when a view is reused it is replaced by
		// the one stored in that view's tag.
		ViewHolder h = new ViewHolder(this);
		View view;
		if (convertView == null) {
			view = inflater.inflate(R.layout.list_search, null);
			h.textView = (TextView) view.findViewById(R.id.list_search_text);
			h.imageView = (ImageView) view.findViewById(R.id.list_search_image);
			// Storing the holder in the tag lets a recycled convertView skip the findViewById
			// lookups.
			view.setTag(h);
		} else {
			view = convertView;
			h = (ViewHolder) view.getTag();
		}
		final SearchInfo info = (SearchInfo) SearchActivity.getShownResults(activity).get(position);
		// The image URL is the fixed host prefix followed by the item's relative image path.
		SearchActivity.getImageLoader(activity).displayImage(
				"http://www.lessons.example"+info.getSection_imgurl(), h.imageView, SearchActivity.getDisplayOptions(activity));

		// underline and colour the part of the name that matches the keyword
		String section_name = info.getSection_name();
		String keyword=SearchActivity.getSearchEditText(activity).getText().toString();
		// Only the first occurrence is highlighted. For example, the name "Algebra basics" with
		// keyword "bra" gives indexOf 4, so before is "Alge", match is "bra" and after is "
		// basics". An empty keyword is contained in any name, which produces an empty highlighted
		// span.
		if(section_name!=null&&section_name.contains(keyword)){
			int matchStart = section_name.indexOf(keyword);
			int keywordLength = keyword.length();

			String before = section_name.substring(0, matchStart);
			String match = section_name.substring(matchStart,
					matchStart + keywordLength);
			String after = section_name.substring(matchStart + keywordLength,
					section_name.length());
			Spanned fromHtml = Html.fromHtml(before + "<u>"
					+ "<font color=#15ADBF>" + match + "</font>" + "</u>"
					+ after);
			h.textView.setText(fromHtml);
		}else{
			h.textView.setText(info.getSection_intro());
		}
		return view;
	}
}
