// Stand-in for the Alipay SDK's IAlixPay service interface (no registry serves it), as IAlixPay$Stub and
// unnamed.AlixPayBinderProxy use it.
package com.alipay.android.app;

import android.os.IInterface;
import android.os.RemoteException;

public interface IAlixPay extends IInterface {
	String Pay(String orderInfo) throws RemoteException;

	String test() throws RemoteException;

	void registerCallback(IRemoteServiceCallback callback) throws RemoteException;

	void unregisterCallback(IRemoteServiceCallback callback) throws RemoteException;

	String prePay(String orderInfo) throws RemoteException;
}
