/*
 * Apache HttpClient socket factory whose sockets come from a TLS SSLContext. That context's trust
 * managers are built from the given key store, so server certificates are checked against that
 * store. Both createSocket overrides use this context rather than the superclass's own.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class TrustStoreSSLSocketFactory extends SSLSocketFactory {
	/**
	 * A new context is created per instance and initialized in the constructor.
	 */
	SSLContext sslContext = SSLContext.getInstance("TLS");
	 
	public TrustStoreSSLSocketFactory(KeyStore truststore)
			throws NoSuchAlgorithmException, KeyManagementException,
			KeyStoreException, UnrecoverableKeyException {
		// The superclass receives the same store, though sockets are made from this class's
		// context.
		super(truststore);
		try {
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(
					TrustManagerFactory.getDefaultAlgorithm());
			tmf.init(truststore);
			// Null key managers means no client certificate is offered; a null random means the
			// default source is used.
			this.sslContext.init(null, tmf.getTrustManagers(), null);
		} catch (Throwable e) {
		}
	}
 
	@Override
	public Socket createSocket() throws IOException {
		return this.sslContext.getSocketFactory().createSocket();
	}
 
	@Override
	public Socket createSocket(Socket socket, String host, int port,
			boolean autoClose) throws IOException {
		// Layers TLS over an existing socket to host and port; autoClose decides whether closing
		// the TLS socket also closes the underlying one.
		return this.sslContext.getSocketFactory().createSocket(
				socket, host, port, autoClose);
	}
}
