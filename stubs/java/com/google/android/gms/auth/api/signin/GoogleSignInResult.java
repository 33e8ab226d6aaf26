// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInResult from Google Play services
// auth, which is not available here.
package com.google.android.gms.auth.api.signin;

/**
 * The outcome of a sign-in: successful when it holds an account.
 */
public final class GoogleSignInResult {

    private final GoogleSignInAccount mSignInAccount;

    GoogleSignInResult(GoogleSignInAccount signInAccount) {
        mSignInAccount = signInAccount;
    }

    public boolean isSuccess() {
        return mSignInAccount != null;
    }

    /**
     * Null when sign-in failed.
     */
    public GoogleSignInAccount getSignInAccount() {
        return mSignInAccount;
    }
}
