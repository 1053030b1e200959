/*
 * Unlike the real abstract class built through a Builder, any code can construct one. Each client
 * joins a process-wide weak set that a() returns, and leaves it once garbage collected. d() only
 * logs "signed out" under the tag GoogleApiClient, and b(call) gives the call straight back.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Stand-in for a connection to Play Services' sign-in service. There is no service and no
 * connection: it keeps its Context, knows the clients alive in the process and logs a sign-out.
 */
public class GoogleApiClient
{
    private static final Set<GoogleApiClient> clients =
        Collections.newSetFromMap(new WeakHashMap<GoogleApiClient, Boolean>());
    private final Context context;

    public GoogleApiClient(Context context)
    {
        this.context = context;
        clients.add(this);
    }

    public static Set<GoogleApiClient> a()
    {
        return clients;
    }

    public Context b()
    {
        return context;
    }

    public void d()
    {
        Log.i("GoogleApiClient", "signed out");
    }

    public <T extends PendingResult> T b(T call)
    {
        return call;
    }
}
