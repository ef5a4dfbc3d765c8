/*
 * Toggles select-all for watch records, choosing the action by the select-all button's current
 * label. The select label checks every record, adds each one once to the activity's checked list,
 * sets the count to that list's size and turns the delete button red. The cancel label unchecks
 * every record, removes each one from the checked list, zeroes the count and grays the button. Any
 * other label leaves everything unchanged.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.example.dezhiwkc.R;
import com.example.dezhiwkc.collection_watch.WatchRecord_Activity;
import com.example.dezhiwkc.entity.WatchRecordInfo;

public class WatchRecordSelectAllListener implements OnClickListener {

    final WatchRecord_Activity activity;

    public WatchRecordSelectAllListener(WatchRecord_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if ("全选".equals(WatchRecord_Activity.getSelectAllButton(activity).getText()
                .toString())) {

            for (WatchRecordInfo recordinfo : WatchRecord_Activity.getDataList(activity)) {
                if (!recordinfo.isChecked()) {
                    recordinfo.setChecked(true);
                    // The contains test stops a record from being added a second time if it is
                    // already in the checked list while unchecked.
                    if (!WatchRecord_Activity.getCheckedList(activity).contains(recordinfo)) {
                        WatchRecord_Activity.getCheckedList(activity).add(recordinfo);
                    }
                }
            }

            // With 3 records and none checked, the loop adds all 3, so the count becomes 3 and the
            // delete label reads "删除(3)".
            WatchRecord_Activity.setSelectedCount(activity, WatchRecord_Activity.getCheckedList(activity).size());
            WatchRecord_Activity.getDeleteButton(activity).setText("删除(" + WatchRecord_Activity.getSelectedCount(activity) + ")");
            WatchRecord_Activity.getDeleteButton(activity).setBackgroundResource(
                    R.drawable.admin_red_selector);
            WatchRecord_Activity.getAdapter(activity).notifyDataSetChanged();
            WatchRecord_Activity.getSelectAllButton(activity).setText("取消全选");

        } else if ("取消全选".equals(WatchRecord_Activity.getSelectAllButton(activity).getText()
                .toString())) {
            for (WatchRecordInfo recordinfo : WatchRecord_Activity.getDataList(activity)) {
                recordinfo.setChecked(false);
                if (WatchRecord_Activity.getCheckedList(activity).contains(recordinfo)) {
                    WatchRecord_Activity.getCheckedList(activity).remove(recordinfo);
                }
            }
            WatchRecord_Activity.getDeleteButton(activity).setText("删除");
            WatchRecord_Activity.getDeleteButton(activity).setBackgroundResource(
                    R.drawable.login_gray_selector);
            WatchRecord_Activity.getAdapter(activity).notifyDataSetChanged();
            WatchRecord_Activity.setSelectedCount(activity, 0);
            // Resetting the label makes the next click take the select branch again.
            WatchRecord_Activity.getSelectAllButton(activity).setText("全选");

        }
    }
}
