/*
 * Enters edit mode on the watch-record screen. It reveals the bottom bar, sets the static editing
 * flag, empties the checked list and marks every record to show its checkbox. It then refreshes
 * the adapter and swaps the action icon for the action text.
 */
package unnamed;

import android.view.View;

import com.example.dezhiwkc.collection_watch.WatchRecord_Activity;
import com.example.dezhiwkc.entity.WatchRecordInfo;

public class WatchRecordEditClickListener implements View.OnClickListener{

    final WatchRecord_Activity activity;

    public WatchRecordEditClickListener(WatchRecord_Activity watchRecord_activity){
        this.activity = watchRecord_activity;
    }

    @Override
    public void onClick(View view) {
        WatchRecord_Activity.revealBottomBar(activity);
        WatchRecord_Activity.setEditing(true);
        WatchRecord_Activity.getCheckedList(activity).clear();

        // make the checkbox shown
        for (WatchRecordInfo info : WatchRecord_Activity.getDataList(activity)) {

            // Reads isEditing, which is set to true just above, so every record is shown; the flag
            // must be set before this loop.
            info.setShow(WatchRecord_Activity.isEditing());
        }
        WatchRecord_Activity.getAdapter(activity).notifyDataSetChanged();

        WatchRecord_Activity.getActionIcon(activity).setVisibility(View.GONE);
        WatchRecord_Activity.getActionText(activity).setVisibility(View.VISIBLE);
    }
}
