/*
 * Holds one search row's text and image views so SearchResultAdapter can reuse them without
 * looking them up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	public TextView textView;
	public ImageView imageView;
	final SearchResultAdapter adapter;
	ViewHolder(SearchResultAdapter adapter) {
		this.adapter = adapter;
	}
}
