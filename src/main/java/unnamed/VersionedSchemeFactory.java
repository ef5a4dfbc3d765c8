package unnamed;

import u.aly.dm;
import u.aly.dn;

/**
 * Returns a new VersionedStandardScheme2 for each request instead of sharing one.
 */
public class VersionedSchemeFactory implements dn {
    private VersionedSchemeFactory() {
    }

    // The parameter is unused.
    public VersionedSchemeFactory(VersionedSchemeAccess access) {
        this();
    }

    public VersionedStandardScheme2 getScheme() {
        return new VersionedStandardScheme2();
    }

    @Override
    public dm b() {
        return this.getScheme();
    }

}
