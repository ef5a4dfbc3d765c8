/*
 * Handles taps on rows of the all-collections list. In delete mode a tap toggles the tapped pack's
 * checked flag and keeps the fragment's selected count, delete button and select-all button in
 * step with it. Otherwise the tap opens ClassInfoActivity for that pack. The count is stored on
 * the fragment and changed here only by plus or minus one, so it relies on starting in step with
 * the packs' checked flags.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.example.dezhiwkc.ClassInfoActivity;
import com.example.dezhiwkc.R;
import com.example.dezhiwkc.collection_watch.AllCollection_Fragment;
import com.example.dezhiwkc.entity.CollectionPack;
import com.example.dezhiwkc.utils.P;

public class CollectionItemClickListener implements OnItemClickListener {

    final AllCollection_Fragment fragment;

    public CollectionItemClickListener(AllCollection_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if (AllCollection_Fragment.isDeleteMode()) {
            // 进入可删除模式
            CollectionPack cp = AllCollection_Fragment.getPacks(fragment).get(position);
            // A toggle moves the count by one in either direction. For example, with 3 packs of
            // which 2 are checked, tapping the unchecked pack makes the count 3; that equals the
            // list size, so the select-all label switches to its cancel form and the delete button
            // turns red.
            if (cp.isChecked()) {
                cp.setChecked(false);
                AllCollection_Fragment.setSelectedCount(fragment, AllCollection_Fragment.getSelectedCount(fragment) - 1);
            } else {
                cp.setChecked(true);
                AllCollection_Fragment.setSelectedCount(fragment, AllCollection_Fragment.getSelectedCount(fragment) + 1);
            }

            // 选中条目数量统计
            AllCollection_Fragment.getDeleteButton(fragment).setText(
                    AllCollection_Fragment.getSelectedCount(fragment) == 0 ? "删除" : "删除(" + AllCollection_Fragment.getSelectedCount(fragment)
                            + ")");
            // The label set above shows the count in parentheses whenever it is non-zero. A count
            // of zero restores the select form of the select-all label and grays the delete
            // button.
            if (AllCollection_Fragment.getSelectedCount(fragment) == 0) {
                AllCollection_Fragment.getSelectAllButton(fragment).setText("全选");
                AllCollection_Fragment.getDeleteButton(fragment).setBackgroundResource(
                        R.drawable.login_gray_selector);
            } else if (AllCollection_Fragment.getSelectedCount(fragment) == AllCollection_Fragment.getPacks(fragment)
                    .size()) {
                AllCollection_Fragment.getSelectAllButton(fragment).setText("取消全选");
                AllCollection_Fragment.getDeleteButton(fragment).setBackgroundResource(
                        R.drawable.admin_red_selector);
            } else {
                if (AllCollection_Fragment.getSelectedCount(fragment) == AllCollection_Fragment.getPacks(
                        fragment).size()) {
                    AllCollection_Fragment.getDeleteButton(fragment).setBackgroundResource(
                            R.drawable.admin_red_selector);
                } else {
                    // In the partly selected case, the select-all label returns to its select form
                    // while the delete button stays red.
                    AllCollection_Fragment.getSelectAllButton(fragment).setText("全选");
                    AllCollection_Fragment.getDeleteButton(fragment).setBackgroundResource(
                            R.drawable.admin_red_selector);
                }
            }
            // notifyDataSetChanged makes the adapter redraw its rows so the toggled checked flag
            // becomes visible.
            AllCollection_Fragment.getAdapter(fragment).notifyDataSetChanged();

        } else {
            // 此处进入课程信息界面
            String courseId = AllCollection_Fragment.getPacks(fragment).get(position).getPack_id();
            P.systemOut("^^^^^^^^^^---->" + courseId);

            Intent intent = new Intent(fragment.getActivity(), ClassInfoActivity.class);
            Bundle bundle = new Bundle();
            // Packs whose grade is "1036" or whose type is "6" open with state "3", and all others
            // open with state "2"; both branches send the pack id as courseid.
            if (AllCollection_Fragment.getPacks(fragment).get(position).getPack_grade().equals("1036") || AllCollection_Fragment.getPacks(fragment).get(position).getPack_type().equals("6")) {
                bundle.putString("courseid", AllCollection_Fragment.getPacks(fragment).get(position).getPack_id());
                bundle.putString("state", "3");
            } else {
                bundle.putString("courseid", courseId);
                bundle.putString("state", "2");
            }
            intent.putExtras(bundle);
            fragment.startActivity(intent);
        }
    }
}
