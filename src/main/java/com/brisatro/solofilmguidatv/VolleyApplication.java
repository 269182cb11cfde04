package com.brisatro.solofilmguidatv;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the single Volley request queue shared by all screens. getInstance() returns null until
 * this onCreate has run.
 */
public class VolleyApplication extends Application
{
    private RequestQueue myRequestQueue;

    private static VolleyApplication myInstance;

    @Override
    public void onCreate()
    {
        super.onCreate();
        myRequestQueue = Volley.newRequestQueue(this);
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
