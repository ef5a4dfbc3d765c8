package unnamed;

import u.aly.ar;
import u.aly.ca;

public class DeliverTask extends ca {
	final ar owner;
	final Object value;
	
	public DeliverTask(ar parent, Object v) {
		owner = parent;
		value = v;
	}

	@Override
	public void a() {
		ar.a(this.owner).a(this.value);
	}

}
