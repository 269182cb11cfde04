/*
 * Shows the details of one broadcast program. onCreate reads the program id, poster URL and
 * progress from the launching intent, builds two POST tokens from the id and sends two Volley
 * requests. fetchProgramDetails fills the shared fields (times, name, genre, channel, year,
 * rating, description) from its reply and only then calls populateDetails and setupActionButtons,
 * because both read those fields. loadOtherAirings runs on its own and appends one clickable line
 * per further airing; a click relaunches this screen for that airing. Text sizes are scaled by
 * MainActivity.zoomPercent against original sizes captured once.
 */
package com.brisatro.solofilmguidatv;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class DescrizioneActivity extends AppCompatActivity {

    /**
     * Form value "val" for the details request: "P7Z9" followed by the pr_id extra, set in
     * onCreate.
     */
    private String requestToken = "";
    /**
     * Form value "val" for the other-airings request: "PV7B" followed by the same pr_id extra.
     */
    private String altRequestToken = "";
    private String timeRange = "";
    private String programName = "";
    private String genreLabel = "";
    private String year = "";
    private String channelName = "";
    private String position = "";
    private String posterUrl = "";
    private String subtitle = "";
    private String description = "";
    private String rating = "";
    private String notes = "";
    /**
     * Parsed from ora_in and ora_fi in fetchProgramDetails and null until then; the share and
     * calendar buttons read them, so those buttons are wired only after the parse.
     */
    private Date startTime;
    private Date endTime;
    /**
     * Taken from the "perpr" extra, default 1000; populateDetails hides the progress bar for 1000
     * or any negative value.
     */
    private int progressValue;
    private FirebaseAnalytics analytics;

    /**
     * These guards make the original sizes get captured only on the first pass, so a later call
     * scales from the originals instead of compounding the zoom.
     */
    private boolean textSizesSaved = false;
    private boolean buttonTextSizeSaved = false;

    /**
     * Original pixel sizes read from the views, used as the base for every zoomed size.
     */
    private double timeRangeTextSize = 0;
    private double nameTextSize = 0;
    private double genreTextSize = 0;
    private double channelTextSize = 0;
    private double yearTextSize = 0;
    /**
     * Placeholder only; the first setupActionButtons call overwrites it with the search button's
     * real pixel size.
     */
    private double buttonTextSize = 1;
    private double minTextSize = 0;
    private double descriptionTextSize = 0;
    private double extraTextSize = 0;

    private AdView adView;

    private ImageLoader imageLoader;

    /**
     * Posts altRequestToken and expects a JSON array of airings, each with pr_id, ora_in in
     * fullDateFormat and nome_canale. An empty array or a failed request adds nothing, and a parse
     * error stops the loop after the lines already added.
     */
    private void loadOtherAirings() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://api.example/serv/pagen_999_d.php",
                new Response.Listener<String>() {
                    public void onResponse(String response) {
                        try {
                            JSONArray additionalAirings = new JSONArray(response);
                            // Any additional passages?
                            if (additionalAirings.length() > 0) {
                                // The heading is added once, before the airing lines, into the
                                // same container.
                                TextView headingView = new TextView(DescrizioneActivity.this);
                                LinearLayout lnr = findViewById(R.id.frameLayout2);
                                headingView.setText("Altri Passaggi:");
                                lnr.addView(headingView);
                                // For each airing
                                for (int i = 0; i < additionalAirings.length(); i++) {
                                    // Get airing and format with date and channel name
                                    JSONObject airing = additionalAirings.getJSONObject(i);
                                    TextView airingView = new TextView(DescrizioneActivity.this);
                                    // Special handling for extra-large screens
                                    if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                                            == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                                        // Extra-large screens get 23 sp; other sizes keep the
                                        // default text size.
                                        airingView.setTextSize(23);
                                    }
                                    // The tag isn't shown, but it's used when clicking the item to get airing details
                                    airingView.setTag(airing.getString("pr_id"));
                                    Date dateTime = MainActivity.fullDateFormat.parse(airing.getString("ora_in"));
                                    // Example: mediumDateFormat output, then " su ", then the
                                    // channel name and a newline, giving one line per airing.
                                    String item = MainActivity.mediumDateFormat.format(dateTime) + " su " + airing.getString("nome_canale") + "\n";
                                    SpannableString ss = new SpannableString(item);
                                    // Handle item click
                                    ClickableSpan clickableSpan = new ClickableSpan() {
                                        @Override
                                        public void onClick(View view) {
                                            // Get info from clicked item
                                            Intent myIntent = new Intent(getBaseContext(), DescrizioneActivity.class);
                                            myIntent.putExtra("pr_id", view.getTag().toString());
                                            myIntent.putExtra("pimage", posterUrl);
                                            // Create the new view to show alternate passages
                                            startActivity(myIntent);
                                            finish();
                                        }
                                    };
                                    // The span covers the whole text, newline included, so the
                                    // entire line reacts to a tap.
                                    ss.setSpan(clickableSpan, 0, item.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    airingView.setText(ss);
                                    // ClickableSpan only receives taps when the TextView uses
                                    // LinkMovementMethod.
                                    airingView.setMovementMethod(LinkMovementMethod.getInstance());
                                    airingView.setLinkTextColor(Color.argb(255, 61, 184, 255));
                                    lnr.addView(airingView);
                                }
                            }
                        } catch (Exception e) {
                            ;
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                // The body is sent as form fields, matching the Content-Type declared here.
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // Volley form-encodes this map into the POST body; the server receives only "val".
                params.put("val", altRequestToken);
                return params;
            }
        };
        VolleyApplication.getInstance().getRequestQueue().add(stringRequest);
    }

    /**
     * Packs id, name and content type into a Bundle and logs it as the standard SELECT_CONTENT
     * event.
     */
    private void logSelectContent(String id, String name, String contentType) {
        Bundle  params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, id);
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);

        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
    }

    // Initialize action buttons
    private void setupActionButtons()
    {
        // Called from the details response, after programName, channelName, startTime, endTime and
        // description are set, because every handler below reads them.
        Button searchButton = findViewById(R.id.buttonSearch),
              shareButton = findViewById(R.id.buttonShare),
              eventButton = findViewById(R.id.buttonEvent);

        // Compute text size
        double multiplier = (double) MainActivity.zoomPercent / 100f;
        // The first call captures the search button's pixel size; later calls reuse it. Example:
        // 42 px at zoomPercent 120 gives (int)(42 × 1.2) = 50 px.
        if( buttonTextSizeSaved == false )
        {
            buttonTextSize = searchButton.getTextSize();
            buttonTextSizeSaved = true;
        }
        searchButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(buttonTextSize * multiplier));
        // The share button is sized from the search button's captured size, not its own.
        shareButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(buttonTextSize * multiplier));
        // Setup handlers
        shareButton.setVisibility(View.VISIBLE);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The message combines name, channel, date, time and the full description, so
                // startTime must already be parsed or format throws.
                sendIntent.putExtra(Intent.EXTRA_TEXT,
                        "Film: " + programName + " su " + channelName +
                                " il " + MainActivity.displayDateFormat.format(startTime) +
                                " su " + MainActivity.displayTimeFormat.format(startTime) +
                                "\n" + description + "\n Via https://short.example/app");
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            }
        });
        eventButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Dates become epoch milliseconds, the type the calendar extras expect; the
                // local longs shadow the fields of the same names.
                Calendar calStart = Calendar.getInstance();
                calStart.setTime(startTime);
                long startTime = calStart.getTimeInMillis();
                Calendar calEnd = Calendar.getInstance();
                calEnd.setTime(endTime);
                long endTime = calEnd.getTimeInMillis();

                // ACTION_EDIT with the event item type asks a calendar app to open a prefilled new
                // event editor.
                Intent calIntent = new Intent(Intent.ACTION_EDIT);
                calIntent.setType("vnd.android.cursor.item/event");
                calIntent.putExtra("beginTime", startTime);
                calIntent.putExtra("endTime", endTime);
                calIntent.putExtra("title", "Film - " + programName + " - " + channelName);
                startActivity(calIntent);
            }
        });
        searchButton.setVisibility(View.VISIBLE);

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final CharSequence[] options = {"Wikipedia", "IMDB", "Google"};
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());

                builder.setTitle("Cerca su...");
                builder.setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        // Hyphens and colons become spaces before URI encoding. Example: "Ritorno
                        // - Parte 2" becomes "Ritorno   Parte 2", then
                        // "Ritorno%20%20%20Parte%202".
                        String movieSearch = Uri.encode(programName.replace("-", " ").replace(":", " "));
                        String url = "";
                        // The item index follows the order of options: 0 Wikipedia, 1 IMDB, 2
                        // Google.
                        switch (item) {
                            case 0:
                                url = "https://it.m.wikipedia.org/w/index.php?search=" + movieSearch;
                                break;
                            case 1:
                                url = "https://www.imdb.com/find?q=" + movieSearch + "&s=tt";
                                break;
                            case 2:
                                url = "https://www.google.it/search?q=" + movieSearch;
                                break;
                        }
                        Intent searchIntent = new Intent(Intent.ACTION_VIEW);
                        searchIntent.setData(Uri.parse(url));
                        startActivity(searchIntent);
                    }
                });
                builder.create().show();
            }
        });
    }

    /**
     * Copies the fields filled by fetchProgramDetails into the views, so it must run after them.
     */
    private void populateDetails() {
        NetworkImageView locandinaView = findViewById(R.id.locandina);
        TextView  timeRangeView = findViewById(R.id.timerange),
                  programNameView = findViewById(R.id.programma),
                  genreLabelView = findViewById(R.id.genere),
                  yearView = findViewById(R.id.anno),
                  channelNameView = findViewById(R.id.nomecanale),
                  descriptionView = findViewById(R.id.descrizione);
        RatingBar ratingBar = findViewById(R.id.ratingBar);
        TextView ratingView = findViewById(R.id.rating);

        // Show image?
        if ((MainActivity.showImages == 0) && (!posterUrl.contains("/nofile"))) {
            // Reached only when showImages is 0 and the poster URL lacks "/nofile"; otherwise the
            // poster view is removed from the layout.
            locandinaView.setImageUrl(posterUrl, imageLoader);
        } else {
            locandinaView.setVisibility(View.GONE);
        }

        // Set texts
        timeRangeView.setText(timeRange);
        programNameView.setText(programName);
        genreLabelView.setText(genreLabel);

        // Scale text sizes, remembering the original ones
        double multiplier = (double) MainActivity.zoomPercent / 100f;
        // The sizes are read before any scaling, so they are the layout's own sizes.
        if( textSizesSaved == false ) {
            timeRangeTextSize = timeRangeView.getTextSize();
            nameTextSize = programNameView.getTextSize();
            genreTextSize = genreLabelView.getTextSize();
            channelTextSize = channelNameView.getTextSize();
            yearTextSize = yearView.getTextSize();
            descriptionTextSize = descriptionView.getTextSize();
            textSizesSaved = true;
        }
        // Example: a 30 px original at zoomPercent 150 becomes (int)(30 × 1.5) = 45 px; the cast
        // truncates fractions.
        timeRangeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(timeRangeTextSize * multiplier));
        programNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(nameTextSize * multiplier));
        genreLabelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(genreTextSize * multiplier));
        yearView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(yearTextSize * multiplier));
        channelNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(channelTextSize * multiplier));
        descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(descriptionTextSize * multiplier));

        // Year and rating
        if( (year.equals("") == false) && (year.equals("null") == false) ) {
            // Reached only when year is neither empty nor "null", the text getString returns for a
            // JSON null; otherwise yearView keeps its layout visibility.
            yearView.setVisibility(View.VISIBLE);
            yearView.setText(year);
        }
        if( (rating != null) && (rating.equals("null") == false) && (rating.equals("") == false) )
        {
            // Float.valueOf throws on non-numeric text; the exception reaches the catch in the
            // details response handler.
            ratingBar.setRating(Float.valueOf(rating));
            ratingView.setText(rating);
        }
        // Visibility follows the bar's value, so a rating of "0" hides the bar and label just like
        // a missing one.
        if (ratingBar.getRating() == 0) {
            ratingBar.setVisibility(View.GONE);
            ratingView.setVisibility(View.GONE);
        } else {
            ratingBar.setVisibility(View.VISIBLE);
            ratingView.setVisibility(View.VISIBLE);
        }

        // Display channel id
        channelNameView.setText("CH " + position);

        // Show progress bar if progress value is valid
        ProgressBar progressBar = findViewById(R.id.progressBar);
        // 1000 is the default when no "perpr" extra was passed.
        if( (progressValue == 1000) || (progressValue < 0) )
            progressBar.setVisibility(View.GONE);
        else
        {
            progressBar.setProgress(progressValue);
            progressBar.setVisibility(View.VISIBLE);
        }

        // Builds the logo file name from the channel name: lowercase, with spaces and hyphens
        // removed. Example: "Tele Nord-2" gives "telenord2".
        String logoUrl = channelName.toLowerCase().replace(" ", "").replace("-", "");
        NetworkImageView logoView = findViewById(R.id.logo);
        // 7gold logo is downloaded as gold7
        if (logoUrl.equals("7gold"))
            logoUrl = "gold7";
        // Check for logo theme and download accordingly
        if( (MainActivity.themeChoice == 1)||(MainActivity.themeChoice == 2) )
            logoUrl += ".vvv";
        else
            logoUrl += "s.vvv";
        // Use logo theme for downloading logo URL
        logoView.setImageUrl("https://api.example/serv/plog/" + logoUrl, imageLoader);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves exactly like the back button.
        onBackPressed();
        return true;
    }

    /**
     * The ad view becomes visible only once an ad has loaded.
     */
    private void setupAds() {
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    /**
     * Posts requestToken and expects a JSON array whose first object holds the program's fields;
     * it sets every field the detail views and buttons read.
     */
    private void fetchProgramDetails() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://api.example/serv/163/pagen_d.php",
                new Response.Listener<String>() {
                    public void onResponse(String response) {
                        try {
                            JSONArray programsInfo = new JSONArray(response);
                            // An empty array shows a non-cancelable notice; its OK button starts
                            // MainActivity, finishes this screen and ends the process with
                            // System.exit(0).
                            if (programsInfo.length() == 0) {
                                final AlertDialog.Builder builder = new AlertDialog.Builder(DescrizioneActivity.this);
                                builder.setTitle("Avviso");
                                builder.setMessage("Aggiornamento in corso, l'app verrà riavviata");
                                builder.setCancelable(false);

                                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                            Intent myIntent = new Intent(getApplicationContext(), MainActivity.class);
                                            startActivity(myIntent);
                                            finish();
                                            System.exit(0);
                                        }
                                    });
                                builder.create().show();
                            }

                            // On an empty array this throws and the catch ends the handler, so the
                            // notice above is the only effect.
                            JSONObject programInfo = programsInfo.getJSONObject(0);
                            String newDescription;
                            TextView descriptionView = findViewById(R.id.descrizione);

                            // Description includes sub-description, if present
                            if( (programInfo.getString("descrizione_ep").equals("") == false ) &&
                                (programInfo.getString("descrizione_ep").equals("null") == false ) )
                                newDescription = programInfo.getString("descrizione_ep") + ". ";
                            else
                                newDescription = "";
                            newDescription += programInfo.getString("descrizione");
                            description = newDescription;
                            rating = programInfo.getString("voto");
                            // The description is rendered as HTML, so markup in the server text is
                            // formatted rather than shown raw.
                            descriptionView.setText(Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY));

                            // Setup proper fields
                            startTime = MainActivity.fullDateFormat.parse(programInfo.getString("ora_in"));
                            endTime = MainActivity.fullDateFormat.parse(programInfo.getString("ora_fi"));
                            // Example: the start date and time from displayDateTimeFormat, a
                            // hyphen, then only the end time from displayTimeFormat.
                            timeRange = MainActivity.displayDateTimeFormat.format(startTime) + "-" + MainActivity.displayTimeFormat.format(endTime);
                            programName = programInfo.getString("nome_programma");
                            // Genre and subgenre are joined with one space.
                            genreLabel = programInfo.getString("genere") + " " + programInfo.getString("sottogenere");
                            year = programInfo.getString("anno");
                            channelName = programInfo.getString("nome_canale");
                            position = programInfo.getString("pos");
                            posterUrl = programInfo.getString("locandina");

                            // Both calls come after all fields are assigned, because they read
                            // those fields.
                            populateDetails();
                            setupActionButtons();

                        } catch (Exception e) {
                            ;
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("val", requestToken);
                return params;
            }
        };
        VolleyApplication.getInstance().getRequestQueue().add(stringRequest);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No menu item is handled here; everything goes to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView, since a theme applied
        // afterwards would not affect the inflated layout.
        analytics = FirebaseAnalytics.getInstance(this);

        // Set theme
        if (MainActivity.themeChoice == 1)
            this.setTheme(R.style.AppDarkDialogTheme);
        if (MainActivity.themeChoice == 2)
            this.setTheme(R.style.AppAMOLEDDialogTheme);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_descrizione);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Get up arrow in action bar
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        setupAds();

        // Read program id, poster and progress from the intent
        Intent myIntent = getIntent();
        // Both tokens reuse the same pr_id extra with different prefixes.
        this.requestToken = "P7Z9" + myIntent.getStringExtra("pr_id");
        this.altRequestToken = "PV7B" + myIntent.getStringExtra("pr_id");
        this.posterUrl = myIntent.getStringExtra("pimage");
        this.progressValue = myIntent.getIntExtra("perpr", 1000);

        // Image loader for poster and channel logo
        imageLoader = new ImageLoader(VolleyApplication.getInstance().getRequestQueue(),
                new app.cache.DiskImageCache());

        // The two requests run at the same time and may answer in either order; each response
        // updates its own views.
        this.fetchProgramDetails();
        this.loadOtherAirings();
        logSelectContent("Descrizione", "descrizione", "");
    }
}
