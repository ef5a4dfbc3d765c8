/*
 * Tests the feedback screen with a logged-in user on the test BackendServer. setUp creates the
 * user, puts its session and id into Global and builds the activity; tearDown clears those globals
 * before stopping the server. The tests type into the input and tap save, then check the character
 * counter, the toast, the server's stored suggestions, and whether the input was kept or cleared.
 * They also cover the 300-character cap and an empty submission.
 */
package com.example.dezhiwkc.user;

import static com.example.dezhiwkc.Waiter.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.example.dezhiwkc.R;
import com.example.dezhiwkc.entity.Global;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AdvicesActivityTest {
	private BackendServer server;
	private BackendServer.User user;
	private AdvicesActivity activity;

	@Before
	public void setUp() throws Exception {
		server = BackendServer.start();
		user = server.addUser("13800000001", "123456");
		// Set before the activity is built, so the screen starts with a logged-in user.
		Global.PHPSESSID = server.login(user);
		Global.UserID = user.id;
		activity = Robolectric.buildActivity(AdvicesActivity.class).setup().get();
	}

	@After
	public void tearDown() {
		Global.PHPSESSID = "";
		Global.UserID = "";
		server.stop();
	}

	@Test
	public void feedbackReachesTheServerAndTheCounterFollowsTheText() {
		EditText input = (EditText) activity.findViewById(R.id.advices_edit_id);
		input.setText("希望多些物理课");
		// The counter reads typed/limit: the 7 characters typed against the 300 limit give
		// "7/300".
		assertEquals("7/300", ((TextView) activity.findViewById(R.id.advices_count_remain_id)).getText().toString());
		activity.findViewById(R.id.setting_save_id).performClick();
		// The thank-you toast comes only after the request returns, so the test polls for it.
		waitFor(() -> "感谢您的反馈，我们会尽快处理您反馈的问题。".equals(ShadowToast.getTextOfLatestToast()));
		// user.suggestions is the server's list of received feedback; success also empties the
		// input.
		assertEquals("[希望多些物理课]", user.suggestions.toString());
		assertEquals("", input.getText().toString());
	}

	@Test
	public void feedbackWithTheNetworkDownSaysSoAndKeepsTheText() {
		// With the server stopped, the post cannot connect. The screen must show the network
		// error, close its dialog and keep the typed text.
		server.stop();
		EditText input = (EditText) activity.findViewById(R.id.advices_edit_id);
		input.setText("希望多些物理课");
		activity.findViewById(R.id.setting_save_id).performClick();
		waitFor(() -> "网络连接失败,请检查网络".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("希望多些物理课", input.getText().toString());
	}

	@Test
	public void the301stCharacterIsTakenBack() {
		EditText input = (EditText) activity.findViewById(R.id.advices_edit_id);
		// Builds 300 copies of one character. With the cursor at the end, appending one more makes
		// 301; the screen removes the extra character, keeps the counter at 300/300 and warns.
		input.setText(new String(new char[300]).replace('\0', '字'));
		input.setSelection(300);
		input.getText().append("多");
		assertEquals(300, input.getText().length());
		assertEquals("300/300", ((TextView) activity.findViewById(R.id.advices_count_remain_id)).getText().toString());
		assertEquals("最多输入300个字符", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void emptyFeedbackIsRefusedWithoutARequest() {
		activity.findViewById(R.id.setting_save_id).performClick();
		assertEquals("请输入反馈内容再提交", ShadowToast.getTextOfLatestToast());
		// An empty input sends nothing at all to the server.
		assertTrue(server.requests().isEmpty());
	}
}
