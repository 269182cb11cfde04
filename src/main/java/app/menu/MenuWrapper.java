/*
 * Caches one wrapper per support menu item for a wrapped menu host. wrapMenuItem creates a
 * MenuItemWrapperICS on first request and returns that same object afterwards, keyed by the
 * original item. clearCaches empties the maps. removeGroup and removeItem drop the entries whose
 * original item matches, so a later wrapMenuItem call builds a fresh wrapper. The maps are created
 * lazily, and each method handles a null map.
 */
package app.menu;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.collection.ArrayMap;

import androidx.core.internal.view.SupportMenuItem;

import java.util.Iterator;
import java.util.Map;

abstract class MenuWrapper extends MenuHostWrapper {

    final Context context;
    private Map wrappedItems;
    private Map wrappedSubMenus;

    MenuWrapper(Context context, Object wrapped) {
        super(wrapped);
        this.context = context;
    }

    /**
     * Only SupportMenuItem items are wrapped, and each gets one cached wrapper created on first use. Repeated
     * calls return the same instance, while other items pass through unchanged.
     */
    final MenuItem wrapMenuItem(MenuItem menuItem) {
        if(menuItem instanceof SupportMenuItem){
            SupportMenuItem item =(SupportMenuItem) menuItem;
            if(wrappedItems==null)
                wrappedItems=new ArrayMap();
            MenuItem result=(MenuItem) wrappedItems.get(menuItem);
            if(result==null){
                result= new MenuItemWrapperICS(context, item);
                wrappedItems.put(item, result);
            }
            return result;
        }
        return menuItem;
    }

    final SubMenu wrapSubMenu(SubMenu object) {
        return object;
    }

    final void clearCaches() {
        if(wrappedItems!=null){
            wrappedItems.clear();
        }
        if(wrappedSubMenus!=null){
            wrappedSubMenus.clear();
        }
    }

    /**
     * Removes every cached item in the group, comparing the group ids of the original items.
     */
    final void removeGroup(int groupId) {
        if(wrappedItems==null){
            return;
        }
        Iterator iterator=wrappedItems.keySet().iterator();
        while(iterator.hasNext()){
            if(groupId==((MenuItem)iterator.next()).getGroupId()){
                iterator.remove();
            }
        }
    }

    /**
     * Stops after the first match, so one call removes at most one entry even if several items
     * share the id.
     */
    final void removeItem(int itemId) {
        if(wrappedItems==null)
            return;
        Iterator iterator=wrappedItems.keySet().iterator();
        while(iterator.hasNext()){
            if(itemId==((MenuItem)iterator.next()).getItemId()){
                iterator.remove();
                break;
            }
        }
    }
}
