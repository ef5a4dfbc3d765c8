package unnamed;

import u.aly.dm;
import u.aly.dn;

/**
 * Returns a new VersionedMapStandardScheme for each request instead of sharing one.
 */
public class VersionedMapSchemeFactory implements dn {
    private VersionedMapSchemeFactory() {
    }

    // The parameter is unused.
    public VersionedMapSchemeFactory(VersionedMapSchemeAccess access) {
        this();
    }

    /**
     * A fresh scheme per call; b() returns the same instance typed as dm.
     */
    public VersionedMapStandardScheme getScheme() {
        return new VersionedMapStandardScheme();
    }

    @Override
    public dm b() {
        return this.getScheme();
    }

}
