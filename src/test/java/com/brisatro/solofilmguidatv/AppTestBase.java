package com.brisatro.solofilmguidatv;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import guideserver.GuideServer;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Runs the guide server replacement on a free port with the app's "guide.server" setting pointing
 * at it, and starts every test from the app's first-run state.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) server = GuideServer.start(0);
        System.setProperty("guide.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** MainActivity keeps its choices in static fields, which outlive one test's application. */
    @Before
    public void resetMainActivity() throws Exception {
        Object[][] defaults = {{"themeChoice", 0}, {"showImages", 0}, {"showTonightThird", 0},
                {"posterLogoStyle", 0}, {"sortChoice", 0}, {"zoomPercent", 100}, {"filterIds", ""},
                {"channelIds", ""}, {"sortOrder", "PPVV"}, {"selectedDate", ""}, {"latestAvailableDate", ""}};
        for (Object[] d : defaults) {
            Field field = MainActivity.class.getDeclaredField((String) d[0]);
            field.setAccessible(true);
            field.set(null, d[1]);
        }
    }

    /** Idles the main looper until the condition holds, for 10 seconds at most. */
    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the main screen and waits for its dates and its first list, so that no answer to
     *  the first requests arrives after what a test does next. */
    static MainActivity startMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> ((android.widget.Spinner) activity.findViewById(R.id.data_spinner)).getCount() > 0);
        filmList(activity, 0);
        return activity;
    }

    /** The notice dialog once the notice request has shown one. */
    static AlertDialog noticeAfter(AlertDialog previous) {
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != previous);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static <T extends Activity> T startNext(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) fail("not started: " + type);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The film list of the given tab, once its answer has arrived. */
    static ListView filmList(MainActivity activity, int tab) {
        String tag = "android:switcher:" + R.id.pager + ":" + tab;
        waitUntil(() -> {
            androidx.fragment.app.Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.getView() != null
                    && ((ListView) f.getView().findViewById(R.id.movie_list)).getAdapter().getCount() > 0;
        });
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.movie_list);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The row the list's own adapter builds for a position. */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }
}
