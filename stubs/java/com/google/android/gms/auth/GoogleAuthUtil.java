// Stand-in for com.google.android.gms.auth.GoogleAuthUtil from Google Play services auth, which is
// not available here. Only what google-api-client-android's GoogleAccountCredential calls.
package com.google.android.gms.auth;

import android.content.Context;

import java.io.IOException;

/**
 * Hands out tokens without a token service: the token for an account is its name, which is what
 * the app's server stand-in keys each user's data by.
 */
public final class GoogleAuthUtil {

    private GoogleAuthUtil() {
    }

    /**
     * Returns accountName as the token. A null account name throws GoogleAuthException.
     */
    public static String getToken(Context context, String accountName, String scope)
            throws IOException, GoogleAuthException {
        if (accountName == null) {
            throw new GoogleAuthException("No account selected");
        }
        return accountName;
    }

    /**
     * Nothing is cached, so there is nothing to clear.
     */
    public static void invalidateToken(Context context, String token) {
    }
}
