package unnamed;

import u.aly.dm;
import u.aly.dn;

public class PayloadStandardSchemeFactory implements dn {
	private PayloadStandardSchemeFactory() {
		;
	}
	
	public PayloadStandardSchemeFactory(PayloadSchemeTag k) {
		this();
    }

	public PayloadStandardScheme getScheme() {
		return new PayloadStandardScheme();
	}

	@Override
	public dm b() {
		return getScheme();
	}
}
