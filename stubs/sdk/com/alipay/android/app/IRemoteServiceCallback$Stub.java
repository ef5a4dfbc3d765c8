// Stand-in for the Alipay SDK's IRemoteServiceCallback.Stub (no registry serves it), top-level like the first
// commit's IAlixPay$Stub.
package com.alipay.android.app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class IRemoteServiceCallback$Stub extends Binder implements IRemoteServiceCallback
{

	public IRemoteServiceCallback$Stub()
	{
		attachInterface(this, "com.alipay.android.app.IRemoteServiceCallback");
	}

	public static IRemoteServiceCallback asInterface(final IBinder ibinder)
	{
		if(ibinder == null)
			return null;
		IInterface iinterface = ibinder.queryLocalInterface("com.alipay.android.app.IRemoteServiceCallback");
		if(iinterface != null && (iinterface instanceof IRemoteServiceCallback))
			return (IRemoteServiceCallback)iinterface;
		// The interface has no methods, so a remote callback only needs to hand back its binder.
		return new IRemoteServiceCallback() {
			@Override
			public IBinder asBinder()
			{
				return ibinder;
			}
		};
	}

	@Override
	public IBinder asBinder()
	{
		return this;
	}
}
