package unnamed;

import com.alipay.android.app.lib.ResourceMap;
import com.alipay.android.app.sdk.AliPay;
import com.alipay.android.app.widget.CustomAlertDialog;

/**
 * Shows a cancel-or-retry dialog when the download has failed.
 */
public class AliPayDialogRunnable implements Runnable {
	
final AliPay pay;

public AliPayDialogRunnable (AliPay pay){
	this.pay=pay;
}
	@Override
	public void run() {

		CustomAlertDialog.Builder customBuilder = new CustomAlertDialog.Builder(
				AliPay.a(pay));
		customBuilder.setTitle(ResourceMap.getString_confirm_title());
		customBuilder.setMessage(ResourceMap.getString_download_fail());
		// The negative button gets PayDialogClickListener and the positive button gets
		// PayDialogClickListener2; both take this runnable.
		customBuilder.setNegativeButton(ResourceMap.getString_cancel(),new PayDialogClickListener (this));
		customBuilder.setPositiveButton(ResourceMap.getString_redo(), new PayDialogClickListener2 (this));
		customBuilder.show();

	}

}
