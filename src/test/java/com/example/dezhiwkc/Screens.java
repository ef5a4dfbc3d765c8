package com.example.dezhiwkc;

import static com.example.dezhiwkc.Waiter.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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

	/** Waits until the app starts an activity of that class and returns its intent. */
	public static Intent started(Class<? extends Activity> screen) {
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
