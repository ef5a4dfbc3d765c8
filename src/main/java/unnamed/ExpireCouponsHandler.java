/*
 * Builds the expired-coupon view on the activity's handler. Message 100 keeps only the coupons
 * whose expiry time passes activity.compareTime, binds the adapter and toggles the top and bottom
 * layouts. Message 365 opens LoginActivity.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.dezhiwkc.login.LoginActivity;
import com.example.dezhiwkc.user.ExpireCouponsActivity;

public class ExpireCouponsHandler extends Handler {
	final ExpireCouponsActivity activity;

	public ExpireCouponsHandler(ExpireCouponsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 100:
			for (int i = 0; i < ExpireCouponsActivity.getAllCoupons(activity).size(); i++) {
				// Only coupons for which compareTime returns true are added; the rest do not
				// appear on this screen.
				if (activity.compareTime(ExpireCouponsActivity.getAllCoupons(activity).get(i)
						.getExpiretime()))
					ExpireCouponsActivity.getExpiredCoupons(activity).add(
							ExpireCouponsActivity.getAllCoupons(activity).get(i));
			}
			ExpireCouponsActivity.getListView(activity).setAdapter(ExpireCouponsActivity.getAdapter(activity));
			// Example: five coupons with none passing compareTime leave the list empty, so the top
			// layout shows and the bottom one hides.
			if (ExpireCouponsActivity.getExpiredCoupons(activity).size() == 0) {

				ExpireCouponsActivity.getTopLayout(activity).setVisibility(View.VISIBLE);
				ExpireCouponsActivity.getBottomLayout(activity).setVisibility(View.GONE);

			} else {
				ExpireCouponsActivity.getTopLayout(activity).setVisibility(View.GONE);
				ExpireCouponsActivity.getBottomLayout(activity).setVisibility(View.VISIBLE);

			}
			break;
		case 365:
			Intent intent365 = new Intent(activity, LoginActivity.class);
			activity.startActivity(intent365);
			activity.finish();
			break;
		default:
			break;
		}

	}
}
