/*
 * Handles the WeChat pay-sign reply. A decoded reply stores the sign and closes the dialog. It
 * then creates and registers a WeChat API object with Global.APP_ID and sends a PayReq built from
 * the reply's partner, prepay, nonce, timestamp, package and sign fields. Exceptions while
 * building or sending the request are logged and shown in a short toast. A login-expired message
 * opens an alert, other messages show in a toast, and a network failure shows the formatted error.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.jsonfor.JsonForGetWXpaySign;
import com.example.dezhiwkc.net.Err;
import com.example.dezhiwkc.net.PostManager.ICallBack;
import com.example.dezhiwkc.user.OpenMemberActivity;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.utils.P;
import com.example.dezhiwkc.utils.TispToastFactory;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WeChatPayCallback implements ICallBack {
    final OpenMemberActivity activity;

    public WeChatPayCallback(OpenMemberActivity activity) {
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
        P.systemOut(result);
        JsonForGetWXpaySign json = new JsonForGetWXpaySign();
        if (json.decodeVido(result)) {
            // The server signature is stored as the WeChat pay sign and also sent as req.sign
            // below.
            OpenMemberActivity.setWxPaySign(this.activity, json.getSign());
            P.systemOut("微信*********服务器签名 ==>" + OpenMemberActivity.getWxPaySign(this.activity));
            P.systemOut("微信*********服务器返回 ==>" + result);
            if (OpenMemberActivity.getLoadingDialog(this.activity) != null) {
                OpenMemberActivity.getLoadingDialog(this.activity).close();
            }
            // Each successful reply creates and stores a new API object, replacing any earlier
            // one, and registers it before sendReq.
            OpenMemberActivity.setWxApi(this.activity, WXAPIFactory.createWXAPI(this.activity, null));
            OpenMemberActivity.getWxApi(this.activity).registerApp(Global.APP_ID);
            // Only building and sending the request are inside the try. Steps before it, such as
            // decoding, are not caught here.
            try {
                PayReq req = new PayReq();
                // The request uses the same Global.APP_ID that was registered above.
                req.appId = Global.APP_ID;
                req.partnerId = json.getPartnerId();
                req.prepayId = json.getPrepayId();
                req.nonceStr = json.getNonceStr();
                req.timeStamp = json.getTimeStamp();
                req.packageValue = json.getPackageValue();
                req.sign = json.getSign();
                OpenMemberActivity.getWxApi(this.activity).sendReq(req);
            } catch (Exception e) {
                // The error is logged under tag "PAY_GET" and also shown to the user. The dialog
                // is already closed by this point.
                Log.e("PAY_GET", "异常：" + e.getMessage());
                Toast.makeText(this.activity, "异常：" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (json.getmMsg().equals("你的帐号已在其它设备上登录") || json.getmMsg().equals("登录超时")) {
            if (OpenMemberActivity.getLoadingDialog(this.activity) != null) {
                OpenMemberActivity.getLoadingDialog(this.activity).close();
            }
            MyUtil.showMyAlertDialog(this.activity, json.getmMsg(), OpenMemberActivity.getPayHandler(this.activity));
        } else {
            // The toast is shown before the dialog closes.
            TispToastFactory.getToast(this.activity, json.getmMsg()).show();
            if (OpenMemberActivity.getLoadingDialog(this.activity) != null) {
                OpenMemberActivity.getLoadingDialog(this.activity).close();
            }
        }
    }
}
