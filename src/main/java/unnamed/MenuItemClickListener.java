/*
 * Click handler for menu item views: the clicked view's tag holds its SlidingMenuItem, which is
 * passed to the menu's item listener from SlidingMenu.a(menu).
 */
package unnamed;

import android.view.View;

import m.framework.ui.widget.slidingmenu.SlidingMenu;
import m.framework.ui.widget.slidingmenu.SlidingMenuItem;

public class MenuItemClickListener implements View.OnClickListener {
	final SlidingMenu menu;
	
	public MenuItemClickListener(SlidingMenu menu) {
		this.menu = menu;
	}
	
	@Override
	public void onClick(View v) {
		SlidingMenuItem item = (SlidingMenuItem)v.getTag();
		if (item != null && SlidingMenu.a(menu) != null) {
			// When the listener returns false, the menu hides 500 ms later; when it returns true,
			// the menu stays open.
			if (!SlidingMenu.a(menu).onItemTrigger(item)) {
				menu.postDelayed(new MenuHideRunnable(this), 500);
			}
		}
	}
}
