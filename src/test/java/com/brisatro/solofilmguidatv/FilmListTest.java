/*
 * Drives MainActivity's film lists against the test guide server: row contents and sorting, the
 * empty-answer placeholder, and the "Errore riprovare" toast when a request fails, even after the
 * screen is gone. Tests that break the server start a new one on the same port in a finally block,
 * because the guide.server property keeps pointing at that port.
 */
package com.brisatro.solofilmguidatv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;

import com.android.volley.RequestQueue;
import com.sun.net.httpserver.HttpServer;

import guideserver.GuideServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class FilmListTest extends AppTestBase {

    @Test
    public void onAirRowsShowTheFilmAndSortChangesTheOrder() {
        MainActivity activity = startMain();
        ListView list = filmList(activity, 0);
        assertEquals(4, list.getAdapter().getCount());
        // Numeric channel order: a plain string sort would put CH 15 before CH 4.
        String[] channels = {"CH 1", "CH 4", "CH 5", "CH 15"};
        for (int i = 0; i < 4; i++) {
            View row = row(list, i);
            assertEquals(channels[i], text(row, R.id.subtitleview));
            assertTrue(text(row, R.id.titleviewrating).matches("\\d\\d:\\d\\d-\\d\\d:\\d\\d"));
            assertTrue(text(row, R.id.categoryviewrating).matches("(Film|Serie) \\w+"));
            assertTrue(!text(row, R.id.nameviewrating).isEmpty());
            assertEquals(View.VISIBLE, row.findViewById(R.id.progressbarrating).getVisibility());
            RatingBar rating = row.findViewById(R.id.ratingBar);
            // The star bar is shown only for a rating above zero and is GONE otherwise.
            assertEquals(rating.getRating() > 0 ? View.VISIBLE : View.GONE, rating.getVisibility());
        }

        shadowOf(activity).clickMenuItem(R.id.orderby);
        // Dialog item 2 is the choice under which ratings must come out highest first.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        ListView sorted = filmList(activity, 0);
        // Starts above any rating a row shows, so the first comparison passes; each later rating
        // must not exceed the one before.
        float previous = 6;
        for (int i = 0; i < 4; i++) {
            float rating = ((RatingBar) row(sorted, i).findViewById(R.id.ratingBar)).getRating();
            assertTrue(rating <= previous);
            previous = rating;
        }
    }

    @Test
    public void anEmptyAnswerShowsNessunFilmWhichOpensNothing() {
        MainActivity activity = startMain();
        // With no favourite channels saved, this drawer item gets an empty answer, which the list
        // shows as a single placeholder row.
        activity.<com.google.android.material.navigation.NavigationView>findViewById(R.id.nav_view)
                .getMenu().performIdentifierAction(R.id.nav_dopodomani, 0);
        ListView list = filmList(activity, 0);
        assertEquals(1, list.getAdapter().getCount());
        View row = row(list, 0);
        assertEquals("NESSUN FILM", text(row, R.id.nameviewrating));
        // Discards any activity start still queued from setup, so the null check below sees only
        // what the click started.
        shadowOf(activity).getNextStartedActivity();
        list.performItemClick(row, 0, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aFailedRequestShowsErroreRiprovare() throws Exception {
        MainActivity activity = startMain();
        filmList(activity, 0);
        int port = server.getAddress().getPort();
        server.stop(0);
        try {
            shadowOf(activity).clickMenuItem(R.id.orderby);
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
            waitUntil(() -> "Errore riprovare".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Restarts on the same port so later requests, and later tests, reach a server again.
            server = GuideServer.start(port);
        }
        shadowOf(activity).clickMenuItem(R.id.orderby);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // A fresh choice after the restart brings back all four rows, so the failure left the
        // screen usable.
        assertEquals(4, filmList(activity, 0).getAdapter().getCount());
    }

    @Test
    public void aFilmWithAnEmptyPosterFieldIsStillListed() throws Exception {
        MainActivity activity = startMain();
        // A one-film answer whose locandina field is an empty string.
        byte[] film = ("[{\"nome_programma\":\"Il sorpasso\",\"genere\":\"Film\",\"sottogenere\":\"Commedia\","
                + "\"nome_canale\":\"Rai 1\",\"pos\":\"1\",\"pr_id\":\"104\",\"locandina\":\"\",\"anno\":\"1962\","
                + "\"voto\":\"4.3\"}]").getBytes(StandardCharsets.UTF_8);
        int port = server.getAddress().getPort();
        server.stop(0);
        // A bare server on the same loopback port answers every path with that film.
        HttpServer plain = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        plain.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, film.length);
            exchange.getResponseBody().write(film);
            exchange.close();
        });
        plain.start();
        try {
            shadowOf(activity).clickMenuItem(R.id.orderby);
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
            assertEquals("Il sorpasso", text(row(filmList(activity, 0), 0), R.id.nameviewrating));
        } finally {
            plain.stop(0);
            server = GuideServer.start(port);
        }
    }

    @Test
    public void aListThatFailsAfterItsScreenIsGoneStillShowsErroreRiprovare() throws Exception {
        // Built directly rather than through startMain, so the controller is kept for destroying
        // the activity later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        filmList(controller.get(), 0);
        RequestQueue queue = VolleyApplication.getInstance().getRequestQueue();
        // Stopping the queue holds the sort request unsent until the activity is destroyed and the
        // server is down.
        queue.stop();
        shadowOf(controller.get()).clickMenuItem(R.id.orderby);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        controller.pause().stop().destroy();
        int port = server.getAddress().getPort();
        server.stop(0);
        try {
            // Only now does the request run and fail, with no activity left; the toast must still
            // appear.
            queue.start();
            waitUntil(() -> ShadowToast.showedToast("Errore riprovare"));
        } finally {
            server = GuideServer.start(port);
        }
    }
}
