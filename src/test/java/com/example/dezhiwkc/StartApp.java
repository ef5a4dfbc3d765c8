/*
 * Drives the app screen by screen under Robolectric with native graphics, so views can be drawn
 * into real bitmaps. start builds the launcher's activity, then alternates settle, which pumps the
 * main looper until an activity start is recorded or things go quiet, with show, which prints the
 * visible texts and saves pictures. The class of each started intent is built next. The guide
 * screen never moves on by itself, so it is turned to its last page and its button is clicked by
 * text. The shot counter is shared by every save, so picture files are numbered in the order they
 * were taken across the whole run.
 */
package com.example.dezhiwkc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/**
 * The start (README: mvn -B test -Pstart): starts the backend stand-in, points the proxy at it,
 * launches the LAUNCHER activity and follows the screens the app reaches, printing each and saving a
 * picture of it under target/screens/. Not part of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	/**
	 * Relative to the working directory; mkdirs in start creates it before any save writes into
	 * it.
	 */
	private final File screens = new File("target/screens");
	/**
	 * Counts pictures across all screens and dialogs; save pre-increments it, so the first file is
	 * 01-SplashActivity.png when the first screen has a size.
	 */
	private int shot;

	@Test
	public void start() throws Exception {
		// Stopped in the finally block, so a failure on any screen still shuts the server down.
		BackendServer server = BackendServer.start();
		try {
			screens.mkdirs();
			Application app = RuntimeEnvironment.getApplication();
			Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
			// setup runs create, start and resume, so the first screen is laid out before show
			// draws it.
			Activity activity = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
			show(activity);
			// At most ten screen changes are followed; the loop ends sooner as soon as settle
			// reports no new activity.
			for (int screen = 0; screen < 10; screen++) {
				Intent next = settle();
				if (next == null && activity instanceof com.example.dezhiwkc.guide.GuideActivity) {
					// the guide waits for the user: its first page once loaded, then its last page and enter button
					show(activity);
					ViewPager pager = (ViewPager) activity.findViewById(R.id.guide_viewPager);
					// false jumps straight to the last page without a smooth scroll, so that page
					// is in place for the next show without running animations.
					pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
					show(activity);
					// Searches the whole window for a shown view with this text; if none carries
					// it nothing is clicked, the following settle returns null and the run ends.
					click(activity.getWindow().getDecorView(), "立即体验");
					next = settle();
				}
				if (next == null) {
					break;
				}
				// Only the newest started intent is followed; the previous activity is neither
				// finished nor destroyed here.
				activity = Robolectric.buildActivity(activityClass(next), next).setup().get();
				show(activity);
			}
		} finally {
			server.stop();
		}
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
		// Loads the component's class by name; the cast is not checked at run time.
		return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
	}

	/** Runs the main looper until the app starts another screen, or nothing more happens for a while. */
	private static Intent settle() throws InterruptedException {
		Application app = RuntimeEnvironment.getApplication();
		// Two deadlines: a hard limit of ten seconds, and a quiet limit that starts two seconds
		// out and is pushed two seconds ahead whenever the looper has work. Example: tasks still
		// queued at 1.5 s move the quiet limit to 3.5 s, and with nothing queued after that the
		// method returns null at about 3.5 s.
		long end = System.currentTimeMillis() + 10000;
		long quiet = System.currentTimeMillis() + 2000;
		while (System.currentTimeMillis() < end && System.currentTimeMillis() < quiet) {
			if (!shadowOf(Looper.getMainLooper()).isIdle()) {
				quiet = System.currentTimeMillis() + 2000;
			}
			shadowOf(Looper.getMainLooper()).idle();
			// Started activities queue up in the application's shadow; an intent without a
			// component is taken off the queue here but not returned, so waiting goes on.
			Intent next = shadowOf(app).getNextStartedActivity();
			if (next != null && next.getComponent() != null) {
				return next;
			}
			// Sleeping lets the app's other threads finish their requests and post results before
			// the next idle.
			Thread.sleep(50);
		}
		return null;
	}

	/** Prints the screen's activity and visible texts, and any dialog over it, and saves pictures. */
	private void show(Activity activity) throws IOException {
		// Runs pending posts first, so layout and loaded texts are in place before texts are read
		// and the window is drawn.
		shadowOf(Looper.getMainLooper()).idle();
		String name = activity.getClass().getSimpleName();
		System.out.println("==== " + name);
		StringBuilder texts = new StringBuilder();
		texts(activity.getWindow().getDecorView(), texts);
		System.out.print(texts);
		save(activity.getWindow().getDecorView(), name);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The latest dialog may belong to an earlier screen; only one that is still showing is
		// printed and saved.
		if (dialog != null && dialog.isShowing()) {
			System.out.println("  -- dialog");
			StringBuilder dialogTexts = new StringBuilder();
			texts(dialog.getWindow().getDecorView(), dialogTexts);
			System.out.print(dialogTexts);
			save(dialog.getWindow().getDecorView(), name + "-dialog");
		}
	}

	private static void texts(View view, StringBuilder out) {
		// isShown is false when this view or any ancestor is not visible, so a hidden subtree is
		// skipped whole.
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			// EditText and Button both extend TextView, so they are tested before falling back to
			// text.
			String kind = view instanceof EditText ? "field" : view instanceof Button ? "button" : "text";
			if (text.getText().length() > 0) {
				out.append("  ").append(kind).append(": ").append(text.getText()).append('\n');
			} else if (text.getHint() != null) {
				out.append("  ").append(kind).append(": [").append(text.getHint()).append("]\n");
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				texts(group.getChildAt(i), out);
			}
		}
	}

	private static boolean click(View view, String text) {
		// contentEquals compares against the CharSequence, so styled text still matches; the first
		// shown match in depth-first order is clicked.
		if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
			System.out.println("  >> click " + text);
			// If performClick reports no handler, false comes back and the search goes on through
			// the remaining siblings.
			return view.performClick();
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				if (click(group.getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	private void save(View view, String name) throws IOException {
		// Bitmap.createBitmap rejects a zero width or height, so a window not yet laid out is
		// skipped and takes no number.
		if (view.getWidth() == 0 || view.getHeight() == 0) {
			return;
		}
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		File file = new File(screens, String.format("%02d-%s.png", ++shot, name));
		try (FileOutputStream out = new FileOutputStream(file)) {
			// The quality argument does not matter for PNG, which is lossless.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("  picture: " + file.getPath());
	}
}
