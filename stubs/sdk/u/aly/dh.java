// Stand-in for the Umeng analytics SDK's internal u.aly.dh (no registry serves it): compile-only; nothing in the app runs it.
package u.aly;

public class dh {
	/** Skips a value of the given type. */
	public static void a(de_2 protocol, byte type) throws cl {
		throw new UnsupportedOperationException("Umeng internals are not available");
	}
}
