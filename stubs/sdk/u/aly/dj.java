// Stand-in for the Umeng analytics SDK's internal u.aly.dj (no registry serves it): a struct header; compile-only, holds nothing.
package u.aly;

public class dj {
}
