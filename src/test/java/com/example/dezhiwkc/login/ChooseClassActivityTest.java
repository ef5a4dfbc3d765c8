package com.example.dezhiwkc.login;

import static com.example.dezhiwkc.Screens.started;
import static com.example.dezhiwkc.Screens.tap;
import static com.example.dezhiwkc.Screens.toasted;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.example.dezhiwkc.MainActivity;
import com.example.dezhiwkc.R;
import com.example.dezhiwkc.Screens;
import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.utils.MyUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

	@Test
	public void chosenGradeRegistersAndSignsIn() {
		Application app = RuntimeEnvironment.getApplication();
		// the account typed earlier, and the grade table the splash screen writes at start-up
		MyUtil.savePreference(app, "account", "13800000080");
		MyUtil.savePreference(app, "password", "secret80");
		MyUtil.savePreference(app, "初二", "1038");
		Global.REGISTER = "1";
		ChooseClassActivity activity = Robolectric.buildActivity(ChooseClassActivity.class).setup().get();
		tap(activity, R.id.second_junior_tab);
		toasted("注册成功");
		started(MainActivity.class);
		BackendServer.User user = server.findAccount("13800000080");
		assertEquals("1038", user.grade);
		assertEquals(user.id, Global.UserID);
		assertEquals("1038", MyUtil.getPreference(app, "grade"));
	}
}
