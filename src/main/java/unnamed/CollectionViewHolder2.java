package unnamed;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.dezhiwkc.collection_watch.SingleCollection_Adapter;

/**
 * Row view holder; the second constructor ignores its holder argument and only passes the adapter
 * on.
 */
public class CollectionViewHolder2 {
    public ImageView icon;
    public TextView nameText;
    public RadioButton checkBox;
    final SingleCollection_Adapter adapter;

    private CollectionViewHolder2(SingleCollection_Adapter adapter) {
        this.adapter = adapter;
    }

    public CollectionViewHolder2(SingleCollection_Adapter adapter, CollectionViewHolder2 holder) {
        this(adapter);
    }
}
