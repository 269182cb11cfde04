/*
 * Robolectric tests of two flows started from the main screen. The first moves the shadow clock
 * two days at a time between launches to show when a notice comes back. Pressing Annulla only puts
 * it off, while Continua opens its link and no new dialog follows on the later launch. The second
 * opens the first film of the whole-day tab and checks the detail screen's fields, its other
 * airings and the share, calendar-event and search buttons, each through the intent it starts. A
 * third test opens a programme id that has no programme.
 */
package com.brisatro.solofilmguidatv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;

public class NoticeAndDetailTest extends AppTestBase {

    /**
     * Reads the dialog's standard message view, so a dialog built without a message makes this
     * throw.
     */
    static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void aLaterNoticeOffersThreeChoicesAndAFollowedOneNeverReturns() {
        startMain();
        AlertDialog first = noticeAfter(null);
        // Moves the shadow clock two days ahead, so the next launch falls on a later day than the
        // first.
        ShadowSystemClock.advanceBy(Duration.ofDays(2));
        startMain();
        // The dialog seen before is passed in, so what comes back is the one raised by this launch
        // and not the first again.
        AlertDialog later = noticeAfter(first);
        assertEquals("È disponibile una nuova versione della guida.", message(later));
        assertEquals("Annulla", later.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        assertEquals("Ignora", later.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());

        // After Annulla, the launch on the same day raises no dialog: the latest dialog is still
        // the same object.
        later.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        startMain();
        assertSame(later, ShadowAlertDialog.getLatestAlertDialog());

        // Two days later the cancelled notice is offered again, this time with a Continua button.
        ShadowSystemClock.advanceBy(Duration.ofDays(2));
        MainActivity again = startMain();
        AlertDialog notice = noticeAfter(later);
        assertEquals("Continua", notice.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work the click posted, so the started activity is
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent link = shadowOf(again).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse("https://tvguide.example/nuova-versione"), link.getData());

        ShadowSystemClock.advanceBy(Duration.ofDays(2));
        startMain();
        // Once it has been followed, the notice raises no new dialog on a launch two days later.
        assertSame(notice, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aFilmRowOpensItsDetailsWithOtherAiringsShareEventAndSearch() {
        MainActivity activity = startMain();
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(6).select();
        ListView day = filmList(activity, 6);
        day.performItemClick(row(day, 0), 0, 0);
        // startNext turns the intent started by the row click into a running DescrizioneActivity.
        // The fields fill in later, so the test waits for the title to appear.
        DescrizioneActivity detail = startNext(activity, DescrizioneActivity.class);
        waitUntil(() -> ((TextView) detail.findViewById(R.id.programma)).getText().length() > 0);

        String today = new SimpleDateFormat("dd-MM-yyyy").format(Calendar.getInstance().getTime());
        assertEquals("Ladri di biciclette", ((TextView) detail.findViewById(R.id.programma)).getText().toString());
        assertEquals("Film Drammatico", ((TextView) detail.findViewById(R.id.genere)).getText().toString());
        // The detail screen shows the channel number, CH 1, while the share text and event title
        // below use the name Rai 1.
        assertEquals("CH 1", ((TextView) detail.findViewById(R.id.nomecanale)).getText().toString());
        // The time range is the day's date, a space, then the start and end hours.
        assertEquals(today + " 00:00-03:00", ((TextView) detail.findViewById(R.id.timerange)).getText().toString());
        assertEquals("4.5", ((TextView) detail.findViewById(R.id.rating)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.locandina).getVisibility());

        LinearLayout airings = detail.findViewById(R.id.frameLayout2);
        // The test waits for six children. The first airing it reads is child 1, whose text ends
        // with the hour and the channel.
        waitUntil(() -> airings.getChildCount() == 6);
        TextView first = (TextView) airings.getChildAt(1);
        assertTrue(first.getText().toString().endsWith(" 06:00 su Rete 4\n"));
        ((Spanned) first.getText()).getSpans(0, 1, ClickableSpan.class)[0].onClick(first);
        assertEquals("203", shadowOf(detail).getNextStartedActivity().getStringExtra("pr_id"));

        detail.findViewById(R.id.buttonShare).performClick();
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Film: Ladri di biciclette su Rai 1 il " + today + " su 00:00\n"));

        detail.findViewById(R.id.buttonEvent).performClick();
        Intent event = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_EDIT, event.getAction());
        // Event length is end minus begin in milliseconds, so 00:00-03:00 gives 3 × 3600 × 1000 =
        // 10,800,000.
        assertEquals(3 * 3600 * 1000L, event.getLongExtra("endTime", 0) - event.getLongExtra("beginTime", 0));
        assertEquals("Film - Ladri di biciclette - Rai 1", event.getStringExtra("title"));

        // Each search URL carries the title with spaces encoded as %20, and the array order
        // follows the choices in the search dialog.
        String[] urls = {"https://it.m.wikipedia.org/w/index.php?search=Ladri%20di%20biciclette",
                "https://www.imdb.com/find?q=Ladri%20di%20biciclette&s=tt", "https://www.google.it/search?q=Ladri%20di%20biciclette"};
        for (int i = 0; i < urls.length; i++) {
            detail.findViewById(R.id.buttonSearch).performClick();
            // Each pass presses the search button again and picks choice i from the newest dialog,
            // which must start the i-th URL.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
            assertEquals(urls[i], shadowOf(detail).getNextStartedActivity().getDataString());
        }
    }

    @Test
    public void anUnknownProgrammeShowsAggiornamentoInCorso() {
        startMain();
        // This id has no programme. The screen answers with an "Aggiornamento in corso" dialog and
        // keeps the share button hidden.
        Intent film = new Intent(Intent.ACTION_MAIN).putExtra("pr_id", "999");
        DescrizioneActivity detail = Robolectric.buildActivity(DescrizioneActivity.class, film).setup().get();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && message(ShadowAlertDialog.getLatestAlertDialog()).startsWith("Aggiornamento in corso"));
        assertFalse(detail.findViewById(R.id.buttonShare).getVisibility() == View.VISIBLE);
    }
}
