/*
 * Handles a dialog button click by storing a payment result built from status code 6001 through
 * Result.setPayResult, then waking one thread blocked on AliPay.sLock so it can read that result.
 */
package unnamed;

import android.content.DialogInterface;

import com.alipay.android.app.sdk.AliPay;
import com.alipay.android.app.sdk.Result;
import com.alipay.android.app.sdk.ResultStatus;
import com.alipay.android.app.util.LogUtils;

class AliPayDownloadCancelListener implements android.content.DialogInterface.OnClickListener {
    final AliPayDownloadFailRunnable runnable;
    AliPayDownloadCancelListener(AliPayDownloadFailRunnable runnable) {
        this.runnable = runnable;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The lock must be held because notify outside a synchronized block on the same monitor
        // throws IllegalMonitorStateException. The result is set before notify, so the woken
        // waiter sees it.
        synchronized (AliPay.sLock) {
            ResultStatus resultStatus = ResultStatus.getResultState(6001);
            Result.setPayResult(Result.parseResult(resultStatus.getStatus(),
                    resultStatus.getMsg(), ""));
            try {
                AliPay.sLock.notify();
            } catch (Exception e) {
                LogUtils.printExceptionStackTrace(e);
            }
        }
    }
}
