/*
 * Deletes the checked watch records. It removes them from the activity's data list, deletes each
 * one's video id through the activity's dao, clears the checked list and refreshes the adapter. It
 * then shows a toast and sends message 100 to the activity's handler. With nothing checked, it
 * only shows a toast.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.example.dezhiwkc.collection_watch.WatchRecord_Activity;
import com.example.dezhiwkc.utils.TispToastFactory;

public class WatchRecordDeleteListener implements OnClickListener {

    final WatchRecord_Activity activity;

    public WatchRecordDeleteListener(WatchRecord_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (WatchRecord_Activity.getCheckedList(activity) != null && WatchRecord_Activity.getCheckedList(activity).size() > 0) {

            WatchRecord_Activity.getDataList(activity).removeAll(WatchRecord_Activity.getCheckedList(activity));
            // The dao deletes read their records from the checked list, which must still hold them
            // at this point, so the list is cleared only after the loop.
            for (int i = 0; i < WatchRecord_Activity.getCheckedList(activity).size(); i++) {
                WatchRecord_Activity.getDao(activity).deletewatch(WatchRecord_Activity.getCheckedList(activity)
                        .get(i).getVideoid());
            }

            WatchRecord_Activity.getCheckedList(activity).clear();
            WatchRecord_Activity.getAdapter(activity).notifyDataSetChanged();
            TispToastFactory.getToast(activity, "删除成功").show();
            activity.handler.sendEmptyMessage(100);

        } else {
            TispToastFactory.getToast(activity, "请选择条目").show();
        }
    }
}
