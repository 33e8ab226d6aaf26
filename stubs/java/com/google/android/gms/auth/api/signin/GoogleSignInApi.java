// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInApi from Google Play services
// auth, which is not available here.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.AccountPicker;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

/**
 * Sign-in through the device's account chooser. The answer to the chooser's Intent carries the
 * account in the extras "email", "displayName" and "photoUrl".
 */
public final class GoogleSignInApi {

    /**
     * Returns the device's chooser for Google accounts.
     */
    public Intent getSignInIntent(GoogleApiClient client) {
        return AccountPicker.newChooseAccountIntent(null, null, new String[]{"com.google"},
                false, null, null, null, null);
    }

    /**
     * Reads the account from the chooser's answer. No answer, or one without an email, is a
     * failed sign-in.
     */
    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        if (data == null || data.getStringExtra("email") == null) {
            return new GoogleSignInResult(null);
        }
        String photoUrl = data.getStringExtra("photoUrl");
        return new GoogleSignInResult(new GoogleSignInAccount(data.getStringExtra("email"),
                data.getStringExtra("displayName"), photoUrl == null ? null : Uri.parse(photoUrl)));
    }

    /**
     * Nothing is kept on the device, so sign-out always succeeds.
     */
    public PendingResult<Status> signOut(GoogleApiClient client) {
        return new PendingResult<Status>(new Status(0));
    }

    /**
     * Nothing was granted, so revoking always succeeds.
     */
    public PendingResult<Status> revokeAccess(GoogleApiClient client) {
        return new PendingResult<Status>(new Status(0));
    }
}
