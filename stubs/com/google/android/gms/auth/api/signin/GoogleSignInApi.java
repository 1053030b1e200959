/*
 * Declares only sign-out; the real interface also has sign-in intent, silent sign-in and revoke
 * methods.
 */
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

/**
 * Stand-in for Play Services' sign-in API: the sign-out call that zzc implements.
 */
public interface GoogleSignInApi
{
    PendingResult a(GoogleApiClient googleapiclient);
}
