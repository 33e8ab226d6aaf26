// Stand-in for com.google.android.gms.common.api.PendingResult from Google Play services, which is
// not available here.
package com.google.android.gms.common.api;

/**
 * A result that is already known; setResultCallback hands it over at once.
 */
public class PendingResult<R> {

    private final R mResult;

    public PendingResult(R result) {
        mResult = result;
    }

    public void setResultCallback(ResultCallback<? super R> callback) {
        callback.onResult(mResult);
    }
}
