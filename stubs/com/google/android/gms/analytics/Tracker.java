package com.google.android.gms.analytics;

/**
 * Stand-in for Play Services' analytics tracker: nothing calls it, and nothing is sent anywhere.
 */
public class Tracker
{
}
