/*
 * Holds the WapPayActivity reference passed in at construction.
 */
package unnamed;

import com.alipay.android.app.sdk.WapPayActivity;

public final class WapPayHolder {
	final WapPayActivity activity;
	
	public WapPayHolder(WapPayActivity activity) {
		this.activity =  activity;
	}
}
