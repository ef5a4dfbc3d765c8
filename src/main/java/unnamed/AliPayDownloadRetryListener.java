/*
 * Handles a click on a dialog button using values that static AliPay methods return for the pay
 * object held by the AliPayDownloadFailRunnable. When Utils.isVerifyURL rejects the value from
 * AliPay.b, it starts WapPayActivity with "url" and "timeout" extras taken from AliPay.c and
 * AliPay.d. Otherwise it calls AliPay.e.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.android.app.sdk.AliPay;
import com.alipay.android.app.sdk.WapPayActivity;
import com.alipay.android.app.util.Utils;

class AliPayDownloadRetryListener implements DialogInterface.OnClickListener {
	final AliPayDownloadFailRunnable runnable;

	AliPayDownloadRetryListener(AliPayDownloadFailRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if(!Utils.isVerifyURL(AliPay.b(runnable.pay))) {
			Intent intent = new Intent(AliPay.a(runnable.pay), WapPayActivity.class);
			Bundle extras = new Bundle();
			extras.putString("url", AliPay.c(runnable.pay));
			extras.putInt("timeout", AliPay.d(runnable.pay));
			intent.putExtras(extras);
			AliPay.a(runnable.pay).startActivity(intent);
		} else {
			AliPay.e(runnable.pay);
		}
	}
}
