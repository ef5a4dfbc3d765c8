/*
 * Posts a parameter map to a fixed signing endpoint on a background thread and hands the outcome
 * to a callback on the main thread. request opens, sends and reads an HttpConnection and turns
 * each failing step into its own integer code, with 0 meaning success. onPostExecute passes that
 * code to deliverResult, which calls onSuccess with the stored response or onFailed with the code.
 */
package unnamed;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.example.dezhiwkc.net.HttpConnection;
import com.example.dezhiwkc.net.PostManager;
import com.example.dezhiwkc.net.PostManager.ICallBack;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.TreeMap;

import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;

public class AlipaySignTask extends AsyncTask<Void, Void, Integer> {
	private final TreeMap<String, String> params;
	private final PostManager.ICallBack callback;

	/**
	 * Written by request on the worker thread and read later by deliverResult; it stays null
	 * unless a body was received.
	 */
	String response = null;

	public AlipaySignTask(PostManager manager, TreeMap<String, String> params, PostManager.ICallBack callback) {
		this.params = params;
		this.callback = callback;
	}

	protected Integer request(Void... params) {
		HttpConnection con = null;
		// A null map skips the network and fails with 256.
		if (this.params != null) {
			con = new HttpConnection();
			try {
				con.openUrl("http://www.courses.example/alipay/rsa_sign.php", this.params);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				return 513;
			}
			try {
				// When request reports failure, the connection's own response code becomes the
				// result, so onFailed can receive values outside the fixed codes below.
				if (!con.request()) {
					con.close();
					return con.getResponseCode();
				}
			} catch (ClientProtocolException e) {
				e.printStackTrace();
				con.close();
				return 514;
			} catch (IOException e) {
				e.printStackTrace();
				con.close();
				return 515;
			}
			try {
				response = con.receive();
			} catch (ParseException e) {
				e.printStackTrace();
				con.close();
				return 516;
			} catch (IOException e) {
				e.printStackTrace();
				con.close();
				return 517;
			}
			con.close();
			// A null or empty body fails with 261 even though the exchange itself worked.
			if (TextUtils.isEmpty(response)) {
				return 261;
			}
			return 0;
		} else {
			return 256;
		}
	}

	@Override
	protected Integer doInBackground(Void... params) {
		return request(params);
	}

	@Override
	protected void onPostExecute(Integer result) {
		deliverResult(result);
	}

	protected void deliverResult(Integer result) {
		// With a null callback the result is dropped on both paths.
		if (result == 0) {
			if (callback != null) {
				callback.onSuccess(response);
			}
		} else {
			if (callback != null) {
				callback.onFailed(result);
			}
		}
		super.onPostExecute(result);
		return;
	}
}
