package com.example.dezhiwkc.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.dezhiwkc.R;

import unnamed.ShareGiftDismissListener;
import unnamed.ShareGiftPositiveListener;

/**
 * 分享有礼：显示赠送的会员
 */
public class ShareGiftDialog extends Dialog {

	/**
	 * theme is a style resource; create always passes R.style.GiftDialog.
	 */
	public ShareGiftDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * Unlike CustomDialog there is only one button, plus a separate close view.
	 */
	public static class Builder {
		private Context context;
		private String chuzhongText;
		private String gaozhongText;
		private String positiveText;
		private DialogInterface.OnClickListener positiveListener;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setChuzhongText(String text) {
			this.chuzhongText = text;
			return this;
		}

		public Builder setGaozhongText(String text) {
			this.gaozhongText = text;
			return this;
		}

		/**
		 * Only the text is set on the button, so a null text still leaves it visible.
		 */
		public Builder setPositivieButtonText(String text, DialogInterface.OnClickListener listener) {
			this.positiveText = text;
			this.positiveListener = listener;
			return this;
		}

		public ShareGiftDialog create() {
			ShareGiftDialog dialog = new ShareGiftDialog(context, R.style.GiftDialog);
			View layout = LayoutInflater.from(context).inflate(R.layout.sharegift_dialog, null);
			dialog.setContentView(layout);
			// A null text hides that line.
			showText((TextView) layout.findViewById(R.id.chuzhong), chuzhongText);
			showText((TextView) layout.findViewById(R.id.gaozhong), gaozhongText);
			Button button = (Button) layout.findViewById(R.id.gift_button);
			button.setText(positiveText);
			button.setOnClickListener(new ShareGiftPositiveListener(this, dialog));
			// This listener gets only the dialog, not the builder, so it has no access to
			// positiveListener.
			layout.findViewById(R.id.gift_dialog_close).setOnClickListener(new ShareGiftDismissListener(dialog));
			return dialog;
		}

		private static void showText(TextView view, String text) {
			view.setText(text);
			view.setVisibility(text == null ? View.GONE : View.VISIBLE);
		}

		/**
		 * Static accessor so the click listener class can read the private field.
		 */
		public static DialogInterface.OnClickListener getPositiveListener(Builder builder) {
			return builder.positiveListener;
		}
	}
}
