// Stand-in for the Alipay SDK's IAlixPay proxy (no registry serves it), as IAlixPay$Stub.asInterface
// hands it out for a remote binder: calls nothing remote; Pay, test and prePay answer null.
package unnamed;

import android.os.IBinder;

import com.alipay.android.app.IAlixPay;
import com.alipay.android.app.IRemoteServiceCallback;

public class AlixPayBinderProxy implements IAlixPay {
	private final IBinder remote;

	public AlixPayBinderProxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public IBinder asBinder() {
		return remote;
	}

	/**
	 * Generated AIDL proxies send every call through transact.
	 */
	@Override
	public String Pay(String orderInfo) {
		return null;
	}

	@Override
	public String test() {
		return null;
	}

	@Override
	public void registerCallback(IRemoteServiceCallback callback) {
	}

	@Override
	public void unregisterCallback(IRemoteServiceCallback callback) {
	}

	@Override
	public String prePay(String orderInfo) {
		return null;
	}
}
