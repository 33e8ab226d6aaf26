// Stand-in for com.google.android.gms.auth.GooglePlayServicesAvailabilityException from Google
// Play services auth, which is not available here. Only what google-api-client-android's
// GooglePlayServicesAvailabilityIOException uses.
package com.google.android.gms.auth;

import android.content.Intent;

/**
 * A token failure caused by Google Play services being missing or out of date.
 */
public class GooglePlayServicesAvailabilityException extends UserRecoverableAuthException {

    private final int mConnectionStatusCode;

    public GooglePlayServicesAvailabilityException(int connectionStatusCode, String message, Intent intent) {
        super(message, intent);
        mConnectionStatusCode = connectionStatusCode;
    }

    public int getConnectionStatusCode() {
        return mConnectionStatusCode;
    }
}
