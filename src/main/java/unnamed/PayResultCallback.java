/*
 * Result callback created by PayRequestTask; it checks whether the result equals the string
 * success.
 */
package unnamed;

import u.aly.f;

class PayResultCallback extends f {
	final PayRequestTask task;
	
	PayResultCallback(PayRequestTask task) {
		this.task = task;
	}

	@Override
	public void a(Object result, boolean payEntrytrue) {
		if (result.equals("success")) {
			
		}
	}
}
