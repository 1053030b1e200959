/*
 * loadAd only logs "ad requested" under the tag Ads, which ShivMainTest counts; the real view
 * fetches and shows an ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

/**
 * Stand-in for the ad banner view of Play Services' ads: it holds a place in the layout, shows
 * no ad and only logs that one was requested.
 */
public class AdView extends View
{
    public AdView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void loadAd(AdRequest request)
    {
        Log.i("Ads", "ad requested");
    }
}
