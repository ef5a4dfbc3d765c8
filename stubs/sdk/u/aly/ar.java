// Stand-in for the Umeng analytics SDK's internal u.aly.ar (no registry serves it): compile-only; nothing in the app runs it.
package u.aly;

public class ar {
	/** What the owner's tasks act on: a() flushes, b() closes, a(Object) delivers a value. */
	public interface Target {
		void a();

		void b();

		void a(Object value);
	}

	public static Target a(ar owner) {
		throw new UnsupportedOperationException("Umeng internals are not available");
	}
}
