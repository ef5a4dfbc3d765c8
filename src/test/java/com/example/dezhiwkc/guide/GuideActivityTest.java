/*
 * Drives the guide screen under Robolectric against a local backend that is started before and
 * stopped after every test. The test waits for a server image to show on the pager, moves to the
 * last page, taps the share text and checks the chooser, the send intent wrapped inside it with
 * its text, and the app-wide shared flag.
 */
package com.example.dezhiwkc.guide;

import static com.example.dezhiwkc.Screens.tapText;
import static com.example.dezhiwkc.Waiter.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.example.dezhiwkc.ApplicationManage;
import com.example.dezhiwkc.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {
	private BackendServer server;

	@Before
	public void setUp() throws Exception {
		server = BackendServer.start();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void firstPageImageComesFromTheServerAndTheLastPageShares() throws Exception {
		GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.guide_viewPager);
		// pages 1 and 2 are pictures; only the first is loaded, from the server
		waitFor(() -> {
			for (int i = 0; i < pager.getChildCount(); i++) {
				if (pager.getChildAt(i) instanceof ImageView && ((ImageView) pager.getChildAt(i)).getDrawable() != null) {
					return true;
				}
			}
			return false;
		});

		// Index 2 is the last page; false skips the scroll animation, and idling the main looper
		// lets the pager build that page before its share text is tapped.
		pager.setCurrentItem(2, false);
		shadowOf(Looper.getMainLooper()).idle();
		tapText(activity.getWindow().getDecorView(), "分享");
		// The chooser is the next activity Robolectric recorded as started, and the share intent
		// travels inside it as EXTRA_INTENT.
		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("http://t.cn/8kuPCuD"));
		assertTrue(ApplicationManage.getAplicationManageInstance().isShared);
	}
}
