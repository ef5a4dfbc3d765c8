// Stand-in for the Umeng analytics SDK's internal u.aly.aq (no registry serves it): compile-only, a thing that can be released.
package u.aly;

public abstract class aq {
	public abstract void a();
}
