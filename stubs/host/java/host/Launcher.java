// Stand-in for the Android device that hosts the app: starts the guide server replacement, launches
// MainActivity under Robolectric with the guide.server setting pointing at it, lets the requests
// finish, prints what the screen shows and writes the window to target/screen.png.
// Run it with the README's start command; it is not part of the test run.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.brisatro.solofilmguidatv.MainActivity;
import com.brisatro.solofilmguidatv.R;
import com.google.android.material.tabs.TabLayout;
import com.sun.net.httpserver.HttpServer;

import guideserver.GuideServer;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "it-rIT-w411dp-h731dp-xhdpi")
public class Launcher {

    static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = GuideServer.start(0);
        System.setProperty("guide.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 40; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        System.out.println("Toolbar: " + toolbar.getTitle() + (toolbar.getSubtitle() == null ? "" : " / " + toolbar.getSubtitle()));
        TabLayout tabs = activity.findViewById(R.id.tabs);
        StringBuilder titles = new StringBuilder("Tabs:");
        for (int i = 0; i < tabs.getTabCount(); i++)
            titles.append(i == tabs.getSelectedTabPosition() ? " [" : " ").append(tabs.getTabAt(i).getText()).append(i == tabs.getSelectedTabPosition() ? "]" : "");
        System.out.println(titles);
        Spinner dates = activity.findViewById(R.id.data_spinner);
        StringBuilder items = new StringBuilder("Dates:");
        for (int i = 0; i < dates.getCount(); i++) items.append(i == dates.getSelectedItemPosition() ? " [" : " ").append(dates.getItemAtPosition(i)).append(i == dates.getSelectedItemPosition() ? "]" : "");
        System.out.println(items);
        ListView list = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + tabs.getSelectedTabPosition()).getView().findViewById(R.id.movie_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) System.out.println("  " + texts(list.getAdapter().getView(i, null, list)));
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        if (notice != null && notice.isShowing())
            System.out.println("Dialog: " + ((TextView) notice.findViewById(android.R.id.message)).getText());

        View window = activity.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/screen.png");
        server.stop(0);
    }

    static String texts(View view) {
        if (view instanceof TextView) return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText() + " | " : "";
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }
}
