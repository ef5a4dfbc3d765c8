// Stand-in for the Umeng analytics SDK's internal u.aly.dp (no registry serves it): the base of the compact (tuple) schemes.
package u.aly;

public abstract class dp implements dm {
}
