// Stand-in for com.google.android.gms.common.api.Status from Google Play services, which is not
// available here.
package com.google.android.gms.common.api;

/**
 * The outcome of a call; status code 0 is success.
 */
public final class Status {

    private final int mStatusCode;

    public Status(int statusCode) {
        mStatusCode = statusCode;
    }

    public boolean isSuccess() {
        return mStatusCode == 0;
    }
}
