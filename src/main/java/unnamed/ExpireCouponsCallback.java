/*
 * Fetches coupons for ExpireCouponsActivity and hands them to its handler. Success stores the full
 * list and sends message 100. An error shows the server message as a toast, except the
 * other-device and timeout messages, which open an alert tied to the activity handler. Network
 * failures show the formatted error code, and the loading dialog is closed on every path when one
 * exists.
 */
package unnamed;

import com.example.dezhiwkc.jsonfor.JsonForMyPackgeCard;
import com.example.dezhiwkc.net.Err;
import com.example.dezhiwkc.net.PostManager.ICallBack;
import com.example.dezhiwkc.user.ExpireCouponsActivity;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.utils.P;
import com.example.dezhiwkc.utils.TispToastFactory;

public class ExpireCouponsCallback implements ICallBack {
	final ExpireCouponsActivity activity;

	public ExpireCouponsCallback(ExpireCouponsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailed(Integer error) {
		TispToastFactory.getToast(activity, Err.formatError(error)).show();
		if (ExpireCouponsActivity.getLoadingDialog(activity) != null) {
			ExpireCouponsActivity.getLoadingDialog(activity).close();
		}
	}

	@Override
	public void onSuccess(String data) {
		P.systemOut("优惠券--->" + data);
		JsonForMyPackgeCard jsonForMyPackgeCard = new JsonForMyPackgeCard();
		if (jsonForMyPackgeCard.decodeVido(data)) {
			// The list is stored first because message 100 makes the handler read it back from the
			// activity.
			ExpireCouponsActivity.setAllCoupons(activity, jsonForMyPackgeCard.getData_list());
			ExpireCouponsActivity.getHandler(activity).sendEmptyMessage(100);
			if (ExpireCouponsActivity.getLoadingDialog(activity) != null) {
				ExpireCouponsActivity.getLoadingDialog(activity).close();
			}
		} else {
			// Any message other than the two session strings is shown as a toast exactly as
			// received.
			if (!jsonForMyPackgeCard.getmMessage().equals(
					"你的帐号已在其它设备上登录")
					&& !jsonForMyPackgeCard.getmMessage().equals(
							"登录超时")) {
				TispToastFactory.getToast(activity,
						jsonForMyPackgeCard.getmMessage()).show();
				if (ExpireCouponsActivity.getLoadingDialog(activity) != null) {
					ExpireCouponsActivity.getLoadingDialog(activity).close();
				}
			} else {
				if (ExpireCouponsActivity.getLoadingDialog(activity) != null) {
					ExpireCouponsActivity.getLoadingDialog(activity).close();
				}

				MyUtil.showMyAlertDialog(activity,
						jsonForMyPackgeCard.getmMessage(),
						ExpireCouponsActivity.getHandler(activity));
			}
		}

	}

}
