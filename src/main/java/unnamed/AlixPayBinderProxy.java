// Proxy for a remote IAlixPay service (IAlixPay$Stub.asInterface): each call is parceled with the codes
// IAlixPay$Stub.onTransact reads.
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.alipay.android.app.IAlixPay;
import com.alipay.android.app.IRemoteServiceCallback;

public class AlixPayBinderProxy implements IAlixPay {
	private static final String DESCRIPTOR = "com.alipay.android.app.IAlixPay";

	private final IBinder remote;

	public AlixPayBinderProxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public IBinder asBinder() {
		return remote;
	}

	@Override
	public String Pay(String orderInfo) throws RemoteException {
		return callWithString(1, orderInfo);
	}

	@Override
	public String test() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken(DESCRIPTOR);
			remote.transact(2, data, reply, 0);
			reply.readException();
			return reply.readString();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public void registerCallback(IRemoteServiceCallback callback) throws RemoteException {
		callWithCallback(3, callback);
	}

	@Override
	public void unregisterCallback(IRemoteServiceCallback callback) throws RemoteException {
		callWithCallback(4, callback);
	}

	@Override
	public String prePay(String orderInfo) throws RemoteException {
		return callWithString(5, orderInfo);
	}

	private String callWithString(int code, String argument) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken(DESCRIPTOR);
			data.writeString(argument);
			remote.transact(code, data, reply, 0);
			reply.readException();
			return reply.readString();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	private void callWithCallback(int code, IRemoteServiceCallback callback) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken(DESCRIPTOR);
			data.writeStrongBinder(callback != null ? callback.asBinder() : null);
			remote.transact(code, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}
}
