/*
 * Each call only logs a line under the tag Analytics, which the ShivMain tests read; the real
 * class sends hits.
 */
package com.google.android.gms.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Play Services' analytics, one per process: it logs what it is told and sends
 * nothing anywhere.
 */
public class GoogleAnalytics
{
    private static GoogleAnalytics instance;
    private final Context context;

    private GoogleAnalytics(Context context)
    {
        this.context = context;
    }

    public static synchronized GoogleAnalytics getInstance(Context context)
    {
        if(instance == null)
            instance = new GoogleAnalytics(context.getApplicationContext());
        return instance;
    }

    public void enableAutoActivityReports(Application application)
    {
        // Unlike the real method, it registers no lifecycle callbacks, so starts and stops are
        // logged only when the activity reports them itself.
        Log.i("Analytics", "auto activity reports enabled");
    }

    public Tracker newTracker(int configResId)
    {
        // Reads only the resource's entry name, not its settings, and gives an empty tracker.
        Log.i("Analytics", "tracker made from " + context.getResources().getResourceEntryName(configResId));
        return new Tracker();
    }

    public void reportActivityStart(Activity activity)
    {
        Log.i("Analytics", "start " + activity.getLocalClassName());
    }

    public void reportActivityStop(Activity activity)
    {
        Log.i("Analytics", "stop " + activity.getLocalClassName());
    }
}
