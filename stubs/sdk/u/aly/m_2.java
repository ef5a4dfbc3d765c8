// Stand-in for the Umeng analytics SDK's internal u.aly.m_2 (no registry serves it): compile-only; nothing in the app runs it.
package u.aly;

import java.util.Map;

import android.content.Context;

public class m_2 {
	public static m_2 a(Context context) {
		throw new UnsupportedOperationException("Umeng internals are not available");
	}

	public void a(f callback, Map params) {
		throw new UnsupportedOperationException("Umeng internals are not available");
	}
}
