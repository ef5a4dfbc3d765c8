// Stand-in for the Umeng analytics SDK's internal u.aly.at (no registry serves it): compile-only; nothing in the app runs it.
package u.aly;

import android.content.Context;

public class at {
	public static Context a(at owner) {
		throw new UnsupportedOperationException("Umeng internals are not available");
	}
}
