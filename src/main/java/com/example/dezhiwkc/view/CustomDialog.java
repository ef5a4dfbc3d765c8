package com.example.dezhiwkc.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.dezhiwkc.R;

import unnamed.CustomDialogNegativeListener;
import unnamed.CustomDialogPositiveListener;

/**
 * 带标题、内容和两个按钮的对话框
 */
public class CustomDialog extends Dialog {

	/**
	 * theme is a style resource; Builder always passes R.style.CustomDialog.
	 */
	public CustomDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * Setters only store values and return the builder for chaining. Nothing is shown until
	 * create() and then show().
	 */
	public static class Builder {
		private Context context;
		private String title;
		private String message;
		private String positiveText;
		private String negativeText;
		private DialogInterface.OnClickListener positiveListener;
		private DialogInterface.OnClickListener negativeListener;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		/**
		 * A null text hides the button. The listener is only stored here and handed out through
		 * getPositiveListener.
		 */
		public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
			this.positiveText = text;
			this.positiveListener = listener;
			return this;
		}

		public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
			this.negativeText = text;
			this.negativeListener = listener;
			return this;
		}

		/**
		 * Subclasses override this to change the layout and click handlers while reusing build.
		 */
		public CustomDialog create() {
			CustomDialog dialog = build(R.layout.dialog_custom);
			dialog.findViewById(R.id.positiveButton).setOnClickListener(new CustomDialogPositiveListener(this, dialog));
			dialog.findViewById(R.id.negativeButton).setOnClickListener(new CustomDialogNegativeListener(this, dialog));
			return dialog;
		}

		/**
		 * 以标题、内容和按钮文字建立对话框，未设置的部分不显示
		 */
		protected CustomDialog build(int layout) {
			// Every layout passed in must contain dialog_message, positiveButton and
			// negativeButton, because only dialog_title is null-checked.
			CustomDialog dialog = new CustomDialog(context, R.style.CustomDialog);
			View layoutView = LayoutInflater.from(context).inflate(layout, null);
			dialog.setContentView(layoutView);
			TextView titleView = (TextView) layoutView.findViewById(R.id.dialog_title);
			// Layouts without a title view, such as dialog_notitle, leave the title out.
			if (titleView != null) {
				titleView.setText(title);
			}
			((TextView) layoutView.findViewById(R.id.dialog_message)).setText(message);
			showButton((Button) layoutView.findViewById(R.id.positiveButton), positiveText);
			showButton((Button) layoutView.findViewById(R.id.negativeButton), negativeText);
			return dialog;
		}

		private static void showButton(Button button, String text) {
			button.setText(text);
			// A null text removes the button from layout; an empty string still shows a blank
			// button.
			button.setVisibility(text == null ? View.GONE : View.VISIBLE);
		}

		/**
		 * Static accessors let the listener classes read the private fields.
		 */
		public static DialogInterface.OnClickListener getPositiveListener(Builder builder) {
			return builder.positiveListener;
		}

		public static DialogInterface.OnClickListener getNegativeListener(Builder builder) {
			return builder.negativeListener;
		}
	}
}
