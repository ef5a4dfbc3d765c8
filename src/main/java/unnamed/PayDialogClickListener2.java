package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.android.app.sdk.AliPay;
import com.alipay.android.app.sdk.WapPayActivity;
import com.alipay.android.app.util.Utils;

class PayDialogClickListener2 implements DialogInterface.OnClickListener {
	final AliPayDialogRunnable holder;

	PayDialogClickListener2(AliPayDialogRunnable holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// If the URL from the pay object fails Utils.isVerifyURL, the payment runs in
		// WapPayActivity with "url" and "timeout" extras.
		String strUrl = AliPay.b(holder.pay);
		if(!Utils.isVerifyURL(strUrl)) {
			Intent intent = new Intent(AliPay.a(holder.pay), WapPayActivity.class);
			Bundle extras = new Bundle();
			extras.putString("url", AliPay.c(holder.pay));
			extras.putInt("timeout", AliPay.d(holder.pay));
			intent.putExtras(extras);
			AliPay.a(holder.pay).startActivity(intent);
		} else {
			// A URL that passes Utils.isVerifyURL is handed back to the pay object.
			AliPay.e(holder.pay);
		}
	}
}
