/*
 * Robolectric tests of two picker screens opened from the drawer: subgenre filters and favourite
 * channels. openPicker starts a picker and waits until its list has an adapter, tap clicks a row,
 * and highlight reads the row's background colour, where yellow marks chosen rows. Each tap is
 * checked against the keys stored in the matching preferences file. The filter test then leaves
 * the picker with the back key and checks that the relaunched main screen lists only comedies.
 */
package com.brisatro.solofilmguidatv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.widget.ListView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import java.util.Set;

import org.junit.Test;

public class PickerTest extends AppTestBase {

    static ListView openPicker(MainActivity main, int navItem, Class<? extends android.app.Activity> type) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(navItem, 0);
        // startNext turns the intent from the drawer into the picker activity. The adapter is set
        // only after loading, hence the wait.
        ListView list = startNext(main, type).findViewById(R.id.list_view_2);
        waitUntil(() -> list.getAdapter() != null);
        return list;
    }

    static void tap(ListView list, int position) {
        // The position is also passed as the row id.
        list.performItemClick(row(list, position), position, position);
    }

    static int highlight(ListView list, int position) {
        // Throws ClassCastException if a row's background is not a plain ColorDrawable.
        return ((ColorDrawable) row(list, position).getBackground()).getColor();
    }

    @Test
    public void filtersToggleSubgenresAndTheListsThenHoldOnlyThose() {
        MainActivity main = startMain();
        ListView list = openPicker(main, R.id.nav_filtri, PFil.class);
        String[] subgenres = {"NESSUN FILTRO", "Commedia", "Drammatico", "Fantascienza", "Giallo", "Western"};
        assertEquals(subgenres.length, list.getAdapter().getCount());
        for (int i = 0; i < subgenres.length; i++) assertEquals(subgenres[i], text(row(list, i), R.id.checkedText));
        assertEquals(Color.YELLOW, highlight(list, 0));

        tap(list, 1);
        assertEquals(Set.of("Commedia"), prefs("Filtri").getAll().keySet());
        assertEquals(Color.TRANSPARENT, highlight(list, 0));
        assertEquals(Color.YELLOW, highlight(list, 1));

        // Picking NESSUN FILTRO clears every subgenre and stores its own key, so exactly one key
        // remains either way.
        tap(list, 0);
        assertEquals(Set.of("NESSUN FILTRO"), prefs("Filtri").getAll().keySet());
        assertEquals(Color.YELLOW, highlight(list, 0));
        assertEquals(Color.TRANSPARENT, highlight(list, 1));

        tap(list, 1);
        assertEquals(Set.of("Commedia"), prefs("Filtri").getAll().keySet());

        PFil picker = (PFil) list.getContext();
        // A down event followed by an up event makes a full back press, and the picker answers by
        // starting MainActivity.
        picker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        picker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        MainActivity relaunched = startNext(picker, MainActivity.class);
        ((TabLayout) relaunched.findViewById(R.id.tabs)).getTabAt(6).select();
        ListView day = filmList(relaunched, 6);
        for (int i = 0; i < day.getAdapter().getCount(); i++)
            assertEquals("Film Commedia", text(row(day, i), R.id.categoryviewrating));
    }

    @Test
    public void favouriteChannelsShowTheirNumbersAndToggle() {
        ListView list = openPicker(startMain(), R.id.nav_canali_preferiti, PPreferiti.class);
        String[][] channels = {{"NESSUN CANALE PREFERITO", ""}, {"Rai 1", "CH 1"}, {"Rete 4", "CH 4"},
                {"Canale 5", "CH 5"}, {"7 Gold", "CH 15"}};
        assertEquals(channels.length, list.getAdapter().getCount());
        for (int i = 0; i < channels.length; i++) {
            assertEquals(channels[i][0], text(row(list, i), R.id.titleview));
            assertEquals(channels[i][1], text(row(list, i), R.id.subtitleview));
        }

        // Taps on rows 3 and 1 add Canale 5 and Rai 1, and tapping a chosen row again removes it.
        tap(list, 3);
        tap(list, 1);
        assertEquals(Set.of("Canale 5", "Rai 1"), prefs("CanaliPreferiti").getAll().keySet());
        tap(list, 1);
        assertEquals(Set.of("Canale 5"), prefs("CanaliPreferiti").getAll().keySet());
        tap(list, 3);
        // Unlike the filters, an empty choice stores no key at all, yet row 0 is highlighted
        // again.
        assertTrue(prefs("CanaliPreferiti").getAll().isEmpty());
        assertEquals(Color.YELLOW, highlight(list, 0));
    }
}
