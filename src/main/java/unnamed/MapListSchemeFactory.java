package unnamed;

import u.aly.dm;
import u.aly.dn;

/**
 * Hands out a new MapListStandardScheme on every call rather than a shared one.
 */
public class MapListSchemeFactory implements dn {
    private MapListSchemeFactory() {
    }

    // The parameter is unused.
    public MapListSchemeFactory(MapListSchemeAccess access) {
        this();
    }

    public MapListStandardScheme getScheme() {
        return new MapListStandardScheme();
    }

    @Override
    public dm b() {
        return this.getScheme();
    }

}
