/*
 * Leaves edit mode on the watch-record screen, but only if editing is on. It empties the checked
 * list, unchecks every record, hides its checkbox and refreshes the adapter. It then turns editing
 * off, hides the bottom bar and action text, shows the action icon, and resets the delete label
 * and count. Outside edit mode a click does nothing.
 */
package unnamed;

import android.view.View;

import com.example.dezhiwkc.collection_watch.WatchRecord_Activity;
import com.example.dezhiwkc.entity.WatchRecordInfo;

public class WatchRecordCancelEditListener implements View.OnClickListener{
    final WatchRecord_Activity activity;

    public WatchRecordCancelEditListener(WatchRecord_Activity watchRecord_activity){
        this.activity = watchRecord_activity;
    }

    @Override
    public void onClick(View view) {
        if (WatchRecord_Activity.isEditing()) {
            WatchRecord_Activity.getCheckedList(activity).clear();

            // change all the item state to uncheck and hide the checkbox
            for (WatchRecordInfo info : WatchRecord_Activity.getDataList(activity)) {
                info.setChecked(false);
                info.setShow(false);
            }

            WatchRecord_Activity.getAdapter(activity).notifyDataSetChanged();
            // isEditing and setEditing are static, so this flag is shared by every
            // WatchRecord_Activity instance.
            WatchRecord_Activity.setEditing(false);

            WatchRecord_Activity.getBottomBar(activity).setVisibility(View.GONE);
            WatchRecord_Activity.getActionText(activity).setVisibility(View.GONE);
            WatchRecord_Activity.getActionIcon(activity).setVisibility(View.VISIBLE);
            WatchRecord_Activity.getDeleteButton(activity).setText("删除");
            WatchRecord_Activity.setSelectedCount(activity, 0);
        }
    }
}
