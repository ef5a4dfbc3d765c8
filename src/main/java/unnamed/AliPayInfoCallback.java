/*
 * Handles the server reply to an Alipay order-info request. Both outcomes first close the
 * activity's loading dialog if one exists. A reply that decodes stores its body as the activity's
 * order number and sends message 100 to the activity's pay handler.
 */
package unnamed;

import com.example.dezhiwkc.jsonfor.JsonForAboutAliPay;
import com.example.dezhiwkc.net.PostManager.ICallBack;
import com.example.dezhiwkc.user.OpenMemberActivity;
import com.example.dezhiwkc.utils.P;

public class AliPayInfoCallback implements ICallBack {
    final OpenMemberActivity activity;

    public AliPayInfoCallback(OpenMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed(Integer error) {
        if (OpenMemberActivity.getLoadingDialog(this.activity) != null) {
            OpenMemberActivity.getLoadingDialog(this.activity).close();
        }
    }

    @Override
    public void onSuccess(String result) {
        if (OpenMemberActivity.getLoadingDialog(this.activity) != null) {
            OpenMemberActivity.getLoadingDialog(this.activity).close();
        }
        JsonForAboutAliPay json = new JsonForAboutAliPay();
        P.systemOut("支付宝支付服务器返回------->" + result);
        // A reply that does not decode ends here without any message to the user, because the
        // dialog is already closed above.
        if (json.decodeVido(result)) {
            P.systemOut("支付宝支付相关信息------->" + json.getBody());
            // MemberHandler starts AliPayThread on message 100, and that thread reads this value
            // through getOrderNo, so the value is set before the message is sent.
            OpenMemberActivity.setOrderNo(this.activity, json.getBody());
            OpenMemberActivity.getPayHandler(this.activity).sendEmptyMessage(100);
        }
    }
}
