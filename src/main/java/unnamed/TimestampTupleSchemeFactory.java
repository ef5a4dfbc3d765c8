/*
 * Factory that builds a new TimestampTupleScheme on each call. The tag argument of the public
 * constructor is ignored and only selects the overload.
 */
package unnamed;

import u.aly.dm;
import u.aly.dn;

public class TimestampTupleSchemeFactory implements dn
{
	private TimestampTupleSchemeFactory() {
		;
    }
	
    public TimestampTupleSchemeFactory(TimestampSchemeTag tag) {
		this();
    }

    public TimestampTupleScheme getScheme() {
        return new TimestampTupleScheme();
    }
    @Override
	public dm b() {
		return this.getScheme();
	}
}
