/*
 * Robolectric tests, built on the AppTestBase helpers, that start the main screen and check what
 * it shows before the user does anything. They cover the seven tab titles in a fixed order, a
 * three-entry date spinner that begins at today, the toolbar title with no subtitle, the checked
 * drawer entry and the first notice dialog. The second test stores one value in the "Filtri"
 * preferences before launch, which shows that a stored filter turns on the "Filtri Attivi"
 * subtitle.
 */
package com.brisatro.solofilmguidatv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;


import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MainActivityTest extends AppTestBase {

    @Test
    public void startShowsTodaysTabsTheServersDatesAndTheFirstNotice() {
        MainActivity activity = startMain();

        TabLayout tabs = activity.findViewById(R.id.tabs);
        // The last title is the whole-day range, and other tests select its index, 6, to see every
        // film of the day.
        String[] titles = {"IN ONDA", "A SEGUIRE", "STASERA", "MATTINA", "POMERIGGIO", "NOTTE", "00:00-23:59"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) assertEquals(titles[i], tabs.getTabAt(i).getText().toString());

        Spinner dates = activity.findViewById(R.id.data_spinner);
        assertEquals(3, dates.getCount());
        Calendar day = Calendar.getInstance();
        String today = new SimpleDateFormat("dd-MM-yyyy").format(day.getTime());
        // Each spinner entry has four characters before the date, so substring(4) keeps only the
        // dd-MM-yyyy part to compare with today formatted the same way.
        assertEquals(today, dates.getSelectedItem().toString().substring(4));
        // Calendar.add rolls over month and year ends, so the expected third entry is right even
        // at the end of a month.
        day.add(Calendar.DAY_OF_MONTH, 2);
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(day.getTime()), dates.getItemAtPosition(2).toString().substring(4));

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("SoloFilm Guida TV", toolbar.getTitle().toString());
        assertNull(toolbar.getSubtitle());
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        assertTrue(drawer.getMenu().findItem(R.id.nav_oggi).isChecked());

        // There is no earlier dialog to pass, so null is given and the first notice of this launch
        // comes back.
        AlertDialog notice = noticeAfter(null);
        assertEquals("Benvenuto nella guida ai film in TV.", ((TextView) notice.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aStoredFilterShowsFiltriAttivi() {
        // commit() writes before it returns, so the filter is already stored when startMain
        // creates the activity on the next line.
        RuntimeEnvironment.getApplication().getSharedPreferences("Filtri", Context.MODE_PRIVATE)
                .edit().putString("Commedia", "Commedia").commit();
        Toolbar toolbar = startMain().findViewById(R.id.toolbar);
        assertEquals("Filtri Attivi", toolbar.getSubtitle().toString());
    }
}
