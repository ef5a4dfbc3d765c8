/*
 * Task that, when run, calls a() on the stored target.
 */
package unnamed;

import u.aly.aq;
import u.aly.ca;

public class ReleaseTask extends ca {
	final aq target;
	
	public ReleaseTask(aq target) {
		this.target = target;
	}

	@Override
	public void a() {
		this.target.a();
	}

}
