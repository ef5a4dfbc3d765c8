/*
 * Task that, when run, sends its params map through the object from m_2.a(at.a(owner)), with a new
 * PayResultCallback to receive the result.
 */
package unnamed;

import java.util.Map;

import u.aly.at;
import u.aly.ca;
import u.aly.m_2;

public class PayRequestTask extends ca {
	final at owner;
	final Map params;

	public PayRequestTask(at owner, Map params) {
		this.owner = owner;
		this.params = params;
	}
	@Override
	public void a() {
		m_2.a(at.a(owner)).a(new PayResultCallback(this), params);
	}
}
