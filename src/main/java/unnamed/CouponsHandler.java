/*
 * Turns the stored coupon list into screen state on the activity's handler. Message 100 collects
 * the unexpired coupons, shows the expiry label when any coupon is expired, binds the adapter and
 * picks the top or bottom layout. Message 200 shows the top layout, and 365 opens LoginActivity.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.dezhiwkc.login.LoginActivity;
import com.example.dezhiwkc.user.CouponsActivity;

public class CouponsHandler extends Handler {
	final CouponsActivity activity;

	public CouponsHandler(CouponsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 100:
			
			
			// Example: three coupons with one past its expiry time adds two to the unexpired list
			// and makes the expiry label visible.
			for (int i = 0; i < CouponsActivity.getAllCoupons(activity).size(); i++) {
				if (!CouponsActivity.isExpired(CouponsActivity.getAllCoupons(activity).get(i).getExpiretime())){
					CouponsActivity.getUnexpiredCoupons(activity).add(CouponsActivity.getAllCoupons(activity).get(i));					
				}else if (CouponsActivity.isExpired(CouponsActivity.getAllCoupons(activity).get(i).getExpiretime())){
					CouponsActivity.getExpireLabel(activity).setVisibility(View.VISIBLE);

				}else {
					CouponsActivity.getExpireLabel(activity).setVisibility(View.GONE);
				}
			}
			
			CouponsActivity.getListView(activity).setAdapter(CouponsActivity.getAdapter(activity));
			// With zero unexpired coupons the top layout shows and the bottom one hides, even when
			// expired coupons exist.
			if (CouponsActivity.getUnexpiredCoupons(activity).size() ==0){
				
				CouponsActivity.getTopLayout(activity).setVisibility(View.VISIBLE);
				CouponsActivity.getBottomLayout(activity).setVisibility(View.GONE);
				
			}else {
				CouponsActivity.getTopLayout(activity).setVisibility(View.GONE);
				CouponsActivity.getBottomLayout(activity).setVisibility(View.VISIBLE);

				
			}
			break;
		case 200:
			CouponsActivity.getTopLayout(activity).setVisibility(View.VISIBLE);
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
