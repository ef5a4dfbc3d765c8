// Stand-in for the Umeng analytics SDK's internal u.aly.ca (no registry serves it): compile-only, a task whose work is a().
package u.aly;

public abstract class ca {
	public abstract void a();
}
