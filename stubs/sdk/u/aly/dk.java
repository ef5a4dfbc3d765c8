// Stand-in for the Umeng analytics SDK's internal u.aly.dk (no registry serves it): the compact (tuple) protocol; compile-only.
package u.aly;

import java.util.BitSet;

public abstract class dk extends de_2 {
	/** Writes the first count bits. */
	public abstract void a(BitSet bits, int count) throws cl;

	/** Reads count bits. */
	public abstract BitSet b(int count) throws cl;
}
