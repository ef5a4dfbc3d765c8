package unnamed;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.dezhiwkc.collection_watch.SingleCollection_Adapter;

/**
 * Row view holder; the second constructor ignores its holder argument and only passes the adapter
 * on.
 */
public class SingleCollectionViewHolder {
    public ImageView icon;
    public TextView nameText;
    public RadioButton checkBox;
    final SingleCollection_Adapter adapter;

    private SingleCollectionViewHolder(SingleCollection_Adapter adapter) {
        this.adapter = adapter;
    }

    public SingleCollectionViewHolder(SingleCollection_Adapter adapter, SingleCollectionViewHolder holder) {
        this(adapter);
    }
}
