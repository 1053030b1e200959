package com.google.android.gms.auth.api.signin.internal;

import java.util.WeakHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class zzm
{

    /**
     * Keys are held weakly, so entries vanish once keys become otherwise unreachable.
     */
    private static final WeakHashMap a = new WeakHashMap<>();
    private static final Lock b = new ReentrantLock();

}
