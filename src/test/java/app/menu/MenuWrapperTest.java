/*
 * Checks MenuWrapper's cache of item wrappers on an appcompat MenuBuilder. Each support item gets
 * one wrapper, and plain items pass through unwrapped. Entries are dropped by clearCaches,
 * removeItem and removeGroup. JUnit builds fresh fields for each test, so caches do not carry
 * over.
 */
package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemWrapperICS;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuWrapperTest {

    final Context context = RuntimeEnvironment.getApplication();
    final MenuWrapper wrapper = new MenuWrapper(context, null) {
    };
    final MenuBuilder menu = new MenuBuilder(context);

    @Test
    public void supportItemsGetOneCachedWrapperAndOthersPassThrough() {
        MenuItem item = menu.add(0, 1, 0, "Uno");
        MenuItem wrapped = wrapper.wrapMenuItem(item);
        assertTrue(wrapped instanceof MenuItemWrapperICS);
        assertEquals(1, wrapped.getItemId());
        // Wrapping the same item again must return the very same object, which shows the wrapper
        // is cached.
        assertSame(wrapped, wrapper.wrapMenuItem(item));

        MenuItem plain = new PopupMenu(context, new View(context)).getMenu().add("Due");
        // An item from a framework PopupMenu is not a support item, so it comes back unchanged.
        assertSame(plain, wrapper.wrapMenuItem(plain));

        wrapper.clearCaches();
        assertNotSame(wrapped, wrapper.wrapMenuItem(item));
    }

    @Test
    public void removeGroupAndRemoveItemDropTheirCachedWrappers() {
        MenuItem first = menu.add(1, 10, 0, "A");
        // Two items share id 10 in group 1, so removeItem(10) has two candidates.
        MenuItem second = menu.add(1, 10, 0, "B");
        MenuItem other = menu.add(2, 20, 0, "C");
        MenuItem[] wrapped = {wrapper.wrapMenuItem(first), wrapper.wrapMenuItem(second), wrapper.wrapMenuItem(other)};

        wrapper.removeItem(10);
        // Counts how many of the two id-10 items got a new wrapper; exactly one must, without
        // fixing which.
        int renewed = (wrapper.wrapMenuItem(first) != wrapped[0] ? 1 : 0) + (wrapper.wrapMenuItem(second) != wrapped[1] ? 1 : 0);
        assertEquals(1, renewed);

        MenuItem keptOther = wrapper.wrapMenuItem(other);
        MenuItem firstBefore = wrapper.wrapMenuItem(first);
        // keptOther and firstBefore were taken just before this, so the checks compare against the
        // current cache, and only group 1 may lose its wrappers.
        wrapper.removeGroup(1);
        assertNotSame(firstBefore, wrapper.wrapMenuItem(first));
        assertSame(keptOther, wrapper.wrapMenuItem(other));
    }
}
