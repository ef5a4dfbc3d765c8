package com.example.dezhiwkc.login;

import static com.example.dezhiwkc.Screens.tap;
import static com.example.dezhiwkc.Screens.toasted;
import static com.example.dezhiwkc.Screens.type;
import static com.example.dezhiwkc.Waiter.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.example.dezhiwkc.R;
import com.example.dezhiwkc.Screens;
import com.example.dezhiwkc.entity.Global;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class VerifyActivityTest {
	private BackendServer server;
	private VerifyActivity activity;

	@Before
	public void setUp() throws Exception {
		server = BackendServer.start();
	}

	@After
	public void tearDown() {
		if (activity != null && VerifyActivity.getTimer(activity) != null) {
			VerifyActivity.getTimer(activity).cancel();
		}
		server.stop();
		Screens.resetGlobal();
	}

	@Test
	public void phoneIsCheckedWithTheSmsCode() {
		BackendServer.User user = server.addUser("13800000040", "secret40");
		user.phoneValid = "0";
		// as the login screen opens it for status 998
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerifyActivity.class)
				.putExtra("phone", "13800000040").putExtra("uid", user.id);
		activity = Robolectric.buildActivity(VerifyActivity.class, intent).setup().get();
		assertEquals("13800000040", ((TextView) activity.findViewById(R.id.verify_user_phone)).getText().toString());

		tap(activity, R.id.verify_get_code);
		toasted("发送成功,请注意查收");
		type(activity, R.id.verify_user_code, Global.MYCODE);
		tap(activity, R.id.submit_verify);
		toasted("验证成功");
		waitFor(() -> activity.isFinishing());
		assertEquals("1", user.phoneValid);
	}
}
