/*
 * Task that, when run, calls b() on the object reached through ar.a(owner).
 */
package unnamed;

import u.aly.ar;
import u.aly.ca;

public class CloseTask extends ca {
	final ar owner;
	
	public CloseTask(ar parent) {
		owner = parent;
	}

	@Override
	public void a() {
		ar.a(this.owner).b();
	}
}
