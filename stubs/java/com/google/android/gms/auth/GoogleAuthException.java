// Stand-in for com.google.android.gms.auth.GoogleAuthException from Google Play services auth,
// which is not available here. Only what google-api-client-android's GoogleAccountCredential uses.
package com.google.android.gms.auth;

/**
 * A token could not be had for the account.
 */
public class GoogleAuthException extends Exception {

    public GoogleAuthException(String message) {
        super(message);
    }
}
