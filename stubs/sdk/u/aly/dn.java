// Stand-in for the Umeng analytics SDK's internal u.aly.dn (no registry serves it): hands out a scheme.
package u.aly;

public interface dn {
	dm b();
}
