// Stand-in for the Umeng analytics SDK's internal u.aly.db (no registry serves it): a map header, a and b the key and value types and c the size.
package u.aly;

public class db {
	public final byte a;
	public final byte b;
	public final int c;

	public db(byte keyType, byte valueType, int size) {
		a = keyType;
		b = valueType;
		c = size;
	}
}
