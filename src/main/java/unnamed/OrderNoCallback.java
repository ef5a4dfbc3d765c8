/*
 * Handles the order-number reply. On success it closes the dialog and stores the order id. For a
 * non-zero total it dispatches by pay mode: 1 sends 99 for Alipay, and 2 sends 89 for WeChat only
 * if the WeChat app is available. When WeChat is missing, a toast asks the user to install it. A
 * login-expired message opens an alert, other server messages show in a toast, and a network
 * failure shows the formatted error.
 */
package unnamed;

import com.example.dezhiwkc.jsonfor.JsonForGetOrderNo;
import com.example.dezhiwkc.net.Err;
import com.example.dezhiwkc.net.PostManager.ICallBack;
import com.example.dezhiwkc.user.OpenMemberActivity;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.utils.P;
import com.example.dezhiwkc.utils.TispToastFactory;

public class OrderNoCallback implements ICallBack {
    final OpenMemberActivity activity;

    public OrderNoCallback(OpenMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed(Integer error) {
        TispToastFactory.getToast(this.activity, Err.formatError(error)).show();
        if (OpenMemberActivity.getLoadingDialog(this.activity) != null) {
            OpenMemberActivity.getLoadingDialog(this.activity).close();
        }
    }

    @Override
    public void onSuccess(String result) {
        P.systemOut("*****获取订单号 ==>" + result);
        JsonForGetOrderNo json = new JsonForGetOrderNo();
        if (json.decodeVido(result)) {
            if (OpenMemberActivity.getLoadingDialog(this.activity) != null) {
                OpenMemberActivity.getLoadingDialog(this.activity).close();
            }
            OpenMemberActivity.setOrderId(this.activity, json.getOrderno());
            // A total of 0 stores the order id but sends no payment message.
            if (OpenMemberActivity.getTotalPrice(this.activity) != 0) {
                // Pay mode is set by PayTypeChangeListener, and a value other than 1 or 2 sends
                // nothing.
                if (OpenMemberActivity.getPayMode(this.activity) == 1) {
                    OpenMemberActivity.getPayHandler(this.activity).sendEmptyMessage(99);
                } else if (OpenMemberActivity.getPayMode(this.activity) == 2) {
                    if (OpenMemberActivity.invokeIsWxAppAvailable(this.activity)) {
                        OpenMemberActivity.getPayHandler(this.activity).sendEmptyMessage(89);
                    } else {
                        TispToastFactory.getToast(this.activity, "请先安装微信客户端").show();
                    }
                }
            }
        } else if (json.getMsg().equals("你的帐号已在其它设备上登录") || json.getMsg().equals("登录超时")) {
            if (OpenMemberActivity.getLoadingDialog(this.activity) != null) {
                OpenMemberActivity.getLoadingDialog(this.activity).close();
            }
            MyUtil.showMyAlertDialog(this.activity, json.getMsg(), OpenMemberActivity.getPayHandler(this.activity));
        } else {
            // The toast is shown before the dialog closes.
            TispToastFactory.getToast(this.activity, json.getMsg()).show();
            if (OpenMemberActivity.getLoadingDialog(this.activity) != null) {
                OpenMemberActivity.getLoadingDialog(this.activity).close();
            }
        }
    }
}
