/*
 * Receives the coupon-list reply. A network failure shows the formatted error in a toast and
 * closes the loading dialog. A decoded reply replaces the stored coupon list and sends message 500
 * to the pay handler. A login-expired or signed-in-elsewhere message opens an alert tied to the
 * pay handler. Any other reply still sends 500, so the coupon view is rebuilt from whatever list
 * is stored.
 */
package unnamed;

import com.example.dezhiwkc.jsonfor.JsonForMyPackgeCard;
import com.example.dezhiwkc.net.Err;
import com.example.dezhiwkc.net.PostManager.ICallBack;
import com.example.dezhiwkc.user.OpenMemberActivity;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.utils.P;
import com.example.dezhiwkc.utils.TispToastFactory;

public class CardListCallback implements ICallBack {
    final OpenMemberActivity activity;

    public CardListCallback(OpenMemberActivity activity) {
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
        P.systemOut("优惠券-----》" + result);
        if (OpenMemberActivity.getLoadingDialog(this.activity) != null) {
            OpenMemberActivity.getLoadingDialog(this.activity).close();
        }
        JsonForMyPackgeCard json = new JsonForMyPackgeCard();
        if (json.decodeVido(result)) {
            // The old list is cleared in place before the new reference is stored, so any adapter
            // still holding the old list sees it empty.
            if (OpenMemberActivity.getAllCoupons(this.activity) != null) {
                OpenMemberActivity.getAllCoupons(this.activity).clear();
            }
            // MemberHandler, on message 500, filters this list and builds a new CardAdapter from
            // the result.
            OpenMemberActivity.setAllCoupons(this.activity, json.getData_list());
            OpenMemberActivity.getPayHandler(this.activity).sendEmptyMessage(500);
        } else if (json.getmMessage().equals("你的帐号已在其它设备上登录") || json.getmMessage().equals("登录超时")) {
            if (OpenMemberActivity.getLoadingDialog(this.activity) != null) {
                OpenMemberActivity.getLoadingDialog(this.activity).close();
            }
            MyUtil.showMyAlertDialog(this.activity, json.getmMessage(), OpenMemberActivity.getPayHandler(this.activity));
        } else {
            // A reply that is not decoded still sends 500, so the screen is rebuilt from the
            // previously stored coupons.
            OpenMemberActivity.getPayHandler(this.activity).sendEmptyMessage(500);
            if (OpenMemberActivity.getLoadingDialog(this.activity) != null) {
                OpenMemberActivity.getLoadingDialog(this.activity).close();
            }
        }
    }
}
