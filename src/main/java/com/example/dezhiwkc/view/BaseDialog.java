package com.example.dezhiwkc.view;

import android.content.Context;

import com.example.dezhiwkc.R;

import unnamed.BuilderNegativeClickListener;
import unnamed.BuilderPositiveClickListener;

/**
 * 无标题、只有内容和两个按钮的对话框
 */
public class BaseDialog {

	public static class Builder extends CustomDialog.Builder {

		public Builder(Context context) {
			super(context);
		}

		/**
		 * Uses a layout without a title, which build allows. Each button listener gets both this
		 * builder and the dialog.
		 */
		@Override
		public CustomDialog create() {
			CustomDialog dialog = build(R.layout.dialog_notitle);
			dialog.findViewById(R.id.positiveButton).setOnClickListener(new BuilderPositiveClickListener(this, dialog));
			dialog.findViewById(R.id.negativeButton).setOnClickListener(new BuilderNegativeClickListener(this, dialog));
			return dialog;
		}
	}
}
