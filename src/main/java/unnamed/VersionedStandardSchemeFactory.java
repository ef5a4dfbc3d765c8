/*
 * Factory that builds a new VersionedStandardScheme on each call. The tag argument of the public
 * constructor is ignored and only selects the overload.
 */
package unnamed;

import u.aly.dm;
import u.aly.dn;

public class VersionedStandardSchemeFactory implements dn {
	private VersionedStandardSchemeFactory() {
		;
	}
	
	public VersionedStandardSchemeFactory(VersionedSchemeTag tag) {
		this();
	}

	public VersionedStandardScheme getScheme() {
		return new VersionedStandardScheme();
	}

	@Override
	public dm b() {
		return this.getScheme();
	}
}
