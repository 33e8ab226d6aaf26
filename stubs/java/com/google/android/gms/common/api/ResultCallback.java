// Stand-in for com.google.android.gms.common.api.ResultCallback from Google Play services, which is
// not available here.
package com.google.android.gms.common.api;

/**
 * Receives the result of a PendingResult.
 */
public interface ResultCallback<R> {

    void onResult(R result);
}
