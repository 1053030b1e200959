/*
 * Declares a static weak-keyed map and a lock, an empty nested zza, and zzb, a LinkedHashMap
 * bounded to a fixed size.
 */
package com.google.android.gms.auth.api.signin.internal;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class zzm
{

    private static final WeakHashMap a = new WeakHashMap<>();
    private static final Lock b = new ReentrantLock();

    public static class zza
    {
    }

    static class zzb extends LinkedHashMap
    {

        private int a;

        zzb(int maxSize)
        {
            a = maxSize;
        }

        @Override
        protected boolean removeEldestEntry(Map.Entry entry)
        {
            // With a = 2, putting a third key evicts the first one inserted.
            return size() > a;
        }
    }

}
