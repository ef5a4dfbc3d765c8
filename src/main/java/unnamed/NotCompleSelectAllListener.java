/*
 * Toggles select-all for the unfinished downloads, using the select-all button's label to choose
 * the direction. "全选" checks every unchecked item in the static download_list_notc, adds each to
 * the static selectedList if absent, sets the count from that list and activates the delete
 * button. "取消全选" unchecks all items, drops them from the selection, and resets the count and
 * buttons. Both lists are static, so every fragment instance sees the change.
 */
package unnamed;

import android.view.View;

import com.example.dezhiwkc.R;
import com.example.dezhiwkc.download.NotCompleFragment;
import com.example.dezhiwkc.entity.DownloadInfo;

//handle notcomplete select all action
public class NotCompleSelectAllListener implements View.OnClickListener {

    final NotCompleFragment fragment;

    public NotCompleSelectAllListener(NotCompleFragment notCompleFragment) {
        this.fragment = notCompleFragment;
    }

    @Override
    public void onClick(View arg0) {
        if ("全选".equals(NotCompleFragment.getSelectAllButton(fragment).getText()
                .toString())) {

            for (DownloadInfo d : NotCompleFragment.download_list_notc) {
                if (!d.isChecked()) {
                    d.setChecked(true);
                    if (!NotCompleFragment.selectedList.contains(d)) {
                        NotCompleFragment.selectedList.add(d);
                    }
                }
            }

            // Four items with one already checked and selected add three items, giving a count of
            // four.
            NotCompleFragment.setSelectedCount(fragment, NotCompleFragment.selectedList.size());
            NotCompleFragment.getDeleteButton(fragment).setText(
                    "删除(" + NotCompleFragment.getSelectedCount(fragment) + ")");
            NotCompleFragment.getDeleteButton(fragment)
                    .setBackgroundResource(R.drawable.down_delete_bg1);
            NotCompleFragment.getAdapter(fragment).notifyDataSetChanged();
            NotCompleFragment.getSelectAllButton(fragment)
                    .setText("取消全选");
        } else if ("取消全选".equals(NotCompleFragment.getSelectAllButton(fragment)
                .getText().toString())) {

            // Unchecks every item, whether or not it was selected.
            for (DownloadInfo d : NotCompleFragment.download_list_notc) {
                d.setChecked(false);
                if (NotCompleFragment.selectedList.contains(d)) {
                    NotCompleFragment.selectedList.remove(d);
                }
            }

            NotCompleFragment.getDeleteButton(fragment).setText("删除");
            NotCompleFragment.getDeleteButton(fragment)
                    .setBackgroundResource(R.drawable.down_delete_notclick);
            NotCompleFragment.getAdapter(fragment).notifyDataSetChanged();
            NotCompleFragment.setSelectedCount(fragment, 0);
            // The label goes back to "全选" (select all), so the next click selects everything
            // again.
            NotCompleFragment.getSelectAllButton(fragment).setText("全选");
        }
    }

}
