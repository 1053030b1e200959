package com.google.android.gms.auth.api.signin.internal;

import java.util.LinkedHashMap;
import java.util.Map;

class zzm$zzb extends LinkedHashMap
{

    private int a;

    zzm$zzb(int i)
    {
        a = i;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry entry)
    {
        // Drops the eldest entry whenever size exceeds a, keeping at most a entries.
        return size() > a;
    }
}
