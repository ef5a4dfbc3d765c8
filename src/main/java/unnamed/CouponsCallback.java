/*
 * Loads the coupon list for CouponsActivity. On a good reply it stores the list on the activity
 * and sends message 100, which CouponsHandler sorts and shows. A "no usable coupons" reply sends
 * 200 instead. Session messages open an alert bound to the handler, and other errors only close
 * the loading dialog.
 */
package unnamed;

import com.example.dezhiwkc.jsonfor.JsonForMyPackgeCard;
import com.example.dezhiwkc.net.Err;
import com.example.dezhiwkc.net.PostManager.ICallBack;
import com.example.dezhiwkc.user.CouponsActivity;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.utils.P;
import com.example.dezhiwkc.utils.TispToastFactory;

public class CouponsCallback implements ICallBack {
	final CouponsActivity activity;

	public CouponsCallback(CouponsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailed(Integer error) {
		TispToastFactory.getToast(activity, Err.formatError(error)).show();
		if (CouponsActivity.getLoadingDialog(activity) != null) {
			CouponsActivity.getLoadingDialog(activity).close();
		}
	}

	@Override
	public void onSuccess(String data) {
		P.systemOut("优惠券--->" + data);
		JsonForMyPackgeCard jsonForMyPackgeCard = new JsonForMyPackgeCard();
		if (jsonForMyPackgeCard.decodeVido(data)) {
			// The list must be stored before message 100 is sent, since the handler reads it back
			// through getAllCoupons.
			CouponsActivity.setAllCoupons(activity, jsonForMyPackgeCard.getData_list());
			CouponsActivity.getHandler(activity).sendEmptyMessage(100);
			if (CouponsActivity.getLoadingDialog(activity) != null) {
				CouponsActivity.getLoadingDialog(activity).close();
			}
		} else {
			if (jsonForMyPackgeCard.getmMessage().equals(
					"没有可使用的券")) {
				CouponsActivity.getHandler(activity).sendEmptyMessage(200);
				if (CouponsActivity.getLoadingDialog(activity) != null) {
					CouponsActivity.getLoadingDialog(activity).close();
				}
			} else if (!jsonForMyPackgeCard.getmMessage().equals(
					"你的帐号已在其它设备上登录")
					&& !jsonForMyPackgeCard.getmMessage().equals(
							"登录超时")) {
				// This path shows no toast, so an unexpected server message only closes the
				// loading dialog.
				if (CouponsActivity.getLoadingDialog(activity) != null) {
					CouponsActivity.getLoadingDialog(activity).close();
				}
			} else {

				if (CouponsActivity.getLoadingDialog(activity) != null) {
					CouponsActivity.getLoadingDialog(activity).close();
				}

				MyUtil.showMyAlertDialog(activity,
						jsonForMyPackgeCard.getmMessage(),
						CouponsActivity.getHandler(activity));
			}

		}

	}

}
