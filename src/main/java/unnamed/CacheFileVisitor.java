/*
 * Callback used while walking cached files. Each file is read whole and passed through the
 * transformer from bc.a(cache). A non-null result is handed back to the cache, and the status it
 * returns, together with bc.b(cache), decides whether the file is accepted. The final call c()
 * invokes k() on the object from bc.c(cache).
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;

import u.aly.bc;
import u.aly.bv;
import u.aly.cb;

public class CacheFileVisitor implements cb.b {
	final bc cache;
	
	public CacheFileVisitor(bc cache) {
		this.cache = cache;
	}

	@Override
	public void a(File file) {
		
		
	}

	@Override
	public boolean b(File file) {
		try {
		    FileInputStream fileInputStream = null;
		    byte[] data;
		    try {
		    	fileInputStream = new FileInputStream(file);
		    	data = bv.b(fileInputStream);
		    } finally {
		    	bv.c(fileInputStream);
		    }
			byte[] compData = bc.a(cache).a(data);
			
			int status = 1;
			if (compData != null) {
				status = bc.a(cache, compData);
			}
			
			// A file is rejected only when bc.b(cache) is false and status is still 1. For
			// example, that happens when the transformer returns null, because status then keeps
			// its starting value of 1.
			boolean accepted = true;
			if (!bc.b(cache)) {
				if (status == 1) {
					accepted = false;
				}
			}
			
			return accepted;
		}
		catch (Exception exception) {
			return false;
		}
	}

	@Override
	public void c(File dir) {
		bc.c(cache).k();
	}
}
