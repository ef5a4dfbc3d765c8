/*
 * Keeps a list item's checked flag in step with its checkbox while the list is being edited, then
 * tells the adapter's item listener.
 */
package unnamed;

import android.widget.CompoundButton;

import com.example.dezhiwkc.download.NotComple_Adapter;
import com.example.dezhiwkc.entity.DownloadInfo;

/**
 * 该类用于处理编辑状态下列表项选择框的选中事件
 * 
 */
public class NotCompleAdapterCheckListener implements CompoundButton.OnCheckedChangeListener {
	final NotComple_Adapter adapter;
	private final DownloadInfo info;

	public NotCompleAdapterCheckListener(final NotComple_Adapter adapter,
			final DownloadInfo info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public void onCheckedChanged(final CompoundButton buttonView,
			final boolean isChecked) {
		if (isChecked) {
			this.info.setChecked(true);
		} else {
			this.info.setChecked(false);
		}
		// The listener gets the item after its flag is updated, so it sees the new selection.
		NotComple_Adapter.getItemClickListener(this.adapter)
				.onShowItemClickListener(this.info);
	}
}
