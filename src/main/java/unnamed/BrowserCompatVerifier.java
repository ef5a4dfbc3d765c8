/*
 * Adapts the javax HostnameVerifier interface to the Apache HttpClient browser-compatible
 * verifier, which matches the SSL session's certificate against a host name.
 */
package unnamed;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import org.apache.http.conn.ssl.BrowserCompatHostnameVerifier;

import u.aly.an;

public class BrowserCompatVerifier implements HostnameVerifier {
	final an delegate;
	
	public BrowserCompatVerifier(an delegate) {
		this.delegate = delegate;
	}

	@Override
	public boolean verify(String hostname, SSLSession session) {
		return new BrowserCompatHostnameVerifier().verify("cmnsguider.yunos.com", session);
	}
}
