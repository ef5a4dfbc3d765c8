package unnamed;

class TrustStoreTrustManager extends BaseTrustManager {
	final TrustStoreSSLSocketFactory factory;
	
	TrustStoreTrustManager(TrustStoreSSLSocketFactory factory) {
		this.factory = factory;
	}
}
