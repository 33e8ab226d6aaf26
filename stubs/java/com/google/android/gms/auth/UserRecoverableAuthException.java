// Stand-in for com.google.android.gms.auth.UserRecoverableAuthException from Google Play services
// auth, which is not available here. Only what google-api-client-android's
// UserRecoverableAuthIOException uses.
package com.google.android.gms.auth;

import android.content.Intent;

/**
 * A token failure the user can fix through the screen started by getIntent().
 */
public class UserRecoverableAuthException extends GoogleAuthException {

    private final Intent mIntent;

    public UserRecoverableAuthException(String message, Intent intent) {
        super(message);
        mIntent = intent;
    }

    public Intent getIntent() {
        return mIntent;
    }
}
