/*
 * Trust manager that keeps its socket factory; BaseTrustManager does the checking.
 */
package unnamed;

class PlatformTrustManager extends BaseTrustManager {
	final TrustStoreSSLSocketFactory factory;
	
	PlatformTrustManager(TrustStoreSSLSocketFactory factory) {
		this.factory = factory;
	}
}
