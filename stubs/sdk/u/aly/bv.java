// Stand-in for the Umeng analytics SDK's internal u.aly.bv (no registry serves it): stream helpers.
package u.aly;

import java.io.IOException;
import java.io.InputStream;

public class bv {
	/** Reads the stream to its end. */
	public static byte[] b(InputStream in) throws IOException {
		return in.readAllBytes();
	}

	/** Closes the stream, if any, ignoring failures. */
	public static void c(InputStream in) {
		if (in == null) {
			return;
		}
		try {
			in.close();
		} catch (IOException e) {
		}
	}
}
