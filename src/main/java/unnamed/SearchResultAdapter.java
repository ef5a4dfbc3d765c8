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
		return SearchActivity.getPendingResults(activity).size();
	}

	@Override
	public Object getItem(int position) {
		return SearchActivity.getPendingResults(activity).get(position);
	}

	@Override
	public long getItemId(int position) {
		return ((SearchInfo) SearchActivity.getPendingResults(activity).get(position)).hashCode();
	}

	@Override
	public View getView(final int position, final View convertView,
			final ViewGroup parent) {
		ViewHolder h = new ViewHolder(this);
		View view;
		if (convertView == null) {
			view = inflater.inflate(R.layout.list_search, null);
			h.textView = (TextView) view.findViewById(R.id.list_search_text);
			h.imageView = (ImageView) view.findViewById(R.id.list_search_image);
			view.setTag(h);
		} else {
			view = convertView;
			h = (ViewHolder) view.getTag();
		}
		final SearchInfo info = (SearchInfo) SearchActivity.getPendingResults(activity).get(position);
		SearchActivity.getImageLoader(activity).displayImage(
				"http://www.lessons.example"+info.getSection_imgurl(), h.imageView, SearchActivity.getDisplayOptions(activity));

		// underline and colour the part of the name that matches the keyword
		String section_name = info.getSection_name();
		String keyword=SearchActivity.getSearchEditText(activity).getText().toString();
		if(section_name!=null&&section_name.contains(keyword)){
			int position1 = section_name.indexOf(keyword);
			int length2 = keyword.length();

			String string = section_name.substring(0, position1);
			String string1 = section_name.substring(position1,
					position1 + length2);
			String section_name2 = section_name.substring(position1 + length2,
					section_name.length());
			Spanned fromHtml = Html.fromHtml(string + "<u>"
					+ "<font color=#15ADBF>" + string1 + "</font>" + "</u>"
					+ section_name2);
			h.textView.setText(fromHtml);
		}else{
			h.textView.setText(info.getSection_intro());
		}
		return view;
	}
}
