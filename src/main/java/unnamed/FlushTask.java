/*
 * Task that, when run, calls a() on the object reached through ar.a(owner).
 */
package unnamed;

import u.aly.ar;
import u.aly.ca;

public class FlushTask extends ca {
	final ar owner;
	
	public FlushTask(ar parent) {
		owner = parent;
	}

	@Override
	public void a() {
		ar.a(this.owner).a();
	}
}
