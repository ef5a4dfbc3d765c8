/*
 * Message dispatcher for the member-purchase screen. Message 89 starts the WeChat request and 99
 * starts the Alipay request through the activity. Message 100 starts AliPayThread for the blocking
 * payment call. Message 500 rebuilds the usable-coupon list, its adapter and the price labels.
 * Other codes are ignored. Callbacks in this package send these codes to the activity's pay
 * handler. For example, OrderNoCallback sends 89 or 99 and CardListCallback sends 500.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.dezhiwkc.user.OpenMemberActivity;

public class MemberHandler extends Handler {
    final OpenMemberActivity activity;

    public MemberHandler(OpenMemberActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 89:
                OpenMemberActivity.invokeRequestWechatPay(this.activity);
                return;
            case 99:
                OpenMemberActivity.invokeRequestAlipay(this.activity);
                return;
            case 100:
                // Each message 100 starts a new thread, which reads this handler's activity field.
                new AliPayThread(this).start();
                return;
            case 500:
                // rebuild the coupon list and show the price after the first usable coupon
                OpenMemberActivity.getUsableCoupons(this.activity).clear();
                OpenMemberActivity.setUsableCoupons(this.activity, OpenMemberActivity.filterCouponsOf(this.activity, OpenMemberActivity.getAllCoupons(this.activity)));
                OpenMemberActivity.setCouponAdapter(this.activity, new CardAdapter(this.activity, this.activity, OpenMemberActivity.getUsableCoupons(this.activity)));
                OpenMemberActivity.getCouponList(this.activity).setAdapter(OpenMemberActivity.getCouponAdapter(this.activity));
                // filterCouponsOf runs again here instead of checking the stored list, but both
                // results come from getAllCoupons.
                if (OpenMemberActivity.filterCouponsOf(this.activity, OpenMemberActivity.getAllCoupons(this.activity)).size() == 0) {
                    // With no usable coupon, the one-month price is shown whatever period is
                    // selected, and the discount label shows "0".
                    OpenMemberActivity.getTotalPriceText(this.activity).setText(OpenMemberActivity.getPrice1Month());
                    OpenMemberActivity.getDiscountText(this.activity).setText("0");
                    OpenMemberActivity.getCouponContainer(this.activity).setVisibility(View.GONE);
                    return;
                }
                // The first usable coupon is preselected. For example, one-month price "30" and
                // first coupon "5" show total "25" and discount "5".
                OpenMemberActivity.getTotalPriceText(this.activity).setText(String.valueOf(OpenMemberActivity.invokeToInt(OpenMemberActivity.getPrice1Month()) - OpenMemberActivity.invokeToInt(OpenMemberActivity.getUsableCoupons(this.activity).get(0).getMoney())));
                OpenMemberActivity.getDiscountText(this.activity).setText(String.valueOf(OpenMemberActivity.invokeToInt(OpenMemberActivity.getUsableCoupons(this.activity).get(0).getMoney())));
                OpenMemberActivity.getCouponContainer(this.activity).setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }
}
