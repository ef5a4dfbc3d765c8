/*
 * Copies a row's check state into the pack the adapter currently returns, then reports that pack
 * to the adapter's selection listener.
 */
package unnamed;

import android.widget.CompoundButton;

import com.example.dezhiwkc.collection_watch.AllCollection_Adapter;

public class ItemCheckedListener implements CompoundButton.OnCheckedChangeListener {

	final AllCollection_Adapter adapter;

	public ItemCheckedListener(AllCollection_Adapter adapter) {
		this.adapter=adapter;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		if (isChecked) {
			AllCollection_Adapter.getBoundPack(adapter).setChecked(true);
		} else {
			AllCollection_Adapter.getBoundPack(adapter).setChecked(false);

		}
		// The listener is called for both check and uncheck, after the pack's flag has been set.
		AllCollection_Adapter.getSelectionListener(adapter).onShowItemClick(AllCollection_Adapter.getBoundPack(adapter));
	}
}
