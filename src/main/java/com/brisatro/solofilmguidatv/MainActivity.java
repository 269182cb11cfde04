package com.brisatro.solofilmguidatv;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import app.adapters.RatingListAdapter;

import model.ChannelItem;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * La classe MainActivity gestisce l'interfaccia principale dell'applicazione.
 * Estende l'Activity base di Android con supporto per la navigazione tramite drawer (menu laterale),
 * integrando Google AdMob per le inserzioni pubblicitarie, Firebase Analytics per le statistiche,
 * e Google UMP per conformità al consenso pubblicitario.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    // ---- SharedPreferences (Preferenze salvate su disco) ----
    public static SharedPreferences sharedPreferences;    // Preferenze generali
    public static SharedPreferences.Editor editor;        // Editor per modificare Preferenze generali
    public static SharedPreferences.Editor favoritesEditor;        // Editor per i preferiti
    public static SharedPreferences.Editor filtersEditor;      // Editor dei filtri
    public static SharedPreferences.Editor calendarsEditor;    // Editor dei calendari
    public static SharedPreferences sharedPreferencesFavorites;   // Preferenze dei canali preferiti
    public static SharedPreferences sharedPreferencesFilters;     // Preferenze dei filtri
    public static SharedPreferences sharedPreferencesCalendars;   // Preferenze dei calendari
    private FirebaseAnalytics analytics;                 // Firebase Analytics per tracciare eventi

    // ---- Widget UI ----
    private TabLayout tabLayout;                         // Barra delle schede
    private TabsAdapter pagerAdapter;                    // Adattatore per navigare tra le schede
    private static Spinner dateSpinner;                 // Dropdown per selezionare la data

    // ---- Variabili di stato ----
    private String selectedDay = "1";                    // La sezione scelta nel menù laterale ("1", "3" o "4")
    private boolean isFirstLaunch = true;                 // True finché lo spinner delle date non ha ricevuto la prima selezione
    private int tabCount = 5;                            // Numero di schede da visualizzare
    private int previousTabCount = 7;                    // Memorizza il numero vecchio di schede per spostare i tab
    private int currentTabIndex = 0;                     // La scheda attualmente aperta

    // ---- Preferenze dell'utente (Valori salvati permanentemente) ----
    public static Integer themeChoice = 0;               // 0=Chiaro, 1=Scuro, 2=Nero
    public static Integer showImages = 0;                // 0=Sì, 1=No
    public static Integer showTonightThird = 0;          // 0=Sì, 1=No
    private static Integer posterLogoStyle = 0;          // Stile di visualizzazione (logo/locandina)
    private static Integer sortChoice = 0;               // Come ordinare i film
    public static Integer zoomPercent = 100;            // Dimensione del testo
    private static String filterIds = "";                // Lista dei filtri attivi
    private static String channelIds = "";               // Lista dei canali preferiti
    private static String sortOrder = "PPVV";            // Ordinamento

    // ---- Pubblicità (AdMob) ----
    private AdView adBanner;                             // Box per il banner in basso
    private ConsentInformation consentInformation;     // Gestore del consenso privacy (UMP)
    private ConsentForm consentForm;          // Form che mostra messaggi privacy

    private static String selectedDate = "";              // La data scelta dall'utente nello spinner
    private static String latestAvailableDate = "";      // La data più recente disponibile sul server

    // ---- Costanti ----
    // Formattatori per mostrare le date in modi diversi
    public static final SimpleDateFormat fullDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat mediumDateFormat = new SimpleDateFormat("dd-MM HH:mm");
    public static final SimpleDateFormat displayDateTimeFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm");
    public static final SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd-MM-yyyy");
    public static final SimpleDateFormat displayTimeFormat = new SimpleDateFormat("HH:mm");

    /**
     * Questo metodo viene chiamato alla creazione dell'activity.
     * Inizializza tutto il necessario: preferenze, pubblicità, UI, ecc.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Inizializza Firebase Analytics con il contesto corrente
        analytics = FirebaseAnalytics.getInstance(this);

        // Carica i riferimenti alle preferenze in cui vengono memorizzati i dati dell'utente
        sharedPreferences = getSharedPreferences("Preferenze", MODE_PRIVATE);
        sharedPreferencesFavorites = getSharedPreferences("CanaliPreferiti", MODE_PRIVATE);
        sharedPreferencesFilters = getSharedPreferences("Filtri", MODE_PRIVATE);
        sharedPreferencesCalendars = getSharedPreferences("PCalendari", MODE_PRIVATE);

        // Apri gli editor per poter modificare queste preferenze
        editor = sharedPreferences.edit();
        favoritesEditor = sharedPreferencesFavorites.edit();
        filtersEditor = sharedPreferencesFilters.edit();
        calendarsEditor = sharedPreferencesCalendars.edit();

        // Carica le impostazioni salvate in precedenza dal dispositivo (se esistono)
        if (sharedPreferences.getString("scelta", null) != null)
            selectedDay = sharedPreferences.getString("scelta", null);
        // 1000 is the "not stored" sentinel for int preferences. A missing key, or a stored 1000,
        // keeps the static default.
        if (sharedPreferences.getInt("logo_locandina", 1000) != 1000)
            posterLogoStyle = sharedPreferences.getInt("logo_locandina", 1000);
        if (sharedPreferences.getInt("sceltatema", 1000) != 1000)
            themeChoice = sharedPreferences.getInt("sceltatema", 1000);
        if (sharedPreferences.getInt("zoom", 1000) != 1000)
            zoomPercent = sharedPreferences.getInt("zoom", 1000);
        if (sharedPreferences.getString("data_posizione", null) != null)
            sortOrder = sharedPreferences.getString("data_posizione", null);
        if (sharedPreferences.getInt("visfoto", 1000) != 1000)
            showImages = sharedPreferences.getInt("visfoto", 1000);
        if (sharedPreferences.getInt("visStasera", 1000) != 1000)
            showTonightThird = sharedPreferences.getInt("visStasera", 1000);

        // Applica il tema scelto (Chiaro, Scuro, o Nero)
        if (themeChoice == 1) setTheme(R.style.Theme_Dark);
        if (themeChoice == 2) setTheme(R.style.Theme_Black);

        // setTheme must run before super.onCreate and setContentView, otherwise the views inflate
        // with the default theme. That is why the theme dialog restarts the app instead of calling
        // setTheme again.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Inizializza i parametri per il consenso privacy di Google
        ConsentRequestParameters adRequestParams = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        // Imposta il gestore del consenso pubblicitario
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(this, adRequestParams, new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
            @Override
            public void onConsentInfoUpdateSuccess() {
                if (consentInformation.isConsentFormAvailable()) loadConsent();
            }
        }, new ConsentInformation.OnConsentInfoUpdateFailureListener() {
            @Override
            public void onConsentInfoUpdateFailure(FormError consentError) {
            }
        });

        // Carica i filtri dall'ultimo utilizzo
        loadFilters();

        // Imposta la barra superiore (Toolbar) con menu e icona menù laterale
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Se ci sono filtri attivi, mostra "Filtri Attivi" sulla barra superiore
        if (toolbar != null) {
            // The subtitle appears only when no "NESSUN FILTRO" key exists and at least one filter
            // entry does.
            if (!sharedPreferencesFilters.contains("NESSUN FILTRO") && sharedPreferencesFilters.getAll().size() > 0)
                toolbar.setSubtitle("Filtri Attivi");
        }

        // Imposta il menù laterale (drawer) con gli elementi di navigazione
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout,
                toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Prepara l'adattatore che gestisce le schede
        pagerAdapter = new TabsAdapter(getSupportFragmentManager());

        // Imposta le schede nella barra
        tabLayout = findViewById(R.id.tabs);
        // Sections "1", "3" and "4" map to menu items 0, 2 and 3. Integer.valueOf throws if the
        // stored string is not numeric.
        navigationView.getMenu().getItem(Integer.valueOf(selectedDay) - 1).setChecked(true);

        // Ricarica le schede
        refreshTabs();

        // Cerca le date disponibili sul server (per lo spinner)
        fetchDates(savedInstanceState);

        // Controlla se c'è un avviso importante da mostrare
        fetchNotice();
    }

    /**
     * Carica i filtri e i canali preferiti dall'ultimo utilizzo.
     * I filtri vengono trasformati in una stringa che il server capisce.
     */
    private void loadFilters() {
        // Values become a comma-separated list, each wrapped in single quotes. For example, stored
        // values A and B give 'A','B'. The order follows getAll(), and an empty store gives "".
        filterIds = ""; // Azzera i filtri precedenti

        // Se l'utente ha impostato dei filtri, prendi i valori salvati
        // e mettili in una stringa separata da virgole
        if (!sharedPreferencesFilters.contains("NESSUN FILTRO")) {
            Map<String, ?> allFilters = sharedPreferencesFilters.getAll();
            for (int i = 0; i < allFilters.size(); i++) {
                if (filterIds != "") filterIds += ",";
                filterIds = filterIds + "'" + new ArrayList<Object>(allFilters.values()).get(i) + "'";
            }
        }

        // Stessa cosa per i canali preferiti
        channelIds = "";
        if (!sharedPreferencesFavorites.contains("NESSUN CANALE PREFERITO")) {
            Map<String, ?> allChannels = sharedPreferencesFavorites.getAll();
            for (int i = 0; i < allChannels.size(); i++) {
                if (channelIds != "") channelIds += ",";
                channelIds = channelIds + "'" + new ArrayList<Object>(allChannels.values()).get(i) + "'";
            }
        }
    }

    /**
     * Punto di registrazione di un'opzione scelta dall'utente; non esegue alcuna azione.
     */
    private void logSetting(String setting, String value) {
    }

    /**
     * Crea un fragment per ogni scheda.
     * Ogni fragment è una lista che si carica dal server.
     */
    private List createPages(int count) {
        List pages = new ArrayList();
        // The loop starts at 1, so count-1 fragments are built, numbered "1" to "count-1".
        // refreshTabs passes tabCount+1 to get tabCount of them.
        for (int i = 1; i < count; i++) {
            FilmListFragment f = FilmListFragment.newInstance(String.valueOf(i), selectedDay, posterLogoStyle);
            pages.add(f);
        }
        return pages;
    }

    /**
     * Adattatore per le schede: 7 schede per la data odierna, 5 per le altre date.
     * Con showTonightThird=0 la scheda STASERA è in terza posizione, altrimenti in quinta.
     */
    public class TabsAdapter extends FragmentPagerAdapter {

        public TabsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each position is passed as its own string, so tab 0 gets pos_n "0". Style 1 is
            // always passed here.
            return FilmListFragment.newInstance(Integer.toString(position), MainActivity.this.selectedDay, 1);
        }

        @Override
        public int getCount() {
            return tabCount;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // tabCount is 7 only for the latest date. Any position outside the current layout gets
            // null.
            if (tabCount == 7) {
                if (showTonightThird == 0) {
                    switch (position) {
                        case 0:
                            return "IN ONDA";
                        case 1:
                            return "A SEGUIRE";
                        case 2:
                            return "STASERA";
                        case 3:
                            return "MATTINA";
                        case 4:
                            return "POMERIGGIO";
                        case 5:
                            return "NOTTE";
                        case 6:
                            return "00:00-23:59";
                    }
                } else {
                    switch (position) {
                        case 0:
                            return "IN ONDA";
                        case 1:
                            return "A SEGUIRE";
                        case 2:
                            return "MATTINA";
                        case 3:
                            return "POMERIGGIO";
                        case 4:
                            return "STASERA";
                        case 5:
                            return "NOTTE";
                        case 6:
                            return "00:00-23:59";
                    }
                }
            } else {
                // Titoli delle schede per le date diverse da quella odierna
                if (position == 0) return "MATTINA";
                else if (position == 1) return "POMERIGGIO";
                else if (position == 2) return "SERA";
                else if (position == 3) return "NOTTE";
                else if (position == 4) return "00:00-23:59";
            }
            return null;
        }
    }

    /**
     * Metodo chiamato ogni volta che si seleziona un item dal menù laterale.
     * Gestisce: cambio sezione, apertura schermate (Preferiti, Filtri, Privacy).
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Seleziona una delle schermate e aggiorna
        if (id == R.id.nav_oggi) {
            // "4" is the section value that fetchFilms treats specially, sending the favourite
            // channels.
            selectedDay = "1";
            refreshTabs();
        } else if (id == R.id.nav_domani) {
            selectedDay = "3";
            refreshTabs();
        } else if (id == R.id.nav_dopodomani) {
            selectedDay = "4";
            refreshTabs();
        } else if (id == R.id.nav_filtri) {
            startActivity(new Intent(this, PFil.class));
        } else if (id == R.id.nav_canali_preferiti) {
            startActivity(new Intent(this, PPreferiti.class));
        } else if (id == R.id.nav_privacy_policy) {
            startActivity(new Intent(this, PrivacyPolicy.class));
        }

        // Salva la scelta come preferenza
        editor.remove("scelta");
        editor.commit();
        editor.putString("scelta", selectedDay);
        editor.commit();
        logSetting("pscelta", selectedDay);
        logEvent("pscelta", "pscelta", selectedDay.toString());

        // Chiudi il menù laterale (drawer)
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);

        return true;
    }

    /**
     * Metodo chiamato quando si preme il tasto Indietro/Back.
     * Se il drawer è aperto, lo chiudi; altrimenti esci dall'app normalmente.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Crea il menù a tre puntini (quello con "Scegli tema", "Ordina per", ecc.)
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * Quando si seleziona dal menù a tre puntini, esegui l'azione.
     * Se la voce non è gestita, usa il comportamento di default.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            return true;
        } else if (id == R.id.color) {
            showThemeDialog();
            return true;
        } else if (id == R.id.orderby) {
            showSortDialog();
            return true;
        } else if (id == R.id.zoom) {
            showZoomDialog();
            return true;
        } else if (id == R.id.foto) {
            showImagesDialog();
            return true;
        } else if (id == R.id.stasera) {
            showTonightDialog();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Apre un menù per scegliere l'ordinamento dei film (ora, posizione canale o voto).
     */
    private void showSortDialog() {
        final CharSequence[] items = {"Ora", "Posizione canale", "Voto"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Ordina per...");

        // The stored order maps to a dialog index. Any value other than "PPVV" or "VVPP",
        // including "VVVV", selects index 2.
        if (sortOrder.equals("PPVV")) sortChoice = 0;
        else if (sortOrder.equals("VVPP")) sortChoice = 1;
        else sortChoice = 2;

        builder.setSingleChoiceItems(items, sortChoice, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {

                if (item == 0) sortOrder = "PPVV";
                else if (item == 1) sortOrder = "VVPP";
                else if (item == 2) sortOrder = "VVVV";

                // Salva la preferenza
                editor.remove("data_posizione");
                editor.commit();
                editor.putString("data_posizione", sortOrder);
                editor.commit();
                logSetting("s_ora_data", sortOrder);
                logEvent("s_ora_data", "s_ora_data", sortOrder.toString());

                refreshTabs();

                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Apre un menù per scegliere il tema (Chiaro, Scuro, Nero).
     * Quando si cambia tema, l'app si riavvia automaticamente.
     */
    private void showThemeDialog() {
        final CharSequence[] items = {"Chiaro", "Scuro", "Nero"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Cambia tema");

        // themeChoice is used directly as the checked index, so it must stay between 0 and 2.
        builder.setSingleChoiceItems(items, themeChoice, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                if (item == 0) themeChoice = 0;
                else if (item == 1) themeChoice = 1;
                else if (item == 2) themeChoice = 2;

                // Salva la preferenza
                editor.remove("sceltatema");
                editor.commit();
                editor.putInt("sceltatema", themeChoice);
                editor.commit();

                dialog.dismiss();
                logSetting("sceltatema", themeChoice.toString());
                logEvent("sceltatema", "sceltatema", themeChoice.toString());

                // Riavvia l'app per applicare il nuovo tema
                PackageManager pm = getBaseContext().getPackageManager();
                Intent intent = pm.getLaunchIntentForPackage(getBaseContext().getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Applica e mantiene lo zoom (grandezza testo) scelto dall'utente.
     */
    private void applyZoom() {
        // Salva la scelta
        editor.remove("zoom");
        editor.commit();
        editor.putInt("zoom", zoomPercent);
        editor.commit();

        // Logga l'evento
        logSetting("s_zoom", zoomPercent.toString());
        logEvent("Zoom", "zoom", zoomPercent.toString());

        // refreshTabs rebuilds the fragments, and each fragment creates its adapter with the new
        // zoomPercent.
        refreshTabs();
    }

    /**
     * Mostra un dialog con un cursore (slider) per scegliere la grandezza testo.
     * Valori da 0% a 200%.
     */
    private void showZoomDialog() {
        final Dialog dialog = new Dialog(MainActivity.this);
        dialog.setTitle("Zoom caratteri:"); // Imposta il titolo della finestra

        // Questo è il file XML che contiene il layout (cursore + pulsanti)
        dialog.setContentView(R.layout.custom);

        // Prepara il cursore (SeekBar)
        final TextView text = dialog.findViewById(R.id.text);
        final SeekBar seek = dialog.findViewById(R.id.seek);

        // The bar runs from 0 to 200, so a zoom of 0% can be stored.
        seek.setMax(200);
        seek.setProgress(zoomPercent);
        text.setText(Integer.toString(zoomPercent) + "%");

        // Quando trascini il cursore, aggiorna il testo
        seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Dragging only updates the label; zoomPercent changes only when OK or Restore is
                // pressed.
                text.setText(Integer.toString(progress) + "%"); // Mostra il valore percentuale


            }
        });

        final Button bOK = dialog.findViewById(R.id.btnopen);
        final Button bRestore = dialog.findViewById(R.id.btnrestore);

        // Quando tocchi il pulsante OK applica lo zoom scelto
        bOK.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                zoomPercent = seek.getProgress(); // Memorizza il valore
                applyZoom();                      // Applica il zoom
                dialog.dismiss();                 // Chiudi il dialog
            }
        });

        // Quando tocchi il pulsante Restore riporta a 100%
        bRestore.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                zoomPercent = 100;  // Valore predefinito
                applyZoom();        // Applica il zoom
                dialog.dismiss();   // Chiudi il dialog
            }
        });
        dialog.show(); // Mostra il dialog
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        // Ritorno all'applicazione dopo che era stata messa in secondo piano
        super.onResume();
    }

    @Override
    protected void onPause() {
        // L'app viene chiusa a Home o Back o viene richiamata un'altra applicazione
        super.onPause();
    }

    @Override
    protected void onStop() {
        // stop dopo onPause
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Carica la pubblicità sotto la schermata.
     */
    private void loadAd() {

        adBanner = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adBanner.loadAd(adRequest);
        adBanner.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLoaded() {
                // Mostra il banner
                adBanner.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Carica il form di consenso privacy, lo mostra se richiesto e carica il banner
     * se è possibile richiedere annunci.
     */
    private void loadConsent() {
        UserMessagingPlatform.loadConsentForm(
                this,
                new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
                    @Override
                    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
                        MainActivity.this.consentForm = consentForm;

                        if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                            consentForm.show(
                                    MainActivity.this,
                                    new ConsentForm.OnConsentFormDismissedListener() {
                                        @Override
                                        public void onConsentFormDismissed(FormError formError) {
                                            // The form is reloaded after every dismissal. While
                                            // the status is still REQUIRED it is shown again, and
                                            // the loop ends only when the status changes or the
                                            // load fails.
                                            MainActivity.this.loadConsent();

                                        }
                                    });
                        }
                    }
                },
                new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                    @Override
                    public void onConsentFormLoadFailure(FormError formError) {
                    }
                });

        // This check runs right after the form load starts, not in its callback, so it sees the
        // status from before the form is answered. The banner is hidden here and made visible
        // again by the ad listener.
        if (consentInformation.canRequestAds()) {
            findViewById(R.id.adView).setVisibility(View.GONE);
            this.loadAd();
        }
    }

    /**
     * Questa funzione chiama il messaggio di consenso privacy richiamato dal menù.
     */
    public void loadForm(MenuItem item) {
        UserMessagingPlatform.loadConsentForm(
                this,
                new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
                    @Override
                    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
                        MainActivity.this.consentForm = consentForm;
                        consentForm.show(
                                MainActivity.this,
                                new ConsentForm.OnConsentFormDismissedListener() {
                                    @Override
                                    public void onConsentFormDismissed(FormError formError) {
                                        MainActivity.this.loadConsent();
                                    }
                                });
                    }
                },
                new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                    @Override
                    public void onConsentFormLoadFailure(FormError formError) {
                    }
                });
    }

    /**
     * Registra un evento su Firebase.
     */
    private void logEvent(String eventName, String paramName, String paramValue) {
        Bundle b = new Bundle();
        b.putString(paramName, paramValue);
        analytics.logEvent(eventName, b);
    }

    /**
     * Stores the image choice as 0 (yes) or 1 (no). Unlike the tab and theme options, nothing is
     * rebuilt after the change.
     */
    private void showImagesDialog() {
        final CharSequence[] items = {"SI", "NO"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Mostra immagini nelle descrizioni ?");

        builder.setSingleChoiceItems(items, showImages, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {

                if (item == 0) showImages = 0;
                else if (item == 1) showImages = 1;

                // Salva la preferenza
                editor.remove("visfoto");
                editor.commit();
                editor.putInt("visfoto", showImages);
                editor.commit();

                dialog.dismiss();
                logEvent("Visualizza foto", "foto", showImages.toString());
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Changing the STASERA position changes both the tab labels and the request values, so the app
     * is restarted instead of only refreshing the tabs.
     */
    private void showTonightDialog() {
        final CharSequence[] items = {"SI", "NO"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Mostra la sezione Stasera in terza posizione ?");

        builder.setSingleChoiceItems(items, showTonightThird, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {

                if (item == 0) showTonightThird = 0;
                else if (item == 1) showTonightThird = 1;

                // Salva la preferenza
                editor.remove("visStasera");
                editor.commit();
                editor.putInt("visStasera", showTonightThird);
                editor.commit();

                dialog.dismiss();
                logEvent("Scheda stasera", "stasera", showTonightThird.toString());
                // The current instance is finished before relaunching, so the new instance
                // rebuilds the tabs with the changed STASERA position.
                finish();

                // Riavvia l'applicazione su se stessa usando un nuovo intent
                PackageManager pm = getBaseContext().getPackageManager();
                Intent i = pm.getLaunchIntentForPackage(getBaseContext().getPackageName());
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Only the first element of the response is used. "pavviso" holds the id of a notice the user
     * followed or ignored, and that id is never shown again. A different id clears both keys and
     * starts over. The first time an id is seen, msg1 is shown with a single OK and the time is
     * stored. After that, msg is shown with three choices whenever more than "num" milliseconds
     * have passed since the stored time. For example, num = 86400000 waits one day. A missing
     * field throws and silently shows nothing.
     */
    private void showNotice(JSONArray response) {
        if (response.length() > 0) {
            try {
                JSONObject jsonResponse = response.getJSONObject(0);
                if (sharedPreferences.contains("pavviso")) {
                    if (sharedPreferences.getString("pavviso", null).equals(jsonResponse.getString("fil_n")))
                        return;
                    else {
                        editor.remove("pavviso");
                        editor.commit();
                        editor.remove("pavvisomin163");
                        editor.commit();
                    }
                }
                if (!sharedPreferences.contains("pavvisomin163")) {
                    Time today = new Time();
                    today.setToNow();
                    long todayMillis = today.toMillis(false);
                    editor.remove("pavvisomin163");
                    editor.commit();
                    editor.putLong("pavvisomin163", todayMillis);
                    editor.commit();
                    showNoticeDialog(jsonResponse.getString("msg1"), jsonResponse.getString("link"), jsonResponse.getString("fil_n"), true);
                } else {
                    long frequency = jsonResponse.getLong("num");
                    // The -1 default cannot be returned, because this branch runs only when the
                    // key exists.
                    long lastActivation = sharedPreferences.getLong("pavvisomin163", -1);
                    Time today = new Time();
                    today.setToNow();
                    long todayMillis = today.toMillis(false);
                    long interval = todayMillis - lastActivation;
                    if (interval > frequency)
                        showNoticeDialog(jsonResponse.getString("msg"), jsonResponse.getString("link"), jsonResponse.getString("fil_n"), false);
                }
            } catch (Exception ignored) {
            }
        }
    }

    private void showNoticeDialog(String msg, String link, String fill_n, Boolean firstTime) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Avviso");

        builder.setMessage(msg);

        if (firstTime) {
            // Add OK button for single-button dialog
            builder.setPositiveButton("OK", null);
        } else {
            builder.setPositiveButton(R.string.btncontinue, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Continue and Ignore both store the id, so the notice never returns. Only
                    // Cancel resets the timer, which brings the notice back after another "num"
                    // milliseconds.
                    editor.remove("pavviso");
                    editor.commit();
                    editor.putString("pavviso", fill_n);
                    editor.commit();
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                    startActivity(i);
                }
            });
            builder.setNegativeButton(R.string.btncancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    Time today = new Time();
                    today.setToNow();
                    long todayMillis = today.toMillis(false);
                    editor.remove("pavvisomin163");
                    editor.commit();
                    editor.putLong("pavvisomin163", todayMillis);
                    editor.commit();
                }
            });
            builder.setNeutralButton(R.string.btnignore, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    editor.remove("pavviso");
                    editor.commit();
                    editor.putString("pavviso", fill_n);
                    editor.commit();
                }
            });
            // Back and outside taps cannot close the dialog, so the user must pick one of the
            // three options that update the stored state.
            builder.setCancelable(false);
        }

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Fetches the notice shown by showNotice. Network and parse errors are silent here, unlike in
     * fetchDates.
     */
    private void fetchNotice() {
        /*-------------------- CONNESSIONE DATI --------------------- */
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://tvguide.example/serv/163/pagen.php",
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONArray jsonResponse = new JSONArray(response);
                            showNotice(jsonResponse);
                        } catch (Exception ignored) {
                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {

            @Override
            public Map getHeaders() {
                Map params = new HashMap<>();
                params.put("Content-Type", "application/x-www-form-urlencoded");

                return params;
            }

            // Codifica dei parametri (POST)
            @Override
            protected Map getParams() {
                Map params = new HashMap<>();
                params.put("val", "PAVV163");
                return params;
            }
        };
        // Accoda la query al server
        VolleyApplication.getInstance().getRequestQueue().add(stringRequest);
    }

    /**
     * Scarica la lista delle date disponibili dal server.
     */
    private void fetchDates(final Bundle savedInstanceState) {
        /*-------------------- CONNESSIONE DATI --------------------- */
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://tvguide.example/serv/163/pagen.php",
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONArray jsonResponse = new JSONArray(response);

                            // Se esiste uno stato salvato, legge da esso la data scelta
                            String data_scelta = "";
                            // A restored state supplies the previously chosen date, and an absent
                            // state leaves it empty.
                            boolean isFirstLaunch = true;
                            if (savedInstanceState != null) {
                                data_scelta = savedInstanceState.getString("data_scelta");
                                isFirstLaunch = false;
                            }

                            populateDates(jsonResponse, isFirstLaunch, data_scelta);
                        } catch (Exception ignored) {
                            Toast.makeText(getBaseContext(), "Errore nel caricamento dati", Toast.LENGTH_LONG).show();
                        }

                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(getBaseContext(), "Errore nel caricamento dati", Toast.LENGTH_LONG).show();
                    }
                }) {

            @Override
            public Map getHeaders() {
                Map params = new HashMap<>();
                params.put("Content-Type", "application/x-www-form-urlencoded");

                return params;
            }

            // Codifica dei parametri (POST)
            @Override
            protected Map getParams() {
                Map params = new HashMap<>();
                params.put("val", "PVD7NW9");
                return params;
            }
        };
        // Accoda la query al server
        VolleyApplication.getInstance().getRequestQueue().add(stringRequest);
    }

    /**
     * Popola lo spinner con le date disponibili e seleziona la data corretta.
     */
    private void populateDates(JSONArray response, boolean isFirstLaunch, String data_scelta) {
        int selectedItem = -1;
        dateSpinner = findViewById(R.id.data_spinner);
        List<String> dates = new ArrayList<>();
        DateFormat input = new SimpleDateFormat("dd-MM-yyyy");
        DateFormat output = new SimpleDateFormat("EEEE");
        for (int i = 0; i < response.length(); i++) {
            JSONObject dateObj;
            try {
                dateObj = response.getJSONObject(i);
                // EEEE gives the full weekday name in the device locale, and only its first three
                // characters are kept. An entry whose date does not parse, or that lacks a field,
                // is skipped, so the spinner can hold fewer dates than the response.
                String data = output.format(input.parse(dateObj.getString("data_n"))).substring(0, 3) + " " + dateObj.getString("data_n");
                dates.add(data);
                // Before any choice, the entry whose data_n equals data_new is preselected.
                // Afterwards the entry matching the chosen date is preselected.
                // latestAvailableDate is taken only from the matched entry, and selectedItem stays
                // -1 when nothing matches.
                if (selectedDate.equals("")) {
                    // Nessuna data ancora scelta: seleziona la data che coincide con l'ultima data disponibile
                    if (dateObj.getString("data_n").equals(dateObj.getString("data_new"))) {
                        selectedItem = i;
                        latestAvailableDate = dateObj.getString("data_new");
                    }
                } else {
                    // Seleziona la data corrente sullo spinner date e imposta la data massima disponibile
                    if (dateObj.getString("data_n").equals(selectedDate)) {
                        selectedItem = i;
                        latestAvailableDate = dateObj.getString("data_new");
                    }
                }
            } catch (Exception ignored) {
            }
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.dropdown_item, dates);
        dataAdapter.setDropDownViewResource(R.layout.dropdown_item);
        dateSpinner.setAdapter(dataAdapter);
        dateSpinner.setSelection(selectedItem);
        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Labels are built as three weekday letters, a space, then the date. Dropping the
                // first 4 characters recovers the raw date: "xxx dd-MM-yyyy" becomes "dd-MM-yyyy",
                // which is the form fetchFilms sends as "da".
                selectedDate = parent.getSelectedItem().toString().substring(4);
                // The listener fires for the initial selection too. That first call is skipped
                // because onCreate has already built the tabs. The field is named explicitly
                // because populateDates has a parameter with the same name.
                if (!MainActivity.this.isFirstLaunch)
                    MainActivity.this.refreshTabs();
                MainActivity.this.isFirstLaunch = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Aggiorna le schede in base alla data selezionata.
     * Per la data odierna mostra 7 schede, altrimenti 5.
     * Ricostruisce i fragment con i nuovi dati e riposiziona il tab.
     */
    private void refreshTabs() {
        // Memorizza la scheda corrente e il numero di schede precedente, for a date change and for
        // a refresh that keeps the date (sort, zoom, section) alike: only a new layout remaps.
        if (tabLayout.getTabCount() > 0) {
            currentTabIndex = tabLayout.getSelectedTabPosition();
            previousTabCount = tabCount;
        }
        tabCount = 5;

        // An empty selectedDate means the spinner has not delivered a date yet. That case is
        // treated like the latest date and gets the 7-tab layout.
        boolean isToday = selectedDate.equals(latestAvailableDate) || selectedDate.equals("");
        if (!isToday) {
            logSetting("pvpal", selectedDate);
            logEvent("pvpal", "pvpal", selectedDate.toString());
        } else {
            tabCount = 7;
            logSetting("poggi", "1");
            logEvent("poggi", "poggi", "");
        }

        ViewPager pager = MainActivity.this.findViewById(R.id.pager);

        // Ricostruisci sempre le schede
        createPages(tabCount + 1);
        pager.removeAllViews();
        pagerAdapter = new TabsAdapter(getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);

        tabLayout.setupWithViewPager(pager);

        // Spostamento tab: in base al numero di schede precedenti rimappa la scheda aperta
        // (le schede 2-4 dipendono dalla posizione di STASERA)
        if (previousTabCount == 7 && tabCount == 5) {
            switch (currentTabIndex) {
                case 1:
                    currentTabIndex = 0;
                    break;
                case 2:
                    currentTabIndex = showTonightThird == 0 ? 2 : 0;
                    break;
                case 3:
                    currentTabIndex = showTonightThird == 0 ? 0 : 1;
                    break;
                case 4:
                    currentTabIndex = showTonightThird == 0 ? 1 : 2;
                    break;
                case 5:
                    currentTabIndex = 3;
                    break;
                case 6:
                    currentTabIndex = 4;
                    break;
            }
        }

        // Going from 5 to 7 tabs with STASERA third: 0 MATTINA goes to 3, 1 POMERIGGIO to 4, 2
        // SERA to 2 STASERA, 3 NOTTE to 5 and 4 to 6.
        if (previousTabCount == 5 && tabCount == 7 && showTonightThird == 0) {
            switch (currentTabIndex) {
                case 0:
                    currentTabIndex = 3;
                    break;
                case 1:
                    currentTabIndex = 4;
                    break;
                case 2:
                    currentTabIndex = 2;
                    break;
                case 3:
                    currentTabIndex = 5;
                    break;
                case 4:
                    currentTabIndex = 6;
                    break;
            }
        }

        // Passaggio da 5 a 7 schede con la scheda STASERA in quinta posizione
        if (previousTabCount == 5 && tabCount == 7 && showTonightThird == 1) {
            switch (currentTabIndex) {
                case 0:
                    currentTabIndex = 2;
                    break;
                case 1:
                    currentTabIndex = 3;
                    break;
                case 2:
                    currentTabIndex = 4;
                    break;
                case 3:
                    currentTabIndex = 5;
                    break;
                case 4:
                    currentTabIndex = 6;
                    break;
            }
        }

        // currentTabIndex must be below tabCount here. The initial values (index 0, previous count
        // 7) match no case, so the first call opens tab 0.
        tabLayout.getTabAt(currentTabIndex).select();

        filmAdapter = new RatingListAdapter(this, 1, themeChoice, zoomPercent);
    }


    // ---- Campi privati della classe ----
    private RatingListAdapter filmAdapter;

    // ================================================================
    // Fragment: rappresenta una scheda (tab) della lista film.
    // Ogni fragment mostra una lista filtrata per orario di trasmissione.
    // ================================================================
    public static class FilmListFragment extends Fragment {

        /**
         * Static, so all fragments share these values.
         */
        public static String position = "", selectedDay = "";
        public static int posterLogoStyle = 1;
        private RatingListAdapter filmAdapter;

        // Formato orario (HH:mm)
        final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

        /**
         * Costruisce ogni evento ChannelItem per il fragment.
         */
        private List parseFilms(JSONArray array) throws JSONException {
            List list = new ArrayList<ChannelItem>();
            for (int i = 0; i < array.length(); i++) {
                String orario = "";
                // 1000 marks "no progress available"; the empty-list placeholder uses the same
                // value.
                int percentualeProgress = 1000;
                JSONObject obj = array.getJSONObject(i);
                try {

                    // ---- Parsing data/ora ----
                    DateFormat formatter = fullDateFormat;
                    Date inizioProgramma = formatter.parse(obj.getString("ora_in"));
                    Date fineProgramma = formatter.parse(obj.getString("ora_fi"));
                    try {
                        // Calcola la percentuale di avanzamento dall'inizio alla fine del programma
                        Date oraAttuale = formatter.parse(obj.getString("ora_n"));
                        double differenzaMillisecondi = fineProgramma.getTime() - inizioProgramma.getTime();
                        percentualeProgress =
                                (int) (((oraAttuale.getTime() - inizioProgramma.getTime()) / differenzaMillisecondi) * 100);
                    } catch (Exception ignored) {
                    }
                    // If either time fails to parse, orario stays empty and the item is still
                    // added.
                    orario = timeFormat.format(inizioProgramma) + "-" + timeFormat.format(fineProgramma);
                } catch (Exception ignored) {
                }
                // ---- Lettura campi JSON ----
                String nome_programma = obj.getString("nome_programma");
                String genere = obj.getString("genere") + " " + obj.getString("sottogenere");
                String nome_canale = obj.getString("nome_canale");
                String pos = obj.getString("pos");
                String pr_id = obj.getString("pr_id");
                String pimage = obj.getString("locandina");
                // The URL is split just after "/pimage/" so that only the file part is
                // percent-encoded. For example, ".../pimage/a b.jpg" becomes
                // ".../pimage/a%20b.jpg". Uri.encode also encodes "/", so subfolders after the
                // marker come out as %2F. If the marker is missing, indexOf gives -1 and the split
                // falls at index 7, or at the end of a shorter field.
                int split = Math.min(pimage.indexOf("/pimage/") + 8, pimage.length());
                String image = pimage.substring(0, split);
                String eimage = pimage.substring(split);
                String anno = obj.getString("anno");
                String voto = obj.getString("voto");
                String url = image + Uri.encode(eimage);
                list.add(new ChannelItem(url, nome_programma, orario, genere, nome_canale, pr_id, pos, "", percentualeProgress, 0, anno, voto));
            }
            // An empty response still yields one row, "NESSUN FILM", with an empty pr_id, so the
            // list never renders blank.
            if (array.length() == 0)
                list.add(new ChannelItem("", "NESSUN FILM", "", "", "", "", "", "", 1000, 0, "", ""));
            return list;
        }

        /**
         * Richiede i film per questo fragment al server, usando il filtro selezionato dall'utente.
         */
        private void fetchFilms(final String s_day_n) {
            /*-------------------- CONNESSIONE DATI --------------------- */
            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://tvguide.example/serv/163/pagen.php",
                    new Response.Listener<String>() {

                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONArray jsonResponse = new JSONArray(response);
                                List movies = parseFilms(jsonResponse);
                                filmAdapter.setItems(movies);
                            } catch (Exception ignored) {

                                // A malformed response and a missing field show the same message
                                // as a network error, and the list keeps its previous rows.
                                Toast.makeText(VolleyApplication.getInstance(), "Errore riprovare", Toast.LENGTH_LONG).show();
                            }
                        }
                    },
                    new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Toast.makeText(VolleyApplication.getInstance(), "Errore riprovare", Toast.LENGTH_LONG).show();
                        }
                    }) {

                @Override
                public Map getHeaders() {
                    Map params = new HashMap<>();
                    params.put("Content-Type", "application/x-www-form-urlencoded");

                    return params;
                }

                // Codifica dei parametri (POST)
                @Override
                protected Map getParams() {
                    Map params = new HashMap<>();

                    // Usa la data selezionata dall'utente (o la più recente di default)
                    if (selectedDate.equals(""))
                        params.put("da", "NO");
                    else
                        params.put("da", selectedDate);

                    // Posizione di ordinamento
                    params.put("sd", sortOrder);

                    // Sezione scelta, tranne per i canali preferiti ("4")
                    if (!s_day_n.equals("4")) params.put("se", s_day_n);

                    // Imposta il valore "val" in base alla scheda attuale
                    if (selectedDate.equals(latestAvailableDate) || selectedDate.equals("")) {
                        // pos_n is the tab index passed to newInstance. The value sent follows the
                        // tab's label, not its index. STASERA and SERA always send PS7NW7VVPP,
                        // MATTINA sends PS7NW1VVPP, POMERIGGIO sends PS7NW2VVPP, NOTTE sends
                        // PS7NW3VVPP and 00:00-23:59 sends PS7NP1VVPP. That is why cases 2 to 4
                        // swap with showTonightThird. An index with no case sends no val at all.
                        switch (getArguments().getString("pos_n")) {
                            case "0":
                                params.put("val", "PS7NW9VVPP");
                                break;
                            case "1":
                                params.put("val", "PS7VR9VVPP");
                                break;
                            case "2":
                                if (showTonightThird == 0)
                                    params.put("val", "PS7NW7VVPP");
                                else
                                    params.put("val", "PS7NW1VVPP");
                                break;
                            case "3":
                                if (showTonightThird == 0)
                                    params.put("val", "PS7NW1VVPP");
                                else
                                    params.put("val", "PS7NW2VVPP");
                                break;
                            case "4":
                                if (showTonightThird == 0)
                                    params.put("val", "PS7NW2VVPP");
                                else
                                    params.put("val", "PS7NW7VVPP");
                                break;
                            case "5":
                                params.put("val", "PS7NW3VVPP");
                                break;
                            case "6":
                                params.put("val", "PS7NP1VVPP");
                                break;
                        }
                    } else {
                        switch (getArguments().getString("pos_n")) {
                            case "0":
                                params.put("val", "PS7NW1VVPP");
                                break;
                            case "1":
                                params.put("val", "PS7NW2VVPP");
                                break;
                            case "2":
                                params.put("val", "PS7NW7VVPP");
                                break;
                            case "3":
                                params.put("val", "PS7NW3VVPP");
                                break;
                            case "4":
                                params.put("val", "PS7NP1VVPP");
                                break;
                        }

                    }
                    // Aggiunge i filtri attivi e, per la sezione dei preferiti, i canali preferiti
                    if (!filterIds.equals("") && !sharedPreferencesFilters.contains("NESSUN FILTRO"))
                        params.put("fil", filterIds);
                    if (s_day_n.equals("4")) params.put("pr", channelIds);

                    return params;
                }
            };
            // Accoda la query al server
            VolleyApplication.getInstance().getRequestQueue().add(stringRequest);
        }

        /**
         * Crea una nuova istanza del fragment per la scheda specificata.
         */
        public static FilmListFragment newInstance(String parm, String sday_selected, int plogov) {
            FilmListFragment f = new FilmListFragment();
            Bundle args = new Bundle(1);
            args.putString("pos_n", parm);
            f.setArguments(args);
            // These fields are static, so every fragment reads the values passed to the most
            // recent newInstance call, not the ones passed when it was created. Only pos_n is
            // stored per fragment, in its arguments.
            position = parm;
            selectedDay = sday_selected;
            posterLogoStyle = plogov;
            return f;
        }

        /**
         * Prepara l'adattatore della lista e carica i dati dal server.
         */
        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            // The adapter is attached before the request starts, so the response handler always
            // has a list to fill.
            super.onActivityCreated(savedInstanceState);
            filmAdapter = new RatingListAdapter(getContext(), posterLogoStyle, themeChoice, zoomPercent);
            ListView lv = getView().findViewById(R.id.movie_list);
            lv.setAdapter(filmAdapter);
            fetchFilms(selectedDay);
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapter, View v,
                                        int position, long id
                ) {
                    ChannelItem item = (ChannelItem) adapter.getAdapter().getItem(position);
                    // Rows with an empty program id, like the "NESSUN FILM" row, do not open the
                    // detail screen.
                    if (item.getPrId() != "") {
                        Intent intent = new Intent(v.getContext(), DescrizioneActivity.class);
                        intent.putExtra("pr_id", item.getPrId());
                        intent.putExtra("nome_canale", item.getChannelName());
                        intent.putExtra("pora", item.getTime());
                        intent.putExtra("nome_programma", item.getProgramName());
                        intent.putExtra("pgenere", item.getGenre());
                        intent.putExtra("pos", item.getChannelNumber());
                        intent.putExtra("pimage", item.getImageUrl());
                        intent.putExtra("perpr", item.getProgress());
                        FilmListFragment.this.startActivity(intent);
                    }
                }
            });
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.movie_list, container, false);
        }

    }

}
