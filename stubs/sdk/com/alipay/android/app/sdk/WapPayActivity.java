// Stand-in for the Alipay SDK's WapPayActivity (no registry serves it): the web payment screen; the stand-in
// pays nothing and shows nothing.
package com.alipay.android.app.sdk;

import android.app.Activity;

public class WapPayActivity extends Activity {
}
