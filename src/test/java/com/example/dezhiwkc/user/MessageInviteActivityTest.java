/*
 * Checks two WebView screens with a user id in Global. The message screen must load that user's
 * notice page and send a messagenew request carrying the id. The invite screen must load its page
 * and take a share type from the SendToJs script bridge.
 */
package com.example.dezhiwkc.user;

import static com.example.dezhiwkc.Waiter.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;
import android.webkit.WebView;

import com.example.dezhiwkc.R;
import com.example.dezhiwkc.entity.Global;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import unnamed.InviteJsInterface;

@RunWith(RobolectricTestRunner.class)
public class MessageInviteActivityTest {
	private BackendServer server;

	@Before
	public void setUp() throws Exception {
		server = BackendServer.start();
		Global.UserID = server.addUser("13800000001", "123456").id;
	}

	@After
	public void tearDown() {
		Global.UserID = "";
		server.stop();
	}

	@Test
	public void messagesPageIsTheUsersNoticePage() {
		MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
		WebView page = (WebView) activity.findViewById(R.id.mobile_webview);
		assertEquals("http://www.app.example/mobile/notice/userid/" + Global.UserID, shadowOf(page).getLastLoadedUrl());
		AtomicBoolean answered = new AtomicBoolean();
		// Queuing a no-op on the serial AsyncTask executor and waiting for it ensures that tasks
		// the activity queued earlier have run, so the request is recorded before it is read.
		AsyncTask.SERIAL_EXECUTOR.execute(() -> answered.set(true));
		waitFor(answered::get);
		assertEquals("messagenew", server.requests().get(0).get("commandid"));
		assertEquals(Global.UserID, server.requests().get(0).get("userid"));
	}

	@Test
	public void invitePageSharesWhereItsScriptAsks() {
		InviteActivity activity = Robolectric.buildActivity(InviteActivity.class).setup().get();
		WebView page = (WebView) activity.findViewById(R.id.mobile_webview);
		assertEquals("https://www.app.example/mobile/invite-index", shadowOf(page).getLastLoadedUrl());
		((InviteJsInterface) shadowOf(page).getJavascriptInterface("SendToJs")).showInfoFromJsInviteUrl(4, "mobile/invite");
		// Running the main looper's queued work lets the bridge call take effect before the share
		// type is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(4, InviteActivity.getShareType(activity));
	}
}
