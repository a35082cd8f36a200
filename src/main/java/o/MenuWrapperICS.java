/*
 * Pools pairs of a target object and a submenu builder so that instances are reused instead of
 * reallocated. obtain takes the most recently recycled instance, overwrites its fields and clears
 * next, or allocates a new one when the pool is empty. recycle clears an instance and adds it
 * back, and the pool holds at most 10000. Pool access is synchronized on the list.
 */
package o;

import androidx.appcompat.view.menu.SubMenuBuilder;

import java.util.ArrayList;
import java.util.List;

public final class MenuWrapperICS {
    private static final List<MenuWrapperICS> recycled = new ArrayList();
    MenuWrapperICS next;
    public Object target;
    public SubMenuBuilder subMenu;

    private MenuWrapperICS(Object obj, SubMenuBuilder subMenuBuilder) {
        this.target = obj;
        this.subMenu = subMenuBuilder;
    }

    // Reuses a pooled instance when one is available.
    public static MenuWrapperICS obtain(SubMenuBuilder subMenuBuilder, Object obj) {
        synchronized (recycled) {
            int size = recycled.size();
            if (size > 0) {
                List<MenuWrapperICS> list = recycled;
                MenuWrapperICS remove = list.remove(list.size() - 1);
                remove.target = obj;
                remove.subMenu = subMenuBuilder;
                remove.next = null;
                return remove;
            }
        }
        return new MenuWrapperICS(obj, subMenuBuilder);
    }

    public static void recycle(MenuWrapperICS menuWrapperICS) {
        menuWrapperICS.target = null;
        menuWrapperICS.subMenu = null;
        menuWrapperICS.next = null;
        synchronized (recycled) {
            // Past the cap the cleared instance is simply not kept.
            if (recycled.size() < 10000) {
                recycled.add(menuWrapperICS);
            }
        }
    }
}
