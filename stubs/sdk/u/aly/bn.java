// Stand-in for the Umeng analytics SDK's internal u.aly.bn (no registry serves it): a serialized struct;
// compile-only, its methods throw UnsupportedOperationException.
package u.aly;

import java.util.Map;

public class bn implements cf {
	public Map<String, bo> a;
	public int b;
	public String c;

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
	public boolean i() {
		throw new UnsupportedOperationException("Umeng internals are not available");
	}

	// checks the required fields
	public void m() throws cl {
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
	public static dj n() {
		throw new UnsupportedOperationException("Umeng internals are not available");
	}

	public static cz o() {
		throw new UnsupportedOperationException("Umeng internals are not available");
	}

	public static cz q() {
		throw new UnsupportedOperationException("Umeng internals are not available");
	}

	public static cz r() {
		throw new UnsupportedOperationException("Umeng internals are not available");
	}
}
