/*
 * Copies a checkbox's checked state into its WatchRecordInfo. The record is then passed to the
 * adapter's show-item listener after the flag is set, so the listener reads the new value.
 */
package unnamed;

import android.widget.CompoundButton;

import com.example.dezhiwkc.collection_watch.WatchRecord_Adapter;
import com.example.dezhiwkc.entity.WatchRecordInfo;

public class WatchRecordCheckListener implements CompoundButton.OnCheckedChangeListener {

    private final WatchRecordInfo info;
    final WatchRecord_Adapter adapter;
    public WatchRecordCheckListener(WatchRecord_Adapter watchRecord_adapter, WatchRecordInfo info) {
        this.adapter = watchRecord_adapter;
        this.info = info;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                info.setChecked(true);
            } else {
                info.setChecked(false);
            }
            WatchRecord_Adapter.getOnShowItemClickListener(adapter).onShowItemClick(info);
    }
}
