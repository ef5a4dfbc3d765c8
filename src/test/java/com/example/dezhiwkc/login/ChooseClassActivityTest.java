/*
 * Tests the grade-choice screen that ends registration. A helper seeds saved login data and a
 * grade table, fetches a real SMS code from the local backend and sets the registration globals. A
 * single tap on a grade tab must then register and sign in. The globals are reset after every
 * test.
 */
package com.example.dezhiwkc.login;

import static com.example.dezhiwkc.Screens.started;
import static com.example.dezhiwkc.Screens.tap;
import static com.example.dezhiwkc.Screens.toasted;
import static com.example.dezhiwkc.Waiter.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.example.dezhiwkc.MainActivity;
import com.example.dezhiwkc.R;
import com.example.dezhiwkc.Screens;
import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.net.PostManager;
import com.example.dezhiwkc.utils.MyUtil;

import java.util.TreeMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ChooseClassActivityTest {
	private BackendServer server;

	@Before
	public void setUp() throws Exception {
		server = BackendServer.start();
	}

	@After
	public void tearDown() {
		server.stop();
		Screens.resetGlobal();
	}

	/** The account and SMS code typed earlier, and the grade table the splash screen writes at start-up. */
	private void typedEarlier(String phone) {
		// The code request goes out directly through PostManager with a signed map; waitFor polls
		// until the backend holds a code for that phone, which becomes Global.MYCODE, with
		// REGISTER set to "1".
		Application app = RuntimeEnvironment.getApplication();
		MyUtil.savePreference(app, "account", phone);
		MyUtil.savePreference(app, "password", "secret80");
		MyUtil.savePreference(app, "初二", "1038");
		TreeMap<String, String> sms = new TreeMap<String, String>();
		sms.put("mobile", phone);
		sms.put("type", "1");
		sms.put("commandid", Global.METHOD_SMS);
		new PostManager().doInBackground(MyUtil.addSigned(sms), null);
		waitFor(() -> server.smsCode(phone) != null);
		Global.MYCODE = server.smsCode(phone);
		Global.REGISTER = "1";
	}

	@Test
	public void chosenGradeRegistersAndSignsIn() {
		Application app = RuntimeEnvironment.getApplication();
		typedEarlier("13800000080");
		ChooseClassActivity activity = Robolectric.buildActivity(ChooseClassActivity.class).setup().get();
		// The second-junior tab matches the "初二" entry seeded as 1038, which the asserts then
		// expect on the server account and in the grade preference.
		tap(activity, R.id.second_junior_tab);
		toasted("注册成功");
		started(MainActivity.class);
		BackendServer.User user = server.findAccount("13800000080");
		assertEquals("1038", user.grade);
		assertEquals(user.id, Global.UserID);
		assertEquals("1038", MyUtil.getPreference(app, "grade"));
	}

	@Test
	public void failedLoginAfterRegisteringIsShownAndTheDialogCloses() {
		// The login command is made to answer EMPTY, so registration still succeeds but the
		// sign-in after it fails with the no-data toast, and the dialog must be closed.
		server.command(Global.METHOD_LOGIN, params -> BackendServer.EMPTY);
		typedEarlier("13800000081");
		ChooseClassActivity activity = Robolectric.buildActivity(ChooseClassActivity.class).setup().get();
		tap(activity, R.id.second_junior_tab);
		toasted("服务器无返回数据");
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
