package com.google.android.gms.auth.api.signin.internal;

/**
 * Declares no fields or methods, adding nothing beyond Object itself.
 */
public class zzm$zza
{
}
