package com.example.dezhiwkc;

import static com.example.dezhiwkc.Waiter.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.dezhiwkc.entity.Global;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What the account tests do on a screen: type, tap, wait for the next screen or a toast. */
public class Screens {

	public static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	public static void tap(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	/** Taps the shown view with that text. */
	public static void tapText(View view, String text) {
		if (!tryTap(view, text)) {
			throw new AssertionError("no " + text + " on the screen");
		}
	}

	/**
	 * Depth first; only shown TextViews whose whole text equals the given text count. A match
	 * whose performClick returns false counts as not found, and the search goes on.
	 */
	private static boolean tryTap(View view, String text) {
		if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
			return view.performClick();
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (tryTap(((ViewGroup) view).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	/** Waits until the app starts an activity of that class and returns its intent. */
	public static Intent started(Class<? extends Activity> screen) {
		// An array so the lambda can hand the intent out.
		Intent[] found = new Intent[1];
		waitFor(() -> {
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
				found[0] = next;
			}
			return found[0] != null;
		});
		return found[0];
	}

	public static void toasted(String text) {
		waitFor(() -> ShadowToast.showedToast(text));
	}

	/** Global's account state goes back to a fresh start. */
	public static void resetGlobal() {
		Global.UserID = "";
		Global.PHPSESSID = "";
		Global.SITE = "";
		Global.REGISTER = "1";
		Global.MYCODE = "";
		Global.MYPHONENUM = "";
		Global.OPENUSERNAME = "";
	}
}
