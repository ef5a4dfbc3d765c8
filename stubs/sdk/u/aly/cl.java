// Stand-in for the Umeng analytics SDK's internal u.aly.cl (no registry serves it): the serialization failure.
package u.aly;

public class cl extends Exception {
	public cl(String message) {
		super(message);
	}
}
