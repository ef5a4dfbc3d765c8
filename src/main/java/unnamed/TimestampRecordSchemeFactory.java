/*
 * Each b() call builds a new TimestampRecordStandardScheme, so no scheme instance is shared
 * between callers; the factory itself holds no state.
 */
package unnamed;

import u.aly.dm;
import u.aly.dn;

public class TimestampRecordSchemeFactory implements dn {
    private TimestampRecordSchemeFactory() {
    }

    // The parameter is unused.
    public TimestampRecordSchemeFactory(TimestampRecordSchemeAccess access) {
        this();
    }

    public TimestampRecordStandardScheme getScheme() {
        return new TimestampRecordStandardScheme();
    }

    @Override
    public dm b() {
        return this.getScheme();
    }

}
