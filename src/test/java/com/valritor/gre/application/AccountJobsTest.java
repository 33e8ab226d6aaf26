package com.valritor.gre.application;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.valritor.gre.application.helper.DBHelper;
import com.valritor.gre.application.serverutils.ValriTorUtils;
import com.valritor.server.standin.ValritorServer;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * First sign-in and setup, returning user, sign out, sync on exit.
 */
public class AccountJobsTest extends AppTestCase {

    @Test
    public void firstSignInSetsUpTheWordsWithTheUsersCloudLists() throws Exception {
        // The server gets this user's favorite, bonus and mastered lists before the first sign-in,
        // so the checks below show that setup copied each one into the local table.
        ValriTorUtils.build(app, email);
        ValriTorUtils.resetFavoritesBonusAndMasteredWordsForUser(Arrays.asList("abate"),
                Arrays.asList("quixotic"), Arrays.asList("banal"), "GRE");

        HomeActivity home = signInToHome();

        DBHelper db = DBHelper.getInstance();
        assertEquals(Arrays.asList("abate"), db.getCurrentFavoriteWordsForUser(home));
        assertEquals(Arrays.asList("quixotic"), db.getCurrentBonusWordsForUser(home));
        assertEquals(Arrays.asList("banal"), db.getCurrentMasteredWordsForUser(home));
        Cursor words = db.getNormalWordsCursor(home);
        assertEquals(41, words.getCount());
        words.close();
        // A word's id is its place in its list file: abscond is the fourth of evnormal1.
        Cursor abscond = db.getWordCursorByName(home, "abscond");
        assertTrue(abscond.moveToFirst());
        // Ids count from zero, so the fourth word of the file has id 3.
        assertEquals(3, db.getWordIdFromCursor(abscond));
        abscond.close();
    }

    @Test
    public void aSetupThatEndsWhileTheScreenIsStoppedShowsWhenItStartsAgain() throws Exception {
        // It builds the controller itself instead of calling pressSignIn, because it needs the
        // controller to stop and restart the screen.
        ActivityController<SignInActivity> controller = Robolectric.buildActivity(SignInActivity.class).setup();
        final SignInActivity signIn = controller.get();
        signIn.findViewById(R.id.sign_in_button).performClick();
        shadowOf(signIn).receiveResult(shadowOf(signIn).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().putExtra("email", email).putExtra("displayName", "Ada Reader"));
        // The download is finished but storing is still under way, so the stop below happens
        // during the setup.
        waitFor(() -> text(signIn, R.id.getting_content_textview).startsWith("Content Downloaded."));

        // The user leaves the app while the words are stored.
        stopUntilTasksEnd(controller);

        waitFor(() -> "Setup Complete.".equals(text(signIn, R.id.getting_content_textview)));
        assertTrue(signIn.findViewById(R.id.continue_button).isEnabled());
    }

    @Test
    public void aFailedSignInOrServerStaysOnTheSignInScreen() throws Exception {
        // With a cancelled chooser answer only the toast follows, and no setup starts.
        pressSignIn(Activity.RESULT_CANCELED, null);
        assertEquals("Unable to Login", ShadowToast.getTextOfLatestToast());

        // The port is saved so that the finally block can restart the server where root_url
        // points, which later tests need.
        int port = server.getPort();
        server.stop();
        try {
            final SignInActivity signIn = pressSignIn();
            waitFor(() -> "Unable to get content.".equals(text(signIn, R.id.getting_content_textview)));
            assertEquals(View.VISIBLE, signIn.findViewById(R.id.before_sign_in_container).getVisibility());
            // After the failed setup no user is stored, so the next start shows sign-in again.
            assertNull(prefs().getString("userEmail", null));
        } finally {
            server = ValritorServer.start(port);
        }
    }

    @Test
    public void aReturningUserGoesStraightHome() throws Exception {
        signInToHome();

        // signInToHome stored the user, so this new SignInActivity forwards to HomeActivity and
        // finishes without showing sign-in.
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();

        assertEquals(HomeActivity.class.getName(),
                shadowOf(signIn).getNextStartedActivity().getComponent().getClassName());
        assertTrue(signIn.isFinishing());
    }

    @Test
    public void signOutSavesTheDataThenClearsTheUser() throws Exception {
        HomeActivity home = signInToHome();
        // Only the local row changes, so the server can learn of it only through the save that
        // sign-out performs.
        DBHelper.getInstance().execSQL("update grevocabulary set favorite='true' where word='abase';", home);

        clickDrawerItem(home, "Sign Out");
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The save runs in the background, so the wait ends only when SignInActivity has been
        // started.
        waitFor(() -> SignInActivity.class.getName().equals(startedClass(home)));

        assertEquals(Arrays.asList("abase"), cloudLists().get("favorites"));
        SharedPreferences prefs = prefs();
        assertNull(prefs.getString("username", null));
        assertNull(prefs.getString("userEmail", null));
        assertNull(prefs.getString("userPhotoURL", null));
        // Only previousUserEmail keeps the user; the other three keys are cleared.
        assertEquals(email, prefs.getString("previousUserEmail", null));
    }

    @Test
    public void backTwiceSyncsTheListsToTheServer() throws Exception {
        HomeActivity home = signInToHome();
        DBHelper.getInstance().execSQL("update grevocabulary set mastered='true' where word='abate';", home);

        // The first back press only shows the toast; the second one starts the sync that the wait
        // below checks.
        home.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        home.onBackPressed();
        waitFor(() -> "Successfully saved data to the cloud".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(Arrays.asList("abate"), cloudLists().get("mastered"));
    }

    private static String startedClass(Activity activity) {
        // It peeks instead of taking the intent, so waitFor can poll it repeatedly; the result is
        // null until an activity is started.
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app);
    }

    private Map<String, List<String>> cloudLists() throws Exception {
        // build is called with this test's email before each read of the server's lists.
        ValriTorUtils.build(app, email);
        return ValriTorUtils.getFavoritesBonusAndMasteredWordsForUser("GRE");
    }
}
