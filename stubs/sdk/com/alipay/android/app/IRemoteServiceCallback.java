// Stand-in for the Alipay SDK's IRemoteServiceCallback (no registry serves it): the callback handed to the pay
// service; nothing in the app calls a method on it.
package com.alipay.android.app;

import android.os.IInterface;

public interface IRemoteServiceCallback extends IInterface {
}
