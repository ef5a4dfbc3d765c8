/*
 * Factory that builds a new TimestampStandardScheme on each call. The tag argument of the public
 * constructor is ignored and only selects the overload.
 */
package unnamed;

import u.aly.dm;
import u.aly.dn;

public class TimestampSchemeFactory implements dn {
    private TimestampSchemeFactory() {
    }
    public TimestampSchemeFactory(TimestampSchemeTag tag) {
        this();
    }
    public TimestampStandardScheme getScheme() {
        return new TimestampStandardScheme();
    }
    @Override
	public dm b() {
		return this.getScheme();
	}
}
