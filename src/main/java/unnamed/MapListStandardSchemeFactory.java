/*
 * Supplies a new MapListStandardScheme on every b() call through dn; the constructor ignores its
 * access argument.
 */
package unnamed;

import u.aly.dm;
import u.aly.dn;

public class MapListStandardSchemeFactory implements dn {
	private MapListStandardSchemeFactory() {
		;
	}
	
	public MapListStandardSchemeFactory(MapListSchemeAccess access) {
		this();
    }

	public MapListStandardScheme getScheme() {
		return new MapListStandardScheme();
	}

	@Override
	public dm b() {
		return getScheme();
	}
}
