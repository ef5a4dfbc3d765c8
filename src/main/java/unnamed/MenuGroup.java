/*
 * Holds one group's menu items in insertion order, looked up and replaced by item id; every added
 * item is stamped with this group's number.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import m.framework.ui.widget.slidingmenu.SlidingMenuItem;

public final class MenuGroup {
	public int group;
	public String name;
	private ArrayList<SlidingMenuItem> items = new ArrayList<SlidingMenuItem>();
	
	public int getCount() {
		return items == null ? 0 : items.size();
	}
	
	/**
	 * Linear scan that returns the first non-null item with a matching id, or null if there is
	 * none.
	 */
	public SlidingMenuItem findById(int id) {
		if (items != null) {
			Iterator<SlidingMenuItem> iterator = items.iterator();
			
			SlidingMenuItem item;
			
			do {
				if (!iterator.hasNext()) {
					return null;
				}
				
				item = iterator.next();
			} while (item == null || item.id != id);
			
			return item;
		}
		else
			return null;
	}
	
	public void addOrReplace(SlidingMenuItem item) {
		if (item != null) {
			// A matching id means the item is replaced in place at the old item's position. For
			// example, with ids [3,5,7], adding a new item with id 5 puts it at index 1.
			SlidingMenuItem source = findById(item.id);
			item.group = this.group;
			
			if (source == null)
				this.items.add(item);
			else {
				int index = this.items.indexOf(source);
				this.items.remove(index);
				this.items.add(index, item);
			}
		}
	}
	
	/**
	 * Throws IndexOutOfBoundsException for an index outside 0 to getCount()-1.
	 */
	public SlidingMenuItem getItem(int index) {
		return this.items.get(index);
	}
}
