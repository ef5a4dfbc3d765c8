/*
 * Turns a payment result message into feedback for the user. Message 1 with status "9000" reloads
 * the person info, and message 1 with any other status shows the result text in a short toast.
 * Message 2 always shows that toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.dezhiwkc.alipay.Result;
import com.example.dezhiwkc.user.OpenMemberActivity;

public class AliPayResultHandler extends Handler {
    final OpenMemberActivity activity;

    public AliPayResultHandler(OpenMemberActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        // msg.obj is cast to String and parsed before the switch for every message code, including
        // codes the switch ignores.
        Result result = new Result((String) msg.obj);
        switch (msg.what) {
            case 1:
                // The literal is compared first, so a null status goes to the toast branch instead
                // of throwing.
                if ("9000".equals(result.getResultStatus())) {
                    OpenMemberActivity.invokeLoadPersonInfo(this.activity);
                    return;
                } else {
                    Toast.makeText(this.activity, result.getResult(), Toast.LENGTH_SHORT).show();
                    return;
                }
            case 2:
                Toast.makeText(this.activity, result.getResult(), Toast.LENGTH_SHORT).show();
                return;
            default:
                return;
        }
    }
}
