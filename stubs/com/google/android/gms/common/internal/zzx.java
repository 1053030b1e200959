/*
 * a(reference) returns any non-null reference and throws NullPointerException, with the message
 * "null reference", on null.
 */
package com.google.android.gms.common.internal;

/**
 * Stand-in for Play Services' precondition checks: only the null check that the code calls.
 */
public final class zzx
{
    public static <T> T a(T reference)
    {
        if(reference == null)
            throw new NullPointerException("null reference");
        return reference;
    }
}
