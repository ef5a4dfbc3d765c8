// Stand-in for the Umeng analytics SDK's internal u.aly.f (no registry serves it): compile-only, a callback given a result.
package u.aly;

public abstract class f {
	public abstract void a(Object result, boolean flag);
}
