package unnamed;

import u.aly.dm;
import u.aly.dn;

/**
 * Returns a new VersionedTupleScheme2 on each call instead of sharing one instance.
 */
public class VersionedTupleSchemeFactory2 implements dn {

    private VersionedTupleSchemeFactory2() {
    }

    // The parameter is unused.
    public VersionedTupleSchemeFactory2(VersionedSchemeAccess access) {
        this();
    }

    public VersionedTupleScheme2 getScheme() {
        return new VersionedTupleScheme2();
    }

    @Override
    public dm b() {
        return this.getScheme();
    }

}
