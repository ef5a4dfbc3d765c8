package unnamed;

import com.alipay.android.app.lib.ResourceMap;
import com.alipay.android.app.sdk.AliPay;
import com.alipay.android.app.widget.CustomAlertDialog;

public class AliPayDialogRunnable2 implements Runnable{
    final AliPay aliPay;
    private final String message;
    private final boolean negativeFlag;
    private final String positiveParam;

    public AliPayDialogRunnable2(AliPay aliPay, String message, boolean negativeFlag, String positiveParam) {
        this.aliPay = aliPay;
        this.message = message;
        this.negativeFlag = negativeFlag;
        this.positiveParam = positiveParam;
    }

    @Override
    public void run() {
        // Builds a confirm dialog; cancel passes negativeFlag and confirm passes positiveParam to
        // their listeners. It must run on a thread that may show dialogs.
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(AliPay.a(aliPay));
        builder.setTitle(ResourceMap.getString_confirm_title());
        builder.setMessage(message);
        builder.setNegativeButton(ResourceMap.getString_cancel(),
                new AliPayDialogListener(this,negativeFlag));
        builder.setPositiveButton(ResourceMap.getString_ensure(),
                new AliPayConfirmListener(this,positiveParam));

        builder.show();
    }
}
