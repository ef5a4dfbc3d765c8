package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.alipay.android.app.sdk.AliPay;
import com.alipay.android.app.sdk.WapPayActivity;

/**
 * Confirm button of AliPayConfirmDialogRunnable's dialog: opens the address ("url" extra) in
 * WapPayActivity.
 */
class AliPayConfirmListener implements DialogInterface.OnClickListener {
	final AliPayConfirmDialogRunnable outer;
	private final String url;

	AliPayConfirmListener(AliPayConfirmDialogRunnable outer, String url) {
		this.outer = outer;
		this.url = url;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The value from AliPay.a serves both as the Intent's context and as the starter of the
		// activity.
		Intent intent = new Intent(AliPay.a(outer.aliPay), WapPayActivity.class);
		// "url" is the same extra key the download retry path puts in its bundle.
		intent.putExtra("url", url);
		AliPay.a(outer.aliPay).startActivity(intent);
	}
}
