/*
 * Factory that builds a new VersionedTupleScheme on each call. The tag argument of the public
 * constructor is ignored and only selects the overload.
 */
package unnamed;

import u.aly.dm;
import u.aly.dn;

public class VersionedTupleSchemeFactory implements dn {
	private VersionedTupleSchemeFactory() {
		;
	}
	
	public VersionedTupleSchemeFactory(VersionedSchemeTag tag) {
		this();
	}
	
	public VersionedTupleScheme getScheme() {
		return new VersionedTupleScheme();
	}
	
	@Override
	public dm b() {
		return getScheme();
	}
}
