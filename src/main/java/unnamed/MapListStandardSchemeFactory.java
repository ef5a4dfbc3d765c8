package unnamed;

import u.aly.dm;
import u.aly.dn;

public class MapListStandardSchemeFactory implements dn {
	private MapListStandardSchemeFactory() {
		;
	}
	
	public MapListStandardSchemeFactory(MapListSchemeTag tag) {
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
