/*
 * Follows the same flow as PostManager, but the parsed map goes to a LoginPostTask;
 * PostManager.toMap is reused, so signed strings are parsed identically.
 */
package com.example.dezhiwkc.net;

import unnamed.LoginPostTask;

/**
 * 登录请求，服务器返回的会话保存在 Global.PHPSESSID
 */
public class PostManagerForLogin {

	public interface ICallBack {
		void onSuccess(String result);

		void onFailed(Integer error);
	}

	public void doInBackground(String signed, ICallBack callBack) {
		new LoginPostTask(this, PostManager.toMap(signed), callBack).execute();
	}
}
