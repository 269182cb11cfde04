/*
 * Drives MainActivity against the test guide server. One test changes the date in the spinner. The
 * other uses the drawer item nav_dopodomani with channels saved in the CanaliPreferiti
 * preferences, before and after a restart.
 */
package com.brisatro.solofilmguidatv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DateAndDrawerTest extends AppTestBase {

    @Test
    public void anotherDateGivesFiveTabsWithTheOpenTabRemapped() {
        MainActivity activity = startMain();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        tabs.getTabAt(2).select();
        // Waits for tab 2's own list first, so its answer is in before the date changes.
        filmList(activity, 2);
        ((Spinner) activity.findViewById(R.id.data_spinner)).setSelection(1);
        // Switching the spinner to its second date rebuilds the tabs; the wait ends once there are
        // five.
        waitUntil(() -> tabs.getTabCount() == 5);

        String[] titles = {"MATTINA", "POMERIGGIO", "SERA", "NOTTE", "00:00-23:59"};
        for (int i = 0; i < titles.length; i++) assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        // The tab open before the change must still be the selected one, at the same position.
        assertEquals(2, tabs.getSelectedTabPosition());
        ListView evening = filmList(activity, 2);
        String[] films = {"Il buono, il brutto, il cattivo", "L'ispettore indaga", "Mezzogiorno di fuoco"};
        assertEquals(films.length, evening.getAdapter().getCount());
        for (int i = 0; i < films.length; i++) assertEquals(films[i], text(row(evening, i), R.id.nameviewrating));
    }

    @Test
    public void theFavouritesSectionListsOnlyFavouriteChannelsAndSurvivesARestart() {
        // Key and value are both the channel name; commit writes synchronously, so the entry
        // exists before the activity starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("CanaliPreferiti", Context.MODE_PRIVATE)
                .edit().putString("Canale 5", "Canale 5").commit();
        MainActivity activity = startMain();
        NavigationView nav = activity.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_dopodomani, 0);
        assertOnlyCanale5(filmList(activity, 0));

        // A second activity in the same application sees the same preferences and MainActivity's
        // static fields, which are reset only before each test.
        MainActivity restarted = startMain();
        NavigationView restartedNav = restarted.findViewById(R.id.nav_view);
        assertTrue(restartedNav.getMenu().findItem(R.id.nav_dopodomani).isChecked());
        assertOnlyCanale5(filmList(restarted, 0));
    }

    static void assertOnlyCanale5(ListView list) {
        // Requiring at least one row keeps an empty list from passing the loop below.
        assertTrue(list.getAdapter().getCount() > 0);
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            assertEquals("Canale 5", text(row(list, i), R.id.channelviewrating));
    }
}
