// Stand-in for the Umeng analytics SDK's internal u.aly.da (no registry serves it): a list header, a the element type and b the size.
package u.aly;

public class da {
	public final byte a;
	public final int b;

	public da(byte elementType, int size) {
		a = elementType;
		b = size;
	}
}
