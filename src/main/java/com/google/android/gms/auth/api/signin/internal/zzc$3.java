/*
 * A queued-call result that only holds the zzc passed to it, in a, and the client it was made for,
 * in b.
 */
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

/**
 * The sign-out call that zzc queues on the client.
 */
class zzc$3 implements PendingResult
{
    final zzc a;
    final GoogleApiClient b;

    zzc$3(zzc zzc1, GoogleApiClient googleapiclient)
    {
        a = zzc1;
        b = googleapiclient;
    }
}
