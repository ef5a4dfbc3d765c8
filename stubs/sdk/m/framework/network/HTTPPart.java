// Stand-in for ShareSDK's m.framework HTTPPart (Mob; no registry serves it): a part of a request body.
package m.framework.network;

import java.io.InputStream;

public abstract class HTTPPart {
	protected abstract InputStream getInputStream();

	protected abstract long length();
}
