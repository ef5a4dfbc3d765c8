/*
 * Task that, when run, passes its stored value to a(...) on the object reached through
 * ar.a(owner).
 */
package unnamed;

import u.aly.ar;
import u.aly.ca;

public class DeliverTask extends ca {
	final ar owner;
	final Object value;
	
	public DeliverTask(ar parent, Object value) {
		owner = parent;
		this.value = value;
	}

	@Override
	public void a() {
		ar.a(this.owner).a(this.value);
	}

}
