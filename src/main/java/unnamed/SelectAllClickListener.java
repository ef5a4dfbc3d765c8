/*
 * Toggles select-all for the collection list according to the button's current label. The
 * select-all label checks every pack and adds it to the selected list. The cancel label unchecks
 * every pack and removes it from that list. Any other label does nothing. Both branches update the
 * delete button, refresh the adapter and flip the label.
 */
package unnamed;

import android.view.View;

import com.example.dezhiwkc.R;
import com.example.dezhiwkc.collection_watch.AllCollection_Fragment;
import com.example.dezhiwkc.entity.CollectionPack;

public class SelectAllClickListener implements View.OnClickListener {

	final AllCollection_Fragment fragment;

	public SelectAllClickListener(AllCollection_Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {

		if ("全选".equals(AllCollection_Fragment.getSelectAllButton(fragment).getText().toString())) {

			for (CollectionPack pack : AllCollection_Fragment.getPacks(fragment)) {
				// Packs that are already checked are skipped and not added here, and the contains
				// check keeps the selected list free of duplicates.
				if (!pack.isChecked()) {
					pack.setChecked(true);
					if (!AllCollection_Fragment.getSelectedPacks(fragment).contains(pack)) {
						AllCollection_Fragment.getSelectedPacks(fragment).add(pack);
					}
				}
			}

			// The count is the selected list's size after the loop, so selecting five packs gives
			// a delete label ending in (5).
			AllCollection_Fragment.setSelectedCount(fragment, AllCollection_Fragment.getSelectedPacks(fragment)
					.size());

			AllCollection_Fragment.getDeleteButton(fragment).setText(
					"删除(" + AllCollection_Fragment.getSelectedCount(fragment) + ")");
			AllCollection_Fragment.getDeleteButton(fragment).setBackgroundResource(R.drawable.down_delete_bg1);
			AllCollection_Fragment.getAdapter(fragment).notifyDataSetChanged();

			AllCollection_Fragment.getSelectAllButton(fragment).setText("取消全选");
		} else if ("取消全选".equals(AllCollection_Fragment.getSelectAllButton(fragment).getText().toString())) {

			for (CollectionPack pack : AllCollection_Fragment.getPacks(fragment)) {
				pack.setChecked(false);
				if (AllCollection_Fragment.getSelectedPacks(fragment).contains(pack)) {
					AllCollection_Fragment.getSelectedPacks(fragment).remove(pack);
				}
			}

			AllCollection_Fragment.getDeleteButton(fragment).setText("删除");
			AllCollection_Fragment.getDeleteButton(fragment).setBackgroundResource(R.drawable.down_delete_notclick);
			AllCollection_Fragment.getAdapter(fragment).notifyDataSetChanged();
			AllCollection_Fragment.setSelectedCount(fragment, 0);

			AllCollection_Fragment.getSelectAllButton(fragment).setText("全选");
		}
	}
}
