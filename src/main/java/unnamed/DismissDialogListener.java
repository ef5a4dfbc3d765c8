/*
 * Dialog button listener that takes the unfinished-download adapter; pressing the button only
 * closes the dialog and changes no download or list state.
 */
package unnamed;

import android.content.DialogInterface;

import com.example.dezhiwkc.download.NotComple_Adapter;

/**
 * 对话框关闭响应
 * 
 */
public class DismissDialogListener implements DialogInterface.OnClickListener {
	final NotComple_Adapter adapter;

	public DismissDialogListener(final NotComple_Adapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}
}
