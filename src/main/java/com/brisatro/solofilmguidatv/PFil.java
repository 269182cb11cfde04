/*
 * Lets the user choose which subgenres act as filters, and stores each choice in the filter
 * preferences that MainActivity owns. onCreate applies the theme and highlight colour, then
 * loadSubgenres makes sure the no-filter key is stored when nothing else is. It then posts a
 * request, and the JSON reply is turned into rows. Only after parsing does setupList attach the
 * adapter and the click handler, which rewrites the preferences and the row highlights on every
 * tap. A row's highlight colour is its selection state, so the stored keys and the highlights have
 * to be kept in step.
 */
package com.brisatro.solofilmguidatv;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import model.ChannelItem;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Subgenre picker. Each tapped row toggles a key in MainActivity.sharedPreferencesFilters; the key and
 * its value are both the subgenre name. The "NESSUN FILTRO" key marks the no-filter state.
 */
public class PFil extends AppCompatActivity {

    public String label = "";
    private final String emptyText = "";
    /**
     * Rows built from the server reply. loadSubgenres appends to this list, and setupList passes
     * it to the adapter, which adds each entry.
     */
    private final ArrayList items = new ArrayList();
    /**
     * Colour that marks a selected row. onCreate changes it to light gray for themes 1 and 2
     * before any row is built, and the click handler compares each row's colour with it to tell
     * whether the row is selected.
     */
    private int selectedColor = Color.YELLOW;

    private void setupList() {
        // The scale passed in is MainActivity.zoomPercent, which the adapter divides by 100.
        SelectableItemAdapter adapter = new SelectableItemAdapter(getBaseContext(), MainActivity.zoomPercent);

        final ListView listView = findViewById(R.id.list_view_2);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView parent, View v, int position, long id) {
                // The adapter holds the same ChannelItem objects as items, so a highlight changed
                // here shows up on the next redraw.
                ChannelItem model = (ChannelItem) parent.getAdapter().getItem(position);

                // Removing the key first means deselecting needs no further store change, and
                // selecting puts the key back. Each commit comes before the contains and getAll
                // checks below, so those checks see the change.
                MainActivity.filtersEditor.remove(model.getGenre());
                MainActivity.filtersEditor.commit();

                // Example with only the no-filter key stored: tapping genre X finds it
                // unhighlighted, so X is stored and highlighted. The check below then sees two
                // keys, and the else branch drops the no-filter key, leaving just X. Tapping X
                // again removes it, the store becomes empty, and the first branch highlights row
                // 0.
                if (model.getHighlightColor() == selectedColor) {
                    model.setHighlightColor(Color.TRANSPARENT);
                    v.setBackgroundColor(Color.TRANSPARENT);
                } else {
                    MainActivity.filtersEditor.putString(model.getGenre(), model.getGenre());
                    MainActivity.filtersEditor.commit();
                    model.setHighlightColor(selectedColor);
                }

                // "NESSUN FILTRO" is the first row and excludes every other selection
                if ((model.getGenre().equals("NESSUN FILTRO") && MainActivity.sharedPreferencesFilters.contains("NESSUN FILTRO")) || MainActivity.sharedPreferencesFilters.getAll().size() == 0) {
                    // This runs when the no-filter row was just selected or the last filter was
                    // cleared. The other rows' keys are removed. The highlights assume row 0
                    // is the no-filter row, so they depend on the server's ordering.
                    for (int i = 1; i < parent.getCount(); i++) {
                        ChannelItem each = (ChannelItem) parent.getAdapter().getItem(i);
                        each.setHighlightColor(Color.TRANSPARENT);
                        MainActivity.filtersEditor.remove(each.getGenre());
                    }
                    // Tapping the highlighted no-filter row removes its key above, which empties
                    // the store, so this branch selects row 0 again and that row cannot be turned
                    // off by tapping it.
                    MainActivity.filtersEditor.commit();
                    // Only row 0's highlight changes here. The no-filter key is not written back
                    // when the last filter is cleared; loadSubgenres adds it on the next visit,
                    // since an empty store also means no filter.
                    ChannelItem first = (ChannelItem) parent.getAdapter().getItem(0);
                    first.setHighlightColor(selectedColor);
                } else {
                    // Any real genre selection ends the no-filter state.
                    MainActivity.filtersEditor.remove("NESSUN FILTRO");
                    MainActivity.filtersEditor.commit();
                    ChannelItem first = (ChannelItem) parent.getAdapter().getItem(0);
                    first.setHighlightColor(Color.TRANSPARENT);
                    // Highlights are rebuilt from the store from row 1 onward, because row 0 was
                    // just cleared.
                    for (int j = 1; j < parent.getCount(); j++) {
                        ChannelItem item = (ChannelItem) parent.getAdapter().getItem(j);
                        if (MainActivity.sharedPreferencesFilters.contains(item.getGenre())) {
                            item.setHighlightColor(selectedColor);
                        }
                    }
                }
                ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
            }
        });
        // Items are set after the listener is attached. The list stays empty until this call, and
        // setItems notifies the view.
        adapter.setItems(items);
    }

    private void loadSubgenres() {
        // True when the screen opens in the no-filter state, either because that key is stored or
        // because the store is empty.
        boolean isAllFilter = false;

        if (MainActivity.sharedPreferencesFilters.contains("NESSUN FILTRO") || MainActivity.sharedPreferencesFilters.getAll().size() == 0) {
            // Removing and then putting the same key leaves it stored, so after this block the
            // store holds the no-filter key even if it was empty before.
            MainActivity.filtersEditor.remove("NESSUN FILTRO");
            MainActivity.filtersEditor.commit();
            MainActivity.filtersEditor.putString("NESSUN FILTRO", "NESSUN FILTRO");
            MainActivity.filtersEditor.commit();
            isAllFilter = true;
        }
        // Copied into a final local so the anonymous listener can read it.
        final boolean finalAllFilter = isAllFilter;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://tvguide.example/serv/163/pagen.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray jArr = new JSONArray(response);
                    int highlightColor = 0;
                    for (int i = 0; i < jArr.length(); i++) {
                        JSONObject jObj = jArr.getJSONObject(i);
                        String sottogenere = jObj.getString("sottogenere");
                        highlightColor = Color.TRANSPARENT;
                        // In the no-filter state only row 0 is highlighted, whatever other keys
                        // exist. Otherwise each row whose name is a stored key is highlighted. For
                        // example, a store of {X, Y} highlights rows X and Y and leaves row 0
                        // transparent.
                        if (finalAllFilter && i == 0) {
                            highlightColor = selectedColor;
                        }
                        if (!finalAllFilter && MainActivity.sharedPreferencesFilters.contains(sottogenere)) {
                            highlightColor = selectedColor;
                        }
                        // The subgenre goes into the genre slot, which the adapter and the click
                        // handler read back through getGenre; the other arguments are fixed.
                        ChannelItem c = new ChannelItem("", "", "", sottogenere, "", "", "", "", 1000, highlightColor, "", "");
                        items.add(c);
                    }
                    // The list is built only after all items are parsed. A parse failure or a
                    // network error leaves the ListView without an adapter and shows a message.
                    setupList();
                } catch (Exception e) {
                    // Any exception while parsing, such as a missing sottogenere field, ends up
                    // here.
                    Toast.makeText(getBaseContext(), "Errore nel caricamento dati", Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getBaseContext(), "Errore nel caricamento dati", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public Map getHeaders() {
                Map params = new HashMap();
                // The form content type matches the body Volley encodes from getParams.
                params.put("Content-Type", "application/x-www-form-urlencoded");

                return params;
            }

            @Override
            protected Map getParams() {
                Map map = new HashMap();
                // PPreferiti posts to the same endpoint with a different val; this reply is parsed
                // for sottogenere fields.
                map.put("val", "PVVV7V");
                return map;
            }
        };

        // Volley runs the request off the main thread and calls the listeners on the main thread,
        // where setupList can touch the views.
        VolleyApplication.getInstance().getRequestQueue().add(stringRequest);
    }

    /**
     * setTheme has to run before super.onCreate and setContentView for the theme to apply. Theme
     * values other than 1 and 2 keep the default theme and the yellow highlight.
     */
    protected void onCreate(Bundle savedInstanceState) {
        if (MainActivity.themeChoice == 1) {
            setTheme(R.style.AppTheme4);
            selectedColor = Color.LTGRAY;
        }

        if (MainActivity.themeChoice == 2) {
            setTheme(R.style.AppTheme3);
            selectedColor = Color.LTGRAY;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_filter);
        Toolbar toolbar = findViewById(R.id.toolbar_two);

        if (toolbar != null) {
            toolbar.setTitle("SoloFilm Guida TV");
            toolbar.setSubtitle("Seleziona i generi preferiti");
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Called last, so selectedColor already matches the theme when the reply is parsed.
        loadSubgenres();
    }

    /**
     * Adds no items; returning true lets the menu be shown.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Back finishes this screen and starts the app's launch activity with CLEAR_TOP, which brings
     * an existing instance forward and clears the activities above it. Returning true consumes the
     * key. Each tap is already committed, so there is nothing to save.
     */
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                Intent i = getBaseContext().getPackageManager()
                        .getLaunchIntentForPackage( getBaseContext().getPackageName() );
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            return true;
        }
        // The up arrow enabled in onCreate leads back the same way as the Back key.
        if (id == android.R.id.home) {
            finish();
            Intent i = getBaseContext().getPackageManager()
                    .getLaunchIntentForPackage( getBaseContext().getPackageName() );
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * These lifecycle overrides only call the superclass; all choices live in the preferences
     * committed on each tap.
     */
    protected void onStart() {
        super.onStart();
    }

    protected void onStop() {
        super.onStop();
    }

    protected void onResume() {
        super.onResume();
    }

    protected void onPause() {
        super.onPause();
    }

    public void onDestroy() {
        super.onDestroy();
    }
}
