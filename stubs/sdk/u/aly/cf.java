// Stand-in for the Umeng analytics SDK's internal u.aly.cf (no registry serves it): compile-only, the type of every serialized struct.
package u.aly;

public interface cf {
}
