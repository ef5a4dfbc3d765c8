/*
 * Hands out a new RecordStandardScheme from every b() call, so callers never share a scheme
 * instance.
 */
package unnamed;

import u.aly.dm;
import u.aly.dn;

public class RecordSchemeFactory implements dn {
    private RecordSchemeFactory() {
    }

    // The parameter is unused.
    public RecordSchemeFactory(RecordSchemeAccess access) {
        this();
    }

    public RecordStandardScheme getScheme() {
        return new RecordStandardScheme();
    }

    @Override
    public dm b() {
        return this.getScheme();
    }

}
