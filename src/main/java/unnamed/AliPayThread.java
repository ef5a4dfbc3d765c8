package unnamed;

import android.os.Message;

import com.alipay.android.app.sdk.AliPay;
import com.example.dezhiwkc.user.OpenMemberActivity;
import com.example.dezhiwkc.utils.P;

/**
 * Runs the blocking payment call off the UI thread and hands its result string to
 * aliPayResultHandler as message 1.
 */
class AliPayThread extends Thread {
    final MemberHandler owner;

    AliPayThread(MemberHandler handler) {
        this.owner = handler;

    }

    @Override
    public void run() {
        // aliPayResultHandler is given to the payment object and also receives the result below.
        AliPay aliPay = new AliPay(this.owner.activity, this.owner.activity.aliPayResultHandler);
        String result = aliPay.pay(OpenMemberActivity.getOrderNo(this.owner.activity));
        P.systemOut("result = >" + result);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        this.owner.activity.aliPayResultHandler.sendMessage(msg);
    }
}
