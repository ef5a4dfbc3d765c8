// Stand-in for the Umeng analytics SDK's internal u.aly.df (no registry serves it): the failure for malformed serialized data.
package u.aly;

public class df extends cl {
	public df(String message) {
		super(message);
	}
}
