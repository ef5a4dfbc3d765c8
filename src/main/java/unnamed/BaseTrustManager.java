/*
 * Sends every certificate check to the first X509TrustManager that the default-algorithm
 * TrustManagerFactory yields when initialised with no key store. The delegate is looked up once,
 * in the constructor. If the lookup fails or finds none, it stays null: both check methods then
 * reject every chain with CertificateException, and getAcceptedIssuers returns an empty array.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Base of PlatformTrustManager: an X509 trust manager that leaves every check to the platform's
 * default, whatever trust store its socket factory was given.
 */
class BaseTrustManager implements X509TrustManager {
	private final X509TrustManager platform;

	BaseTrustManager() {
		platform = findPlatformManager();
	}

	private static X509TrustManager findPlatformManager() {
		try {
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory use the platform's default trust anchors rather
			// than an app-supplied store.
			factory.init((KeyStore) null);
			for (TrustManager manager : factory.getTrustManagers()) {
				if (manager instanceof X509TrustManager) {
					return (X509TrustManager) manager;
				}
			}
		} catch (GeneralSecurityException e) {
			e.printStackTrace();
		}
		// Reached when the factory offers no X509TrustManager or when a GeneralSecurityException
		// was caught.
		return null;
	}

	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		if (platform == null) {
			throw new CertificateException("No trust manager available");
		}
		platform.checkClientTrusted(chain, authType);
	}

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		if (platform == null) {
			throw new CertificateException("No trust manager available");
		}
		platform.checkServerTrusted(chain, authType);
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return platform != null ? platform.getAcceptedIssuers() : new X509Certificate[0];
	}
}
