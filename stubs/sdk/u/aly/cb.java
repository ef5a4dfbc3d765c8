// Stand-in for the Umeng analytics SDK's internal u.aly.cb (no registry serves it): compile-only, holds the visitor type.
package u.aly;

import java.io.File;

public class cb {
	/** Visits the files of a directory: a(file) before, b(file) for each (true to go on), c(dir) after. */
	public interface b {
		void a(File file);

		boolean b(File file);

		void c(File dir);
	}
}
