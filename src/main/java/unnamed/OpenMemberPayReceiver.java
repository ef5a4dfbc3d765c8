/*
 * Receives payment results for OpenMemberActivity through the PAYCODE extra. A code of 0 shows a
 * success toast and reloads the person info, -2 shows a cancel toast, and -1 shows a failure
 * toast.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.dezhiwkc.user.OpenMemberActivity;
import com.example.dezhiwkc.utils.TispToastFactory;

public class OpenMemberPayReceiver extends BroadcastReceiver  {
	
	final OpenMemberActivity activity;

	public OpenMemberPayReceiver(OpenMemberActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// A missing extra yields the default 1, which matches no case, so nothing happens.
		int code = intent.getIntExtra("PAYCODE", 1);
		switch (code) {
		case 0:
			TispToastFactory.getToast(activity, "支付成功").show();
			OpenMemberActivity.invokeLoadPersonInfo(activity);
			break;
		case -2:
			TispToastFactory.getToast(activity, "已取消支付").show();
			
			break;
		case -1:
			TispToastFactory.getToast(activity, "支付失败").show();
			break;

		default:
			break;
		}
		
	}

}
