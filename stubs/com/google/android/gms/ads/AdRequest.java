/*
 * Builds an empty request; the real builder also takes targeting settings such as keywords.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for Play Services' ad request: carries nothing, since the stand-in AdView shows no ad.
 */
public class AdRequest
{
    public static class Builder
    {
        public AdRequest build()
        {
            return new AdRequest();
        }
    }
}
