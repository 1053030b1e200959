package com.google.android.gms.auth.api.signin.internal;

import android.support.v4.content.AsyncTaskLoader;

import com.google.android.gms.common.api.internal.zzu;

import java.util.concurrent.Semaphore;

public class zzb extends AsyncTaskLoader implements zzu
{
    private Semaphore a;

    @Override
    public void a()
    {
        // Releases one permit, letting a thread blocked on the semaphore proceed.
        a.release();
    }
}
