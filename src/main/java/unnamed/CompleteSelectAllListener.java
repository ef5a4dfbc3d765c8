/*
 * Toggles select-all for the completed-downloads list, using the select-all button's own label as
 * the state. On "全选", every unchecked item is checked and added to the selected list, the count is
 * taken from that list's size, and the buttons switch to their active state. On "取消全选", every item
 * is unchecked and removed from the selection, and the buttons reset. Any other label makes the
 * click do nothing.
 */
package unnamed;

import android.view.View;

import com.example.dezhiwkc.R;
import com.example.dezhiwkc.download.CompleteFragment;
import com.example.dezhiwkc.entity.DownloadInfo;

// handle complete select all action
public class CompleteSelectAllListener implements View.OnClickListener {

    final CompleteFragment fragment;

    public CompleteSelectAllListener(CompleteFragment completeFragment) {
        this.fragment = completeFragment;
    }

    @Override
    public void onClick(View arg0) {
        if ("全选".equals(CompleteFragment.getSelectAllButton(fragment).getText()
                .toString())) {

            for (DownloadInfo d : CompleteFragment.getDataList(fragment)) {
                if (!d.isChecked()) {
                    d.setChecked(true);
                    // The contains check keeps duplicates out of the selection, so the size read
                    // below counts distinct items.
                    if (!CompleteFragment.getSelectedItems(fragment).contains(d)) {
                        CompleteFragment.getSelectedItems(fragment).add(d);
                    }
                }
            }

            // Five rows with two already checked and already selected add three items, giving a
            // count of five.
            CompleteFragment.setSelectedCount(fragment, CompleteFragment.getSelectedItems(fragment).size());
            CompleteFragment.getDeleteButton(fragment).setText(
                    "删除(" + CompleteFragment.getSelectedCount(fragment) + ")");
            CompleteFragment.getDeleteButton(fragment)
                    .setBackgroundResource(R.drawable.down_delete_bg1);
            CompleteFragment.getAdapter(fragment).notifyDataSetChanged();
            CompleteFragment.getSelectAllButton(fragment)
                    .setText("取消全选");
        } else if ("取消全选".equals(CompleteFragment.getSelectAllButton(fragment)
                .getText().toString())) {

            // Unchecks every row, not only the selected ones, and drops each row from the
            // selection if it is there.
            for (DownloadInfo d : CompleteFragment.getDataList(fragment)) {
                d.setChecked(false);
                if (CompleteFragment.getSelectedItems(fragment).contains(d)) {
                    CompleteFragment.getSelectedItems(fragment).remove(d);
                }
            }

            CompleteFragment.getDeleteButton(fragment).setText("删除");
            CompleteFragment.getDeleteButton(fragment)
                    .setBackgroundResource(R.drawable.down_delete_notclick);
            CompleteFragment.getAdapter(fragment).notifyDataSetChanged();
            CompleteFragment.setSelectedCount(fragment, 0);
            CompleteFragment.getSelectAllButton(fragment).setText("全选");
        }
    }

}
