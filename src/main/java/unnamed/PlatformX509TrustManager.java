/*
 * X509TrustManager that hands client and server certificate checks to the first X509TrustManager
 * offered by a TrustManagerFactory. That factory uses the default algorithm and is initialised
 * with a null KeyStore. If no such manager is found, or creating the factory fails, every check
 * throws CertificateException and getAcceptedIssuers returns an empty array.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class PlatformX509TrustManager implements X509TrustManager
{

	final PlatformTrustSSLSocketFactory owner;

	// the platform's trust manager, which does the actual certificate checks
	private final X509TrustManager platformManager;

	PlatformX509TrustManager(final PlatformTrustSSLSocketFactory owner)
	{
		this.owner = owner;
		this.platformManager = findPlatformManager();
	}

	/**
	 * Returns null rather than throwing when the factory cannot be created or offers no
	 * X509TrustManager. The check methods turn that null into a CertificateException.
	 */
	private static X509TrustManager findPlatformManager()
	{
		try
		{
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory use the platform's default trust anchors.
			factory.init((KeyStore) null);
			for (TrustManager manager : factory.getTrustManagers())
			{
				if (manager instanceof X509TrustManager)
				{
					return (X509TrustManager) manager;
				}
			}
		}
		catch (GeneralSecurityException e)
		{
			e.printStackTrace();
		}
		return null;
	}
	
	@Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException
    {
		// Throwing here means a chain is refused, not accepted, when there is no delegate.
		if (platformManager == null)
		{
			throw new CertificateException("No trust manager available");
		}
		platformManager.checkClientTrusted(chain, authType);
    }
 
    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException
    {
		if (platformManager == null)
		{
			throw new CertificateException("No trust manager available");
		}
		platformManager.checkServerTrusted(chain, authType);
    }
 
    @Override
    public X509Certificate[] getAcceptedIssuers()
    {
         
        // An empty array, not null, is returned when there is no delegate.
        return platformManager != null ? platformManager.getAcceptedIssuers() : new X509Certificate[0];
    }
}
