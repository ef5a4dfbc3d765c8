package unnamed;

import u.aly.f;

class PayResultCallback extends f {
	final PayRequestTask task;
	
	PayResultCallback(PayRequestTask t) {
		this.task = t;
	}

	@Override
	public void a(Object result, boolean payEntrytrue) {
		if (result.equals("success")) {
			
		}
	}
}
