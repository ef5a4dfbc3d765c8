package unnamed;

import com.alipay.android.app.lib.ResourceMap;
import com.alipay.android.app.sdk.AliPay;
import com.alipay.android.app.widget.CustomAlertDialog;

/**
 * Carries the message, wapPay flag and address for one confirm dialog. aliPay is package-visible
 * so both button listeners can reach it through their outer reference.
 */
public class AliPayConfirmDialogRunnable implements Runnable{
    final AliPay aliPay;
    private final String message;
    private final boolean wapPay;
    private final String url;

    public AliPayConfirmDialogRunnable(AliPay aliPay, String message, boolean wapPay, String url) {
        this.aliPay = aliPay;
        this.message = message;
        this.wapPay = wapPay;
        this.url = url;
    }

    @Override
    public void run() {
        // Builds a confirm dialog; cancel passes wapPay and confirm passes url to
        // their listeners. It must run on a thread that may show dialogs.
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(AliPay.a(aliPay));
        builder.setTitle(ResourceMap.getString_confirm_title());
        builder.setMessage(message);
        builder.setNegativeButton(ResourceMap.getString_cancel(),
                new AliPayCancelListener(this,wapPay));
        builder.setPositiveButton(ResourceMap.getString_ensure(),
                new AliPayConfirmListener(this,url));

        // Shows the dialog and returns at once; the button listeners do the rest later.
        builder.show();
    }
}
