// Stand-in for the Umeng analytics SDK's internal u.aly.w (no registry serves it): compile-only, holds nothing.
package u.aly;

import android.content.Context;

public class w {
	public w(Context context) {
	}
}
