// Stand-in for ShareSDK's m.framework SlidingMenuItem (Mob; no registry serves it): an item's id and group.
package m.framework.ui.widget.slidingmenu;

public class SlidingMenuItem {
	public int id;
	public int group;
}
