/*
 * Handles taps on a watch-record row. In edit mode, a tap toggles that record's checked flag,
 * moves the selected count by one, and updates the delete label, the delete background and the
 * select-all label. Outside edit mode, it opens ClassInfoActivity for the record's course id, with
 * state "1" and request code 101.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.example.dezhiwkc.ClassInfoActivity;
import com.example.dezhiwkc.R;
import com.example.dezhiwkc.collection_watch.WatchRecord_Activity;
import com.example.dezhiwkc.entity.WatchRecordInfo;

public class WatchRecordItemClickListener implements AdapterView.OnItemClickListener {
    final WatchRecord_Activity activity;

    public WatchRecordItemClickListener(WatchRecord_Activity watchRecord_activity){
        this.activity = watchRecord_activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (WatchRecord_Activity.isEditing()) {
            WatchRecordInfo info = WatchRecord_Activity.getDataList(activity).get(position);
            if (info.isChecked()) {
                info.setChecked(false);
                // The count moves by one from its current value rather than being recomputed from
                // the list.
                WatchRecord_Activity.setSelectedCount(activity, WatchRecord_Activity.getSelectedCount(activity) - 1);
            } else {
                info.setChecked(true);
                WatchRecord_Activity.setSelectedCount(activity, WatchRecord_Activity.getSelectedCount(activity) + 1);
            }

            // Two selected gives "删除(2)"; zero gives plain "删除" (delete).
            WatchRecord_Activity.getDeleteButton(activity).setText(WatchRecord_Activity.getSelectedCount(activity) == 0 ? "删除" :
                    "删除("+WatchRecord_Activity.getSelectedCount(activity)+")");

            //change the state
            if (WatchRecord_Activity.getSelectedCount(activity) == 0) {
                // With no selection, the button reads "全选" (select all) and the delete background
                // is inactive.
                WatchRecord_Activity.getSelectAllButton(activity).setText("全选");
                WatchRecord_Activity.getDeleteButton(activity).setBackgroundResource(R.drawable.down_delete_notclick);
            } else if (WatchRecord_Activity.getSelectedCount(activity) == WatchRecord_Activity.getDataList(activity).size()) {
                // With every row selected, the select-all button offers "取消全选" (deselect all).
                WatchRecord_Activity.getSelectAllButton(activity).setText("取消全选");
                WatchRecord_Activity.getDeleteButton(activity).setBackgroundResource(R.drawable.down_delete_bg1);
            } else if (WatchRecord_Activity.getSelectedCount(activity) != WatchRecord_Activity.getDataList(activity).size()) {
                // A partial selection keeps "全选" and uses the active delete background.
                WatchRecord_Activity.getSelectAllButton(activity).setText("全选");
                WatchRecord_Activity.getDeleteButton(activity).setBackgroundResource(R.drawable.down_delete_bg1);
            } else {
                WatchRecord_Activity.getDeleteButton(activity).setBackgroundResource(R.drawable.down_delete_bg1);
            }
            // Redraws the rows so their checkboxes show the toggled flag.
            WatchRecord_Activity.getAdapter(activity).notifyDataSetChanged();
        } else {
            // Outside edit mode, the tapped position maps directly to the record whose course id
            // is opened.
            String courseid = WatchRecord_Activity.getDataList(activity).get(position).getCourseid();
            Intent intent = new Intent(activity, ClassInfoActivity.class);
            Bundle extras = new Bundle();

            extras.putString("courseid", courseid);
            extras.putString("state", "1");

            intent.putExtras(extras);
            // Request code 101 lets the activity's result callback tell this launch apart from
            // others.
            activity.startActivityForResult(intent, 101);
        }
    }
}
