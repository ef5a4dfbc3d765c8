package com.example.dezhiwkc.view;

import android.content.Context;

import com.example.dezhiwkc.R;

import unnamed.UpdateNegativeListener;
import unnamed.UpdatePositiveListener;

/**
 * 版本升级对话框
 */
public class UpdateDialog {

	public static class Builder extends CustomDialog.Builder {

		public Builder(Context context) {
			super(context);
		}

		@Override
		public CustomDialog create() {
			CustomDialog dialog = build(R.layout.updatedialog);
			// The back key and outside taps cannot dismiss it, so the user must press one of the
			// buttons.
			dialog.setCancelable(false);
			dialog.findViewById(R.id.positiveButton).setOnClickListener(new UpdatePositiveListener(this, dialog));
			dialog.findViewById(R.id.negativeButton).setOnClickListener(new UpdateNegativeListener(this, dialog));
			return dialog;
		}
	}
}
