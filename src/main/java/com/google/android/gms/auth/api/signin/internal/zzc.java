/*
 * Clears the default account's stored entries in the shared zzq store, calls d() on every client
 * GoogleApiClient.a() returns, then enqueues a zzc$3 call and returns its pending result.
 */
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

public class zzc
    implements GoogleSignInApi
{

    @Override
    public PendingResult a(GoogleApiClient googleapiclient)
    {
        zzq.a(googleapiclient.b()).c();
        for (GoogleApiClient client : GoogleApiClient.a())
            client.d();

        return googleapiclient.b(new zzc$3(this, googleapiclient));
    }
}
