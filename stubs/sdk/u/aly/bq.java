// Stand-in for the Umeng analytics SDK's internal u.aly.bq (no registry serves it): a serialized struct;
// compile-only, its methods throw UnsupportedOperationException.
package u.aly;

import java.nio.ByteBuffer;

public class bq implements cf {
	public String a;
	public String b;
	public String c;
	public int d;
	public int e_2;
	public int f;
	public ByteBuffer g;
	public String h;
	public String i;
	public int j;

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

	public void d(boolean set) {
		throw new UnsupportedOperationException("Umeng internals are not available");
	}

	public void e(boolean set) {
		throw new UnsupportedOperationException("Umeng internals are not available");
	}

	public void f(boolean set) {
		throw new UnsupportedOperationException("Umeng internals are not available");
	}

	public void g(boolean set) {
		throw new UnsupportedOperationException("Umeng internals are not available");
	}

	public void h(boolean set) {
		throw new UnsupportedOperationException("Umeng internals are not available");
	}

	public void i(boolean set) {
		throw new UnsupportedOperationException("Umeng internals are not available");
	}

	public void j(boolean set) {
		throw new UnsupportedOperationException("Umeng internals are not available");
	}

	// whether a field is set
	public boolean n() {
		throw new UnsupportedOperationException("Umeng internals are not available");
	}

	public boolean r() {
		throw new UnsupportedOperationException("Umeng internals are not available");
	}

	public boolean u() {
		throw new UnsupportedOperationException("Umeng internals are not available");
	}

	public boolean H() {
		throw new UnsupportedOperationException("Umeng internals are not available");
	}

	// checks the required fields
	public void I() throws cl {
		throw new UnsupportedOperationException("Umeng internals are not available");
	}

	// struct header, then the field headers in field order
	public static dj J() {
		throw new UnsupportedOperationException("Umeng internals are not available");
	}

	public static cz K() {
		throw new UnsupportedOperationException("Umeng internals are not available");
	}

	public static cz L() {
		throw new UnsupportedOperationException("Umeng internals are not available");
	}

	public static cz M() {
		throw new UnsupportedOperationException("Umeng internals are not available");
	}

	public static cz N() {
		throw new UnsupportedOperationException("Umeng internals are not available");
	}

	public static cz O() {
		throw new UnsupportedOperationException("Umeng internals are not available");
	}

	public static cz P() {
		throw new UnsupportedOperationException("Umeng internals are not available");
	}

	public static cz Q() {
		throw new UnsupportedOperationException("Umeng internals are not available");
	}

	public static cz R() {
		throw new UnsupportedOperationException("Umeng internals are not available");
	}

	public static cz S() {
		throw new UnsupportedOperationException("Umeng internals are not available");
	}

	public static cz T() {
		throw new UnsupportedOperationException("Umeng internals are not available");
	}
}
