/*
 * Apache HttpClient socket factory whose sockets come from a private TLS SSLContext. That context
 * is initialised with one PlatformX509TrustManager, no key managers and no explicit random source.
 * The truststore given to the constructor reaches only the superclass. Both createSocket overrides
 * bypass the superclass and use the context's socket factory, so certificate checks are those of
 * the platform's default trust manager.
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
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * Apache SSLSocketFactory whose sockets come from its own TLS context, built with a
 * PlatformX509TrustManager.
 */
public class PlatformTrustSSLSocketFactory extends SSLSocketFactory
{
    /**
     * Field initialisers run after super(truststore) and before the constructor body, so the
     * context exists when init is called. getInstance can throw NoSuchAlgorithmException, which
     * the constructor declares.
     */
    SSLContext sslContext = SSLContext.getInstance("TLS");
 
    public PlatformTrustSSLSocketFactory(KeyStore truststore)
    		throws KeyManagementException, KeyStoreException,
            NoSuchAlgorithmException, UnrecoverableKeyException
    {
        super(truststore);
 
        TrustManager tm = new PlatformX509TrustManager(this);
        sslContext.init(null, new TrustManager[] {tm}, null);
    }
 
    @Override
    public Socket createSocket() throws IOException
    {
        return sslContext.getSocketFactory().createSocket();
    }
 
    @Override
    public Socket createSocket(Socket socket, String host, int port,
                    boolean autoClose) throws IOException
    {
        // The layered form wraps a socket already connected to host and port; autoClose controls
        // whether closing the TLS socket also closes the underlying one.
        return sslContext.getSocketFactory().createSocket(socket, host,
                        port, autoClose);
    }
}
