// Stand-in for the Umeng analytics SDK's internal u.aly.cz (no registry serves it): a field header, b its type and c its id.
package u.aly;

public class cz {
	public byte b;
	public short c;
}
