// Stand-in for the Umeng analytics SDK's internal u.aly.bl (no registry serves it): a serialized struct;
// compile-only, its methods throw UnsupportedOperationException.
package u.aly;

public class bl implements cf {
	public String a;
	public long b;
	public int c;

	// mark a field as set or unset
	public void a(boolean set) {
		throw new UnsupportedOperationException("Umeng internals are not available");
	}

	public void b(boolean set) {
		throw new UnsupportedOperationException("Umeng internals are not available");
	}

	public void c(boolean set) {
		throw new UnsupportedOperationException("Umeng internals are not available");
	}

	// whether a field is set
	public boolean h() {
		throw new UnsupportedOperationException("Umeng internals are not available");
	}

	public boolean k() {
		throw new UnsupportedOperationException("Umeng internals are not available");
	}

	// checks the required fields
	public void l() throws cl {
		throw new UnsupportedOperationException("Umeng internals are not available");
	}

	// reads itself
	public void a(de_2 protocol) throws cl {
		throw new UnsupportedOperationException("Umeng internals are not available");
	}

	// writes itself
	public void b(de_2 protocol) throws cl {
		throw new UnsupportedOperationException("Umeng internals are not available");
	}

	// struct header, then the field headers in field order
	public static dj m() {
		throw new UnsupportedOperationException("Umeng internals are not available");
	}

	public static cz n() {
		throw new UnsupportedOperationException("Umeng internals are not available");
	}

	public static cz o() {
		throw new UnsupportedOperationException("Umeng internals are not available");
	}

	public static cz q() {
		throw new UnsupportedOperationException("Umeng internals are not available");
	}
}
