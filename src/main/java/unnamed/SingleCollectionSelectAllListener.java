/*
 * Toggles select-all on the single-course list, choosing the action by the select-all button's
 * current label. The select label checks every course, adds each one to the fragment's checked
 * list and sets the count to that list's size. The cancel label unchecks every course, removes
 * each one from the checked list and zeroes the count. Any other label does nothing.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.example.dezhiwkc.R;
import com.example.dezhiwkc.collection_watch.SingleCollection_Fragment;
import com.example.dezhiwkc.entity.CollectionCourse;

public class SingleCollectionSelectAllListener implements OnClickListener {

    final SingleCollection_Fragment fragment;

    public SingleCollectionSelectAllListener(SingleCollection_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if ("全选".equals(SingleCollection_Fragment.getSelectAllButton(fragment).getText()
                .toString())) {

            for (CollectionCourse course : SingleCollection_Fragment.getDataList(fragment)) {
                // Only courses that were unchecked are added, and the contains test stops a course
                // from being added twice.
                if (!course.isChecked()) {
                    course.setChecked(true);
                    if (!SingleCollection_Fragment.getCheckedList(fragment).contains(course)) {
                        SingleCollection_Fragment.getCheckedList(fragment).add(course);
                    }
                }
            }

            // The count comes from the checked list's size, so a checked list of 5 entries labels
            // the delete button "删除(5)".
            SingleCollection_Fragment.setSelectedCount(fragment, SingleCollection_Fragment.getCheckedList(fragment).size());
            SingleCollection_Fragment.getDeleteButton(fragment).setText("删除(" + SingleCollection_Fragment.getSelectedCount(fragment) + ")");
            SingleCollection_Fragment.getDeleteButton(fragment).setBackgroundResource(
                    R.drawable.admin_red_selector);
            SingleCollection_Fragment.getAdapter(fragment).notifyDataSetChanged();
            // Switching the label last makes the next click take the cancel branch.
            SingleCollection_Fragment.getSelectAllButton(fragment).setText("取消全选");

        } else if ("取消全选".equals(SingleCollection_Fragment.getSelectAllButton(fragment).getText()
                .toString())) {
            for (CollectionCourse course : SingleCollection_Fragment.getDataList(fragment)) {
                // Every course is unchecked, whatever its current flag.
                course.setChecked(false);
                if (SingleCollection_Fragment.getCheckedList(fragment).contains(course)) {
                    SingleCollection_Fragment.getCheckedList(fragment).remove(course);
                }
            }
            SingleCollection_Fragment.getDeleteButton(fragment).setText("删除");
            SingleCollection_Fragment.getDeleteButton(fragment).setBackgroundResource(
                    R.drawable.login_gray_selector);
            SingleCollection_Fragment.getAdapter(fragment).notifyDataSetChanged();
            SingleCollection_Fragment.setSelectedCount(fragment, 0);
            SingleCollection_Fragment.getSelectAllButton(fragment).setText("全选");

        }
    }
}
