/*
 * Runs two cloud tasks under conditions that make them fail and checks what each reports. Each
 * test hands its task a lambda that stores the Boolean result in the shared one-slot array. It
 * then waits until that slot is filled, and asserts both a false result and the text of the latest
 * toast.
 */
package com.valritor.gre.application.async;

import android.content.Context;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;

import com.valritor.gre.application.AppTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The error paths that the cloud jobs rest on: a task without a signed-in user, or without a
 * network, reports failure to its caller and tells the user why.
 */
public class CloudTaskErrorsTest extends AppTestCase {

    /**
     * One slot so the callback lambda can write into it; it stays null until the task reports.
     */
    private final Boolean[] reported = new Boolean[1];

    @Test
    public void withoutASignedInUserTheSyncFailsAsAnAuthenticationError() throws Exception {
        // No email is stored by this test, unlike the pull test, so the task has no user to sync
        // for.
        new SyncDataTask(app, output -> reported[0] = output).execute();

        // The task finishes asynchronously, so the assertions wait until the callback has filled
        // the slot.
        waitFor(() -> reported[0] != null);
        assertFalse(reported[0]);
        assertEquals("Authentication Failed. Please report if the issue persists",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutANetworkThePullFailsBeforeReachingTheServer() throws Exception {
        // The email gets the task past the user check, so the failure can only come from the null
        // active network set next.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("userEmail", email).commit();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);

        new PullCloudDataTask(app, output -> reported[0] = output).execute();

        waitFor(() -> reported[0] != null);
        assertFalse(reported[0]);
        assertEquals("Please make sure you are connected to the Internet",
                ShadowToast.getTextOfLatestToast());
    }
}
