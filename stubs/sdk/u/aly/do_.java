// Stand-in for the Umeng analytics SDK's internal u.aly.do_ (no registry serves it): the base of the field-by-field schemes.
package u.aly;

public abstract class do_ implements dm {
}
