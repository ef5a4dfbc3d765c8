// Stand-in for the WeChat SDK's IWXAPI (no registry serves it): what the app asks of WeChat.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

public interface IWXAPI {
	void registerApp(String appId);

	boolean isWXAppInstalled();

	boolean isWXAppSupportAPI();

	/** Hands the request to WeChat; false when WeChat is not there. */
	boolean sendReq(PayReq req);
}
