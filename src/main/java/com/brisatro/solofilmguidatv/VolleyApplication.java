package com.brisatro.solofilmguidatv;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

/**
 * Holds the single Volley request queue shared by all screens. getInstance() returns null until
 * this onCreate has run.
 * The system property "guide.server" (for example http://127.0.0.1:8080), when set, sends every
 * request to that server instead of the hosts written in the URLs.
 */
public class VolleyApplication extends Application
{
    private RequestQueue myRequestQueue;

    private static VolleyApplication myInstance;

    @Override
    public void onCreate()
    {
        super.onCreate();
        final String server = System.getProperty("guide.server");
        if (server == null)
            myRequestQueue = Volley.newRequestQueue(this);
        else
            myRequestQueue = Volley.newRequestQueue(this, new HurlStack(new HurlStack.UrlRewriter() {
                @Override
                public String rewriteUrl(String originalUrl) {
                    return originalUrl.replaceFirst("^https?://[^/]+", server);
                }
            }));
        myInstance = this;
    }

    public static synchronized VolleyApplication getInstance()
    {
        return myInstance;
    }

    public RequestQueue getRequestQueue()
    {
        return myRequestQueue;
    }
}
