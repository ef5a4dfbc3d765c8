/*
 * Groups the icon, name text and radio button views of one row with the adapter that created the
 * holder.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.dezhiwkc.collection_watch.SingleCollection_Adapter;

/**
 * Holds the row views for one single-course collection item.
 */
public class SingleCollectionViewHolder {
    public ImageView icon;
    public TextView nameText;
    public RadioButton checkBox;
    final SingleCollection_Adapter adapter;

    public SingleCollectionViewHolder(SingleCollection_Adapter adapter) {
        this.adapter = adapter;
    }
}
