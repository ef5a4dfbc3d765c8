// Stand-in for the Umeng analytics SDK's internal u.aly.an (no registry serves it): compile-only, holds nothing.
package u.aly;

public class an {
}
