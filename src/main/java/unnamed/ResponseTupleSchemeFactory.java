/*
 * Gives every b() caller a newly built ResponseTupleScheme, the header-free form, and keeps no
 * state between calls.
 */
package unnamed;

import u.aly.dm;
import u.aly.dn;

public class ResponseTupleSchemeFactory implements dn {
    private ResponseTupleSchemeFactory() {
    }

    // The parameter is unused.
    public ResponseTupleSchemeFactory(ResponseSchemeAccess access) {
        this();
    }

    public ResponseTupleScheme getScheme() {
        return new ResponseTupleScheme();
    }

    @Override
    public dm b() {
        return this.getScheme();
    }

}
