/*
 * Copies a checkbox's checked state into its DownloadInfo, then reports that item to the adapter's
 * item-click listener.
 */
package unnamed;

import android.widget.CompoundButton;

import com.example.dezhiwkc.download.Complete_Adapter;
import com.example.dezhiwkc.entity.DownloadInfo;

public class CompleteAdapterCheckListener implements CompoundButton.OnCheckedChangeListener {

    final Complete_Adapter adapter;
    private final DownloadInfo info;

    public CompleteAdapterCheckListener(Complete_Adapter completeAdapter, DownloadInfo info) {
        this.adapter = completeAdapter;
        this.info = info;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {
        if (isChecked) {
            info.setChecked(true);
        } else {
            info.setChecked(false);
        }

        // Runs after setChecked, so the listener reads the new checked flag for this item.
        Complete_Adapter.getItemClickListener(adapter).onShowItemClickListener(info);
    }
}
