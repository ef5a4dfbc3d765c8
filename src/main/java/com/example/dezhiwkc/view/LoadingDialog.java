package com.example.dezhiwkc.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.dezhiwkc.R;

/**
 * 加载中对话框
 */
public class LoadingDialog {
	private Dialog dialog;
	private LVCircularRing ring;

	public LoadingDialog(Context context, String text) {
		View view = LayoutInflater.from(context).inflate(R.layout.loading_dialog_view, null);
		ring = (LVCircularRing) view.findViewById(R.id.lv_circularring);
		((TextView) view.findViewById(R.id.loading_text)).setText(text);
		dialog = new Dialog(context, R.style.loading_dialog);
		// The back key and outside taps cannot close it; only close() does.
		dialog.setCancelable(false);
		dialog.setContentView(view);
	}

	public void show() {
		dialog.show();
		ring.startAnim();
	}

	public void close() {
		// May be called when the dialog is not showing; the animator is still stopped.
		ring.stopAnim();
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
