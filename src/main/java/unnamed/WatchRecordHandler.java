/*
 * Handles messages for WatchRecord_Activity. Only code 100 is acted on: it resets the delete and
 * select-all controls and chooses between the list and empty layouts. Other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.dezhiwkc.R;
import com.example.dezhiwkc.collection_watch.WatchRecord_Activity;

public class WatchRecordHandler extends Handler {

    final WatchRecord_Activity activity;

    public WatchRecordHandler(WatchRecord_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {

            // The delete and select-all labels, the checked count and the gray background are reset
            // together, since the selected list was already cleared.
            case 100:
                //删除观看记录后重置界面
                WatchRecord_Activity.getDeleteButton(activity).setText("删除");
                WatchRecord_Activity.getSelectAllButton(activity).setText("全选");
                // Zeroing the count keeps it matching the labels just set, so the next row tap
                // starts counting from zero.
                WatchRecord_Activity.setSelectedCount(activity, 0);
                WatchRecord_Activity.getDeleteButton(activity).setBackgroundResource(
                        R.drawable.login_gray_selector);
                // Exactly one of the two layouts ends up visible: a non-empty data list shows the
                // list, and deleting the last record shows the empty layout.
                if (WatchRecord_Activity.getDataList(activity).size() != 0) {
                    WatchRecord_Activity.getListLayout(activity).setVisibility(View.VISIBLE);
                    WatchRecord_Activity.getEmptyLayout(activity).setVisibility(View.GONE);
                } else {
                    WatchRecord_Activity.getEmptyLayout(activity).setVisibility(View.VISIBLE);
                    WatchRecord_Activity.getListLayout(activity).setVisibility(View.GONE);
                }

                break;

            default:
                break;
        }
    }
}
