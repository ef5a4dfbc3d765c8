/*
 * Gives every b() caller a newly built ResponseStandardScheme, the header-based form, and keeps no
 * state between calls.
 */
package unnamed;

import u.aly.dm;
import u.aly.dn;

public class ResponseSchemeFactory implements dn {
    private ResponseSchemeFactory() {
    }

    // The parameter is unused.
    public ResponseSchemeFactory(ResponseSchemeAccess access) {
        this();
    }

    public ResponseStandardScheme getScheme() {
        return new ResponseStandardScheme();
    }

    @Override
    public dm b() {
        return this.getScheme();
    }

}
