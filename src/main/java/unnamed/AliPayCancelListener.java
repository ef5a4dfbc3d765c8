/*
 * Handles a dialog button click in one of two ways fixed at construction. With wapPay set it
 * starts WapPayActivity, passing values read through the runnable's aliPay object under the "url"
 * and "timeout" keys. Otherwise it records the result for status code 6001 and wakes one thread
 * waiting on AliPay.sLock.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.android.app.sdk.AliPay;
import com.alipay.android.app.sdk.Result;
import com.alipay.android.app.sdk.ResultStatus;
import com.alipay.android.app.sdk.WapPayActivity;
import com.alipay.android.app.util.LogUtils;

class AliPayCancelListener implements DialogInterface.OnClickListener
{
	final AliPayConfirmDialogRunnable outer;

	/**
	 * Set once by the caller; it decides which branch onClick takes.
	 */
	private final boolean wapPay;
	
	AliPayCancelListener(final AliPayConfirmDialogRunnable outer, final boolean wapPay)
	{
		this.outer = outer;
		this.wapPay = wapPay;
	}
	
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        if(wapPay)
        {
            Intent intent = new Intent(AliPay.a(outer.aliPay), WapPayActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("url", AliPay.c(outer.aliPay));
            bundle.putInt("timeout", AliPay.d(outer.aliPay));
            intent.putExtras(bundle);
            AliPay.a(outer.aliPay).startActivity(intent);
        } else
        {
            // notify requires the sLock monitor to be held, and storing the result inside the same
            // block puts it in place before the waiter can run.
            synchronized(AliPay.sLock)
            {
                ResultStatus resultstatus = ResultStatus.getResultState(6001);
                Result.setPayResult(Result.parseResult(resultstatus.getStatus(), resultstatus.getMsg(), ""));
                try
                {
                    AliPay.sLock.notify();
                }
                catch(Exception e)
                {
                    LogUtils.printExceptionStackTrace(e);
                }
            }
        }
    }
}
