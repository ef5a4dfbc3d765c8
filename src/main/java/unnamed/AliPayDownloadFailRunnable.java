/*
 * Shows a confirm-titled alert reporting that a download failed, with cancel and retry buttons
 * that each receive this runnable.
 */
package unnamed;

import com.alipay.android.app.lib.ResourceMap;
import com.alipay.android.app.sdk.AliPay;
import com.alipay.android.app.widget.CustomAlertDialog;

public class AliPayDownloadFailRunnable implements Runnable {
	
final AliPay pay;

public AliPayDownloadFailRunnable (AliPay pay){
	this.pay=pay;
}
	@Override
	public void run() {

		// The dialog's context comes from the AliPay instance, and Android dialogs must be built
		// and shown on the UI thread, so run has to execute there.
		CustomAlertDialog.Builder customBuilder = new CustomAlertDialog.Builder(
				AliPay.a(pay));
		customBuilder.setTitle(ResourceMap.getString_confirm_title());
		customBuilder.setMessage(ResourceMap.getString_download_fail());
		// The negative button gets AliPayDownloadCancelListener and the positive button gets
		// AliPayDownloadRetryListener; both take this runnable.
		customBuilder.setNegativeButton(ResourceMap.getString_cancel(),new AliPayDownloadCancelListener (this));
		customBuilder.setPositiveButton(ResourceMap.getString_redo(), new AliPayDownloadRetryListener (this));
		customBuilder.show();

	}

}
