// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount from Google Play
// services auth, which is not available here.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

/**
 * The signed-in account. No token service stands behind it, so there is no ID token or server
 * auth code.
 */
public final class GoogleSignInAccount {

    private final String mEmail;
    private final String mDisplayName;
    private final Uri mPhotoUrl;

    GoogleSignInAccount(String email, String displayName, Uri photoUrl) {
        mEmail = email;
        mDisplayName = displayName;
        mPhotoUrl = photoUrl;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    /**
     * Null when the account has no photo.
     */
    public Uri getPhotoUrl() {
        return mPhotoUrl;
    }

    /**
     * Always null.
     */
    public String getIdToken() {
        return null;
    }

    /**
     * Always null.
     */
    public String getServerAuthCode() {
        return null;
    }
}
