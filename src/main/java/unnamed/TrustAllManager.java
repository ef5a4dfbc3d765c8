package unnamed;

class TrustAllManager extends BaseTrustManager {
	final TrustAllSocketFactory factory;
	
	TrustAllManager(TrustAllSocketFactory factory) {
		this.factory = factory;
	}
}
