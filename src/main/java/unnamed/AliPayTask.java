package unnamed;

import com.alipay.android.app.sdk.AliPay;

/**
 * The payment task whose aliPay AliPayCleanupRunnable cleans up after.
 */
class AliPayTask {
	/**
	 * Final, so the task always refers to the AliPay it was built with.
	 */
	final AliPay aliPay;

	AliPayTask(AliPay aliPay) {
		this.aliPay = aliPay;
	}
}
