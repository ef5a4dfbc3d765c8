// The payment task whose aliPay AliPayCleanupRunnable cleans up after.
package unnamed;

import com.alipay.android.app.sdk.AliPay;

class AliPayTask {
	final AliPay aliPay;

	AliPayTask(AliPay aliPay) {
		this.aliPay = aliPay;
	}
}
