package com.google.android.gms.common.api;

/**
 * Stand-in for Play Services' pending result: a call queued on a client. Nothing reads it.
 */
public interface PendingResult
{
}
