package unnamed;

import u.aly.dm;
import u.aly.dn;

/**
 * Returns a new VersionedMapTupleScheme on each call instead of sharing one instance.
 */
public class VersionedMapTupleSchemeFactory implements dn {

    private VersionedMapTupleSchemeFactory() {
    }

    // The parameter is unused.
    public VersionedMapTupleSchemeFactory(VersionedMapSchemeAccess access) {
        this();
    }

    /**
     * A fresh scheme per call; b() hands out the same instance typed as dm.
     */
    public VersionedMapTupleScheme getScheme() {
        return new VersionedMapTupleScheme();
    }

    @Override
    public dm b() {
        return this.getScheme();
    }

}
