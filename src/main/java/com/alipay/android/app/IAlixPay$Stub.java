/*
 * Binder server side of a payment service interface. The constructor registers this object under
 * the interface descriptor, so asInterface can return it directly to callers in the same process
 * and wrap any other binder in a proxy. onTransact turns transaction codes 1 to 5 into calls on
 * the interface methods, which subclasses implement, and writes their results back.
 */
package com.alipay.android.app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import unnamed.AlixPayBinderProxy;

public abstract class IAlixPay$Stub extends Binder implements IAlixPay
{

    public IAlixPay$Stub()
    {
        // Registering here is what lets queryLocalInterface in asInterface find this object
        // instead of building a proxy.
        attachInterface(this, "com.alipay.android.app.IAlixPay");
    }

    public static IAlixPay asInterface(IBinder ibinder)
    {
        if(ibinder == null)
            return null;
        android.os.IInterface iinterface = ibinder.queryLocalInterface("com.alipay.android.app.IAlixPay");
        // A same-process binder yields the object itself, so calls skip parceling; any other
        // binder is wrapped in a proxy.
        if(iinterface != null && (iinterface instanceof IAlixPay))
            return (IAlixPay)iinterface;
        else
            return new AlixPayBinderProxy(ibinder);
    }

    @Override
    public IBinder asBinder()
    {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException
    {
        switch(code){
        default:
            // Codes this interface does not define go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        case 1:
            // Each case checks the descriptor before reading arguments. The write order
            // (no-exception marker, then any result string) must match what the calling proxy
            // reads.
            data.enforceInterface("com.alipay.android.app.IAlixPay");
            String s = Pay(data.readString());
            reply.writeNoException();
            reply.writeString(s);
            return true;
        case 2:
            data.enforceInterface("com.alipay.android.app.IAlixPay");
            String s1 = test();
            reply.writeNoException();
            reply.writeString(s1);
            return true;
        case 3:
            data.enforceInterface("com.alipay.android.app.IAlixPay");
            registerCallback(IRemoteServiceCallback$Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            return true;
        case 4:
            data.enforceInterface("com.alipay.android.app.IAlixPay");
            unregisterCallback(IRemoteServiceCallback$Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            return true;
        case 5:
            data.enforceInterface("com.alipay.android.app.IAlixPay");
            String s2 = prePay(data.readString());
            reply.writeNoException();
            reply.writeString(s2);
            return true;
        // interface descriptor query
        case INTERFACE_TRANSACTION:
            // Descriptor queries are answered without enforceInterface, since the caller is only
            // asking for the descriptor.
            reply.writeString("com.alipay.android.app.IAlixPay");
            return true;
        }
    }
}
