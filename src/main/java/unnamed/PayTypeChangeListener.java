/*
 * Radio-group listener that sets the activity's pay mode. OrderNoCallback later reads this mode to
 * choose between messages 99 and 89.
 */
package unnamed;

import android.widget.RadioGroup;

import com.example.dezhiwkc.R;
import com.example.dezhiwkc.user.OpenMemberActivity;
import com.example.dezhiwkc.utils.P;

/**
 * Records the chosen payment mode: 1 for Alipay, 2 for WeChat Pay.
 */
public class PayTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
    final OpenMemberActivity activity;

    public PayTypeChangeListener(OpenMemberActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(RadioGroup group, int checkId) {
        // Only a change made by the user pressing a button counts. A check set from code leaves
        // isPressed false and keeps the mode unchanged.
        if (group.findViewById(checkId).isPressed()) {
            switch (checkId) {
                case R.id.alipay_radio:
                    OpenMemberActivity.setPayMode(this.activity, 1);
                    P.systemOut("支付宝------");
                    return;
                case R.id.wx_Pay:
                    OpenMemberActivity.setPayMode(this.activity, 2);
                    P.systemOut("微信------");
                    return;
                default:
                    return;
            }
        }
    }
}
