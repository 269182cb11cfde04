/*
 * Robolectric tests of the main screen's options: theme, text zoom, poster images, where the
 * tonight tab sits, and the consent and privacy entries. Most of them go through choose, which
 * clicks a menu item and then one entry of the list dialog it opens. They then check the values
 * stored in "Preferenze" or the screen that the activity restarts into, fetched with startNext.
 */
package com.brisatro.solofilmguidatv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class OptionsTest extends AppTestBase {

    /**
     * The choice is an index into the list of the dialog the menu item raises, 0 being the first
     * entry.
     */
    static void choose(MainActivity activity, int menuItem, int choice) {
        shadowOf(activity).clickMenuItem(menuItem);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice);
    }

    @Test
    public void themeChoiceIsStoredAndRestartsWithIt() {
        MainActivity activity = startMain();
        choose(activity, R.id.color, 1);
        assertEquals(1, prefs("Preferenze").getInt("sceltatema", 0));
        // peekNextStartedActivity leaves the intent in place, so startNext below can still take it
        // to build the restarted activity.
        Intent restart = shadowOf(activity).peekNextStartedActivity();
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // Choice 1 of the theme dialog gives Theme_Dark after the restart.
        assertEquals(R.style.Theme_Dark, startNext(activity, MainActivity.class).getThemeResId());
    }

    @Test
    public void zoomScalesTheListTextAndRestoreGoesBackTo100() {
        MainActivity activity = startMain();
        // The text size of the first row's rating view is read before any change, so it serves as
        // the 100% reference.
        float base = ((TextView) row(filmList(activity, 0), 0).findViewById(R.id.nameviewrating)).getTextSize();

        shadowOf(activity).clickMenuItem(R.id.zoom);
        Dialog zoom = ShadowDialog.getLatestDialog();
        ((SeekBar) zoom.findViewById(R.id.seek)).setProgress(150);
        assertEquals("150%", ((TextView) zoom.findViewById(R.id.text)).getText().toString());
        zoom.findViewById(R.id.btnopen).performClick();
        float zoomed = ((TextView) row(filmList(activity, 0), 0).findViewById(R.id.nameviewrating)).getTextSize();
        // Both sizes are truncated to int before comparing, so 1.5 times a base of 42.0 must give
        // 63 whatever fraction the float carries.
        assertEquals((int) (base * 1.5), (int) zoomed);

        shadowOf(activity).clickMenuItem(R.id.zoom);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnrestore).performClick();
        // The restore button writes 100 back under "zoom", and the list returns to the base size.
        assertEquals(100, prefs("Preferenze").getInt("zoom", 0));
        assertEquals((int) base, (int) ((TextView) row(filmList(activity, 0), 0).findViewById(R.id.nameviewrating)).getTextSize());
    }

    @Test
    public void imagesOffHidesThePosterOfTheDetailScreen() {
        MainActivity activity = startMain();
        choose(activity, R.id.foto, 1);
        // Programme 101 is opened directly through the pr_id extra rather than through a list row.
        Intent film = new Intent(activity, DescrizioneActivity.class).putExtra("pr_id", "101");
        DescrizioneActivity detail = Robolectric.buildActivity(DescrizioneActivity.class, film).setup().get();
        waitUntil(() -> ((TextView) detail.findViewById(R.id.programma)).getText().length() > 0);
        assertEquals(View.GONE, detail.findViewById(R.id.locandina).getVisibility());
    }

    @Test
    public void tonightInFifthPlaceMovesItsTabAndItsRequest() {
        MainActivity activity = startMain();
        choose(activity, R.id.stasera, 1);
        // Moving tonight makes the activity finish and start again, so the new tab order is read
        // from the restarted activity.
        assertTrue(activity.isFinishing());
        MainActivity restarted = startNext(activity, MainActivity.class);
        TabLayout tabs = restarted.findViewById(R.id.tabs);
        String[] titles = {"IN ONDA", "A SEGUIRE", "MATTINA", "POMERIGGIO", "STASERA", "NOTTE", "00:00-23:59"};
        for (int i = 0; i < titles.length; i++) assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        tabs.getTabAt(4).select();
        ListView tonight = filmList(restarted, 4);
        // Every row of the fifth tab, now tonight, must start at 18:00 or 21:00, which shows the
        // tab's request moved along with it.
        for (int i = 0; i < tonight.getAdapter().getCount(); i++)
            assertTrue(text(row(tonight, i), R.id.titleviewrating).matches("(18|21):00-.*"));
    }

    @Test
    public void privacyPolicyOpensFromTheDrawerAndTheConsentItemRunsLoadForm() {
        MainActivity activity = startMain();
        View banner = activity.findViewById(R.id.adView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.consenso, 0);
        assertEquals(View.GONE, banner.getVisibility());
        waitUntil(() -> banner.getVisibility() == View.VISIBLE);

        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_privacy_policy, 0);
        PrivacyPolicy policy = startNext(activity, PrivacyPolicy.class);
        // The policy page is the first child of the content view, and its second child is a
        // ScrollView holding the text.
        android.view.ViewGroup page = (android.view.ViewGroup) ((android.view.ViewGroup) policy.findViewById(android.R.id.content)).getChildAt(0);
        TextView text = (TextView) ((android.widget.ScrollView) page.getChildAt(1)).getChildAt(0);
        assertTrue(text.getText().toString().contains("dispositivo"));
    }
}
