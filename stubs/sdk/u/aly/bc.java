// Stand-in for the Umeng analytics SDK's internal u.aly.bc (no registry serves it): compile-only; nothing in the app runs it.
package u.aly;

public class bc {
	/** Turns cached bytes into the bytes to send. */
	public interface Encoder {
		byte[] a(byte[] data);
	}

	/** The cache's store, k() ends a pass over it. */
	public interface Store {
		void k();
	}

	public static Encoder a(bc cache) {
		throw new UnsupportedOperationException("Umeng internals are not available");
	}

	public static int a(bc cache, byte[] data) {
		throw new UnsupportedOperationException("Umeng internals are not available");
	}

	public static boolean b(bc cache) {
		throw new UnsupportedOperationException("Umeng internals are not available");
	}

	public static Store c(bc cache) {
		throw new UnsupportedOperationException("Umeng internals are not available");
	}
}
