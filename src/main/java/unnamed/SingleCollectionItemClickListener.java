/*
 * Handles taps on rows of the single-course collection list. While editing, a tap toggles the
 * course's checked flag and updates the fragment's selected count, the delete button's label and
 * background, and the select-all label. Otherwise the tap opens ClassInfoActivity for the course's
 * section id with state "1". The count is only ever moved by one here, so it depends on matching
 * the checked flags when editing starts.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.example.dezhiwkc.ClassInfoActivity;
import com.example.dezhiwkc.R;
import com.example.dezhiwkc.collection_watch.SingleCollection_Fragment;
import com.example.dezhiwkc.entity.CollectionCourse;
import com.example.dezhiwkc.utils.P;

public class SingleCollectionItemClickListener implements OnItemClickListener {

    final SingleCollection_Fragment fragment;

    public SingleCollectionItemClickListener(SingleCollection_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if (SingleCollection_Fragment.isEditing()) {
            // 进入可删除模式
            CollectionCourse course = SingleCollection_Fragment.getDataList(fragment).get(position);
            // Only the flag and the count change here; this method does not touch the checked list
            // that the delete and select-all listeners read.
            if (course.isChecked()) {
                course.setChecked(false);
                SingleCollection_Fragment.setSelectedCount(fragment, SingleCollection_Fragment.getSelectedCount(fragment) - 1);
            } else {
                course.setChecked(true);
                SingleCollection_Fragment.setSelectedCount(fragment, SingleCollection_Fragment.getSelectedCount(fragment) + 1);
            }

            // 选中条目数量统计
            SingleCollection_Fragment.getDeleteButton(fragment).setText(
                    SingleCollection_Fragment.getSelectedCount(fragment) == 0 ? "删除" : "删除(" + SingleCollection_Fragment.getSelectedCount(fragment)
                            + ")");
            // With 4 courses, a count of 0 grays the delete button and sets the select form of the
            // select-all label. A count of 4 sets the cancel form and turns the button red. Counts
            // 1 to 3 keep the select form with a red button, and the delete label reads "删除(n)"
            // for any non-zero n.
            if (SingleCollection_Fragment.getSelectedCount(fragment) == 0) {
                SingleCollection_Fragment.getSelectAllButton(fragment).setText("全选");
                SingleCollection_Fragment.getDeleteButton(fragment).setBackgroundResource(
                        R.drawable.login_gray_selector);
            } else if (SingleCollection_Fragment.getSelectedCount(fragment) == SingleCollection_Fragment.getDataList(fragment)
                    .size()) {
                SingleCollection_Fragment.getSelectAllButton(fragment).setText("取消全选");
                SingleCollection_Fragment.getDeleteButton(fragment).setBackgroundResource(
                        R.drawable.admin_red_selector);
            } else {
                if (SingleCollection_Fragment.getSelectedCount(fragment) == SingleCollection_Fragment.getDataList(
                        fragment).size()) {
                    SingleCollection_Fragment.getDeleteButton(fragment).setBackgroundResource(
                            R.drawable.admin_red_selector);
                } else {
                    SingleCollection_Fragment.getSelectAllButton(fragment).setText("全选");
                    SingleCollection_Fragment.getDeleteButton(fragment).setBackgroundResource(
                            R.drawable.admin_red_selector);
                }
            }
            // Redraws the rows so the changed checked flag shows.
            SingleCollection_Fragment.getAdapter(fragment).notifyDataSetChanged();

        } else {
            // 此处进入课程信息界面
            String courseId = SingleCollection_Fragment.getDataList(fragment).get(position).getSection_id();

            P.systemOut("^^^^^^^^^^---->" + courseId);

            Intent intent = new Intent(fragment.getActivity(), ClassInfoActivity.class);
            Bundle bundle = new Bundle();
            // Packs tapped on the all-collections list send state "2" or "3", but single courses
            // always send state "1", with the section id as courseid.
            bundle.putString("courseid", courseId);
            bundle.putString("state", "1");
            intent.putExtras(bundle);
            fragment.startActivity(intent);
        }
    }

}
