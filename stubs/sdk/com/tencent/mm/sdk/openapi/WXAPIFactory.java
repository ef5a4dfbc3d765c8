// Stand-in for the WeChat SDK's WXAPIFactory (no registry serves it): WeChat is not installed unless a test says
// so; a payment sent to it is answered "cancelled" (nothing paid) unless a test set it paid.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {
	// WeChat's answer codes: 0 paid, -2 the user cancelled.
	private static final int ERR_OK = 0;
	private static final int ERR_USER_CANCEL = -2;

	private static volatile boolean testInstalled;
	private static volatile boolean testPaid;

	/** Test hook: whether WeChat counts as installed (default false). */
	public static void setTestWXAppInstalled(boolean installed) {
		testInstalled = installed;
	}

	/** Test hook: true makes WeChat answer a payment as paid, false (the default) as cancelled. */
	public static void setTestPaid(boolean paid) {
		testPaid = paid;
	}

	public static IWXAPI createWXAPI(final Context context, String appId) {
		return new IWXAPI() {
			@Override
			public void registerApp(String id) {
				// nothing to register with: there is no WeChat app
			}

			@Override
			public boolean isWXAppInstalled() {
				return testInstalled;
			}

			@Override
			public boolean isWXAppSupportAPI() {
				// Only the test flag decides here; the WeChat SDK also checks that the installed
				// WeChat is new enough for the API.
				return testInstalled;
			}

			/**
			 * WeChat answers after the call returns. In the real flow the app's pay-result screen gets the
			 * answer and broadcasts it; that screen is not in the project, so the answer is broadcast here
			 * the way OpenMemberActivity listens for it ("android.intent.action.WXPAY", int extra "PAYCODE").
			 */
			@Override
			public boolean sendReq(PayReq req) {
				if (!testInstalled) {
					return false;
				}
				final int code = testPaid ? ERR_OK : ERR_USER_CANCEL;
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						Intent intent = new Intent("android.intent.action.WXPAY");
						intent.setPackage(context.getPackageName());
						intent.putExtra("PAYCODE", code);
						context.sendBroadcast(intent);
					}
				});
				return true;
			}
		};
	}
}
