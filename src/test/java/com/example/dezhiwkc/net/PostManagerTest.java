/*
 * Exercises the network layer: requests signed with MyUtil.addSigned are posted by PostManager to
 * the test BackendServer. The shared ICallBack records the reply string, the error code and the
 * thread it ran on. send calls doInBackground directly and then polls until a callback thread is
 * recorded, so each test reads result or error only after a callback fired. The tests cover a
 * valid signed call, a tampered one, an empty reply, and the login variant that stores the session
 * cookie.
 */
package com.example.dezhiwkc.net;

import static com.example.dezhiwkc.Waiter.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.utils.MyUtil;

import java.util.TreeMap;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PostManagerTest {
	private BackendServer server;
	private String result;
	private Integer error;
	/**
	 * Set by both callback methods. A non-null value marks that the request finished and lets a
	 * test check which thread delivered the answer.
	 */
	private Thread callbackThread;

	private final PostManager.ICallBack callBack = new PostManager.ICallBack() {
		@Override
		public void onSuccess(String r) {
			callbackThread = Thread.currentThread();
			result = r;
		}

		@Override
		public void onFailed(Integer e) {
			callbackThread = Thread.currentThread();
			error = e;
		}
	};

	@Before
	public void startServer() throws Exception {
		server = BackendServer.start();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private String versionRequest(String version) {
		TreeMap<String, String> map = new TreeMap<String, String>();
		map.put("commandid", Global.METHOD_CHECKVERSION);
		map.put("version", version);
		// A value with a space, an ampersand and non-ASCII text checks that encoding survives the
		// trip; the first test reads it back unchanged from the server's recorded request.
		map.put("course", "微课 & more");
		return MyUtil.addSigned(map);
	}

	private void send(String signed) {
		// doInBackground runs here on the test thread, not through execute, yet the first test
		// requires the callback to arrive on the main looper's thread.
		new PostManager().doInBackground(signed, callBack);
		waitFor(() -> callbackThread != null);
	}

	@Test
	public void signedRequestReachesTheServerAndAnswersOnTheMainThread() throws Exception {
		// latestVersion 5 against the client's version "3" makes the server answer needUpgrade
		// "1".
		server.latestVersion = 5;
		send(versionRequest("3"));
		assertSame(Looper.getMainLooper().getThread(), callbackThread);
		JSONObject reply = new JSONObject(result);
		assertEquals("100", reply.getJSONObject("head").getString("statuscode"));
		assertEquals("1", reply.getJSONObject("body").getString("needUpgrade"));
		assertEquals("微课 & more", server.requests().get(0).get("course"));
	}

	@Test
	public void tamperedRequestFailsWithTheHttpStatus() {
		// Editing a signed field after signing leaves the signature mismatched, so the callback
		// gets the HTTP status 403 and no body.
		send(versionRequest("3").replace("version=3", "version=9"));
		assertNull(result);
		assertEquals(Integer.valueOf(403), error);
	}

	@Test
	public void emptyReplyComesBackAsAnErrorCode() {
		// An empty body must be reported through onFailed with the code 261 rather than as an
		// empty success.
		server.command(Global.METHOD_CHECKVERSION, params -> BackendServer.EMPTY);
		send(versionRequest("3"));
		assertEquals(Integer.valueOf(261), error);
	}

	@Test
	public void loginVariantKeepsTheSessionCookie() {
		// The stubbed login logs a fresh user in on the server and returns an empty body, so only
		// the cookie side effect is checked.
		server.command(Global.METHOD_LOGIN, params -> {
			server.login(server.addUser("13800000000", "123456"));
			return "";
		});
		TreeMap<String, String> map = new TreeMap<String, String>();
		map.put("commandid", Global.METHOD_LOGIN);
		// Cleared first so that the length check below can pass only if PostManagerForLogin stored
		// the cookie from this reply.
		Global.PHPSESSID = "";
		new PostManagerForLogin().doInBackground(MyUtil.addSigned(map), new PostManagerForLogin.ICallBack() {
			@Override
			public void onSuccess(String r) {
				result = r;
			}

			@Override
			public void onFailed(Integer e) {
				error = e;
			}
		});
		// This callback records no thread, so the wait keys on result or error instead.
		waitFor(() -> result != null || error != null);
		assertTrue(Global.PHPSESSID.length() > 0);
	}
}
