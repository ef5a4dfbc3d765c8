// Stand-in for ShareSDK's m.framework SlidingMenu (Mob; no registry serves it): compile-only, the app never shows
// one; its menu members throw UnsupportedOperationException.
package m.framework.ui.widget.slidingmenu;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

public class SlidingMenu extends RelativeLayout {
	/** Gets the item clicks; true when it handled the item itself. */
	public interface ItemHandler {
		boolean onItemTrigger(SlidingMenuItem item);
	}

	/** Item backgrounds: a while pressed, b otherwise. */
	public static class ItemBackgrounds {
		public int a;
		public int b;
	}

	public SlidingMenu(Context context) {
		super(context);
	}

	public void hideMenu() {
		throw new UnsupportedOperationException("SlidingMenu is not available");
	}

	public static ItemHandler a(SlidingMenu menu) {
		throw new UnsupportedOperationException("SlidingMenu is not available");
	}

	public static ItemBackgrounds b(SlidingMenu menu) {
		throw new UnsupportedOperationException("SlidingMenu is not available");
	}

	/** Whether the menu is hidden (touches go to the body). */
	public static boolean c(SlidingMenu menu) {
		throw new UnsupportedOperationException("SlidingMenu is not available");
	}

	/** The view that scrolls to show or hide the menu. */
	public static View d(SlidingMenu menu) {
		throw new UnsupportedOperationException("SlidingMenu is not available");
	}

	/** The scroll position that hides the menu. */
	public static int e(SlidingMenu menu) {
		throw new UnsupportedOperationException("SlidingMenu is not available");
	}
}
