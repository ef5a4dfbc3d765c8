package unnamed;

import u.aly.dm;
import u.aly.dn;

/**
 * Hands out a new MapListTupleScheme on every call rather than a shared one.
 */
public class MapListTupleSchemeFactory implements dn {
    private MapListTupleSchemeFactory() {
    }

    // The parameter is unused.
    public MapListTupleSchemeFactory(MapListSchemeAccess access) {
        this();
    }

    /**
     * b() returns this same new instance, typed as dm for the dn interface.
     */
    public MapListTupleScheme getScheme() {
        return new MapListTupleScheme();
    }

    @Override
    public dm b() {
        return this.getScheme();
    }

}
