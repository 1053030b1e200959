/*
 * Loader whose background load blocks on a semaphore until a() releases a permit, then returns
 * null.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import com.google.android.gms.common.api.internal.zzu;

import java.util.concurrent.Semaphore;

public class zzb extends AsyncTaskLoader implements zzu
{
    private Semaphore a;

    public zzb(Context context)
    {
        super(context);
        // Zero initial permits make the first load wait; each a() call lets one waiting or later
        // load pass.
        a = new Semaphore(0);
    }

    @Override
    public Object loadInBackground()
    {
        // Waits until a() releases a permit.
        a.acquireUninterruptibly();
        return null;
    }

    @Override
    public void a()
    {
        a.release();
    }
}
