/*
 * Tears down state held by the owning AliPayTask's AliPay instance, then releases one thread
 * waiting on the shared lock.
 */
package unnamed;

import com.alipay.android.app.sdk.AliPay;

class AliPayCleanupRunnable implements Runnable {
	final AliPayTask owner;

	AliPayCleanupRunnable(AliPayTask owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		AliPay.f(this.owner.aliPay).dismiss();
		AliPay.a(this.owner.aliPay, true);
		AliPay.a(this.owner.aliPay).unregisterReceiver(
				AliPay.g(this.owner.aliPay));
		// This runs last, so a thread waiting on sLock resumes only after the three calls above;
		// notify wakes just one such waiter.
		synchronized (AliPay.sLock) {
			AliPay.sLock.notify();
		}
	}
}
