/*
 * Each b() call builds a new TimestampRecordTupleScheme, so no scheme instance is shared between
 * callers; the factory itself holds no state.
 */
package unnamed;

import u.aly.dm;
import u.aly.dn;

public class TimestampRecordTupleSchemeFactory implements dn {
    private TimestampRecordTupleSchemeFactory() {
    }

    // The parameter is unused.
    public TimestampRecordTupleSchemeFactory(TimestampRecordSchemeAccess access) {
        this();
    }

    public TimestampRecordTupleScheme getScheme() {
        return new TimestampRecordTupleScheme();
    }

    @Override
    public dm b() {
        return this.getScheme();
    }

}
