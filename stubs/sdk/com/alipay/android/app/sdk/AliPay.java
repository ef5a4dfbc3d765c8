// Stand-in for the Alipay SDK's AliPay (no registry serves it): takes no money; pay() answers that the user
// cancelled (6001) unless a test called setTestPaid(true) (9000). Its WAP and download steps are not there.
package com.alipay.android.app.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.os.Handler;

public class AliPay {
	public static final Object sLock = new Object();
	private static volatile boolean testPaid;

	private final Activity activity;

	/** The handler is not used: the stand-in shows no screens. */
	public AliPay(Activity activity, Handler handler) {
		this.activity = activity;
	}

	/** Test hook: true makes pay() answer paid (9000), false (the default) cancelled (6001). */
	public static void setTestPaid(boolean paid) {
		testPaid = paid;
	}

	/** Answers at once with the result string (see Result). */
	public String pay(String orderInfo) {
		ResultStatus status = testPaid ? ResultStatus.SUCCEEDED : ResultStatus.CANCELED;
		synchronized (sLock) {
			Result.setPayResult(Result.parseResult(status.getStatus(), status.getMsg(), ""));
			return Result.getPayResult();
		}
	}

	public static Activity a(AliPay pay) {
		return pay.activity;
	}

	// The rest serve the SDK's WAP and download steps, which the stand-in does not have.
	public static String b(AliPay pay) {
		throw new UnsupportedOperationException("Alipay WAP payment is not available");
	}

	public static String c(AliPay pay) {
		throw new UnsupportedOperationException("Alipay WAP payment is not available");
	}

	public static int d(AliPay pay) {
		throw new UnsupportedOperationException("Alipay WAP payment is not available");
	}

	public static void e(AliPay pay) {
		throw new UnsupportedOperationException("Alipay download is not available");
	}

	public static Dialog f(AliPay pay) {
		throw new UnsupportedOperationException("Alipay download is not available");
	}

	public static void a(AliPay pay, boolean done) {
		throw new UnsupportedOperationException("Alipay download is not available");
	}

	public static BroadcastReceiver g(AliPay pay) {
		throw new UnsupportedOperationException("Alipay download is not available");
	}
}
