/*
 * Declares a single no-argument method, a(), and nothing else.
 */
package com.google.android.gms.common.api.internal;

/**
 * Stand-in for Play Services' callback that a sign-in wait loader is told through.
 */
public interface zzu
{
    void a();
}
