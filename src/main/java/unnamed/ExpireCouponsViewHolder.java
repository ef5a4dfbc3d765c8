/*
 * Holds the name, status, price, icon and date views of one expired-coupon row plus the adapter
 * passed in; the view fields stay null until assigned.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.example.dezhiwkc.user.ExpireCouponsActivity;

public class ExpireCouponsViewHolder {
	
	final ExpireCouponsActivity.SampleAdapter adapter;

	public ExpireCouponsViewHolder(ExpireCouponsActivity.SampleAdapter adapter) {
		this.adapter = adapter;
	}
	
	public TextView nameView;

	public TextView statusView;

	public TextView priceView;

	public ImageView iconView;
	
	public TextView dateView;
}
