/*
 * Handles row taps in the unfinished-download list. A tap acts only in edit mode, where it toggles
 * the tapped item's checked flag. It keeps the fragment's selected count, delete button and
 * select-all button in step with that flag.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.example.dezhiwkc.R;
import com.example.dezhiwkc.download.NotCompleFragment;
import com.example.dezhiwkc.entity.DownloadInfo;

/**
 * 未完成下载列表项点击响应事件
 * 
 */
public class NotCompleteItemClickListener implements
		AdapterView.OnItemClickListener {

	final NotCompleFragment fragment;

	public NotCompleteItemClickListener(final NotCompleFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
		// Outside edit mode a tap does nothing here.
		if (NotCompleFragment.isEditing) {
			// 编辑模式下
			final DownloadInfo info = NotCompleFragment.download_list_notc
					.get(position);
			// Each toggle moves the selected count by exactly one, keeping it in step with the
			// checked flags.
			if (info.isChecked()) {
				// 如果当前项已经被选中,则取消选中
				info.setChecked(false);
				// 当前选中的数量减1
				NotCompleFragment.setSelectedCount(fragment,
						NotCompleFragment.getSelectedCount(fragment) - 1);
			} else {
				// 如果当前项没有被选中,则选中
				info.setChecked(true);
				// 当前选中的数量加1
				NotCompleFragment.setSelectedCount(fragment,
						NotCompleFragment.getSelectedCount(fragment) + 1);
			}
			// 设置删除的按钮的个数显示
			NotCompleFragment.getDeleteButton(fragment).setText(
					NotCompleFragment.getSelectedCount(fragment) == 0 ? "删除" : "删除("
							+ NotCompleFragment.getSelectedCount(fragment) + ")");
			// 若已经没有选中的项了
			if (NotCompleFragment.getSelectedCount(fragment) == 0) {
				// With none selected, the label is the plain delete text and the button takes its
				// inactive background.
				NotCompleFragment.getDeleteButton(fragment)
						.setBackgroundResource(R.drawable.down_delete_notclick);
				NotCompleFragment.getSelectAllButton(fragment).setText("全选");
			} else if (NotCompleFragment.getSelectedCount(fragment) == NotCompleFragment.download_list_notc
					.size()) {
				// With every row selected, e.g. 5 of 5, the select-all button offers to clear the
				// selection and the delete label reads 删除(5).
				NotCompleFragment.getDeleteButton(fragment)
						.setBackgroundResource(R.drawable.down_delete_bg1);
				NotCompleFragment.getSelectAllButton(fragment).setText("取消全选");
			} else if (NotCompleFragment.getSelectedCount(fragment) != NotCompleFragment.download_list_notc
					.size()) {
				NotCompleFragment.getDeleteButton(fragment)
						.setBackgroundResource(R.drawable.down_delete_bg1);
				// A partial selection, e.g. 2 of 5, keeps the select-all label and an active
				// delete button.
				NotCompleFragment.getSelectAllButton(fragment).setText("全选");
			} else {
				NotCompleFragment.getDeleteButton(fragment)
						.setBackgroundResource(R.drawable.down_delete_bg1);
			}
			// Redraws the list so each row's checkbox shows the flag just changed.
			NotCompleFragment.getAdapter(fragment).notifyDataSetChanged();
		}

	}

}
