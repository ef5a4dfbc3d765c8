/*
 * Mirrors a compound button's checked state onto the adapter's current item, then reports that
 * item to the adapter's show-item click listener.
 */
package unnamed;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.example.dezhiwkc.collection_watch.SingleCollection_Adapter;

public class AdapterCheckChangeListener implements OnCheckedChangeListener {

    final SingleCollection_Adapter adapter;

    public AdapterCheckChangeListener(SingleCollection_Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Either branch leaves the item's checked flag equal to isChecked, and the flag is set
        // before the listener call so the listener sees the new state.
        if (isChecked) {
            SingleCollection_Adapter.getCurrentItem(adapter).setChecked(true);
        } else {
            SingleCollection_Adapter.getCurrentItem(adapter).setChecked(false);
        }
        SingleCollection_Adapter.getOnShowItemClickListener(adapter).onShowItemClick(
                SingleCollection_Adapter.getCurrentItem(adapter));
    }

}
