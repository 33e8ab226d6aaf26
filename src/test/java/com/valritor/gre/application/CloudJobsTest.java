/*
 * Drives the app's cloud-backed features end to end under Robolectric: the Bonus Words fetch, Sync
 * now and Pull cloud data in Settings, and sending feedback from Help and Feedback. Each test that
 * needs cloud data first calls ValriTorUtils.build for the app and email, then seeds the user's
 * three cloud lists. It opens the screen from the home drawer, triggers the action, and checks
 * both the local DBHelper tables and what ValriTorUtils or the test server report. The private
 * helpers find a settings Preference in the PreferenceFragment hosted at android.R.id.content.
 * They click it by locating its row in the preference ListView, because a Preference has no view
 * of its own to click.
 */
package com.valritor.gre.application;

import android.app.Activity;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.valritor.gre.application.helper.DBHelper;
import com.valritor.gre.application.serverutils.ValriTorUtils;
import com.valritor.server.standin.ValritorServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Bonus word, sync now, pull cloud data, feedback.
 */
public class CloudJobsTest extends AppTestCase {

    /**
     * Empty list passed for each cloud list a test wants cleared.
     */
    private static final List<String> NONE = new ArrayList<>();

    @Test
    public void bonusWordIsFetchedRecordedAndListedUntilNoneIsLeft() throws Exception {
        ValriTorUtils.build(app, email);
        // Seeds five bonus words. The test then expects the server to hand out exactly one more
        // word, quixotic, and report none on the next fetch, which gives six in all.
        ValriTorUtils.resetFavoritesBonusAndMasteredWordsForUser(NONE,
                Arrays.asList("lugubrious", "obsequious", "perfidious", "sycophant", "vociferous"), NONE, "GRE");
        // Tab index 2 is the third tab, the one that holds the get-bonus-word button.
        final BonusWordsActivity bonus = fromDrawer(signInToHome(), R.string.drawer_item_bonuswords,
                BonusWordsActivity.class);
        ((TabLayout) bonus.findViewById(R.id.tabs)).getTabAt(2).select();
        final Button button = (Button) bonus.findViewById(R.id.get_bonus_words_button);

        button.performClick();
        waitFor(() -> DBHelper.getInstance().getCurrentBonusWordsForUser(bonus).contains("quixotic"));
        // The test waits for the button to be enabled again so the fetch has ended before the
        // toast is read.
        waitFor(button::isEnabled);
        assertEquals("New Word: quixotic", ShadowToast.getTextOfLatestToast());
        // ValriTorUtils is rebuilt before this group of cloud calls, as before the seeding.
        ValriTorUtils.build(app, email);
        assertTrue(ValriTorUtils.getBonusWordsForUser("GRE").contains("quixotic"));
        // The fetched word must also reach the screen's list, not only the local table.
        waitFor(() -> listedWords(bonus).contains("quixotic"));

        // A second fetch finds nothing left. Both the local and the cloud list must stay at six:
        // the five seeded words plus quixotic.
        button.performClick();
        waitFor(() -> "No Bonus Word Available".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(button::isEnabled);
        assertEquals(6, DBHelper.getInstance().getCurrentBonusWordsForUser(bonus).size());
        assertEquals(6, ValriTorUtils.getBonusWordsForUser("GRE").size());
    }

    /** The bonus fetch and the feedback send end while their screen is stopped. */
    @Test
    public void aTaskThatEndsWhileItsScreenIsStoppedFreesItsButtonWhenItStartsAgain() throws Exception {
        // The screen is driven through its ActivityController so stopUntilTasksEnd can stop it
        // while the fetch is still running. Its button must be enabled again once the screen is
        // back.
        HomeActivity home = signInToHome();
        clickDrawerItem(home, home.getString(R.string.drawer_item_bonuswords));
        ActivityController<BonusWordsActivity> bonus = nextController(home, BonusWordsActivity.class);
        ((TabLayout) bonus.get().findViewById(R.id.tabs)).getTabAt(2).select();
        Button getBonusWord = (Button) bonus.get().findViewById(R.id.get_bonus_words_button);
        getBonusWord.performClick();
        stopUntilTasksEnd(bonus);
        assertTrue(getBonusWord.isEnabled());

        // Same check for feedback. The toast from the send that finished while the screen was
        // stopped must still be the latest one.
        clickDrawerItem(home, home.getString(R.string.drawer_item_helpandfeedback));
        ActivityController<HelpAndFeedbackActivity> help = nextController(home, HelpAndFeedbackActivity.class);
        ((EditText) help.get().findViewById(R.id.feedback_edittext)).setText("Sent while away");
        Button send = (Button) help.get().findViewById(R.id.feedback_send_button);
        send.performClick();
        stopUntilTasksEnd(help);
        assertTrue(send.isEnabled());
        assertEquals("Thank you for your feedback :-)", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void syncNowSendsTheLocalListsAndShowsTheResult() throws Exception {
        ValriTorUtils.build(app, email);
        // A single cloud bonus word lets the test check that sync keeps it while sending the local
        // lists.
        ValriTorUtils.resetFavoritesBonusAndMasteredWordsForUser(NONE, Arrays.asList("sycophant"), NONE, "GRE");
        HomeActivity home = signInToHome();
        SettingsActivity settings = fromDrawer(home, R.string.drawer_item_settings, SettingsActivity.class);
        DBHelper db = DBHelper.getInstance();
        // Local marks are written straight into the grevocabulary table, so the sync has exactly
        // one favorite and one mastered word to send.
        db.execSQL("update grevocabulary set favorite='true' where word='abate';", settings);
        db.execSQL("update grevocabulary set mastered='true' where word='abase';", settings);
        final Preference syncNow = preference(settings, "sync_now");

        click(settings, syncNow);
        // Sync now is disabled while it runs, so the test waits for it to be enabled again before
        // reading the cloud copy.
        waitFor(syncNow::isEnabled);
        ValriTorUtils.build(app, email);
        Map<String, List<String>> cloud = ValriTorUtils.getFavoritesBonusAndMasteredWordsForUser("GRE");
        assertEquals(Arrays.asList("abate"), cloud.get("favorites"));
        assertEquals(Arrays.asList("sycophant"), cloud.get("bonusWords"));
        assertEquals(Arrays.asList("abase"), cloud.get("mastered"));
        // The third summary line is the time of the last sync and is checked only for its shape:
        // three word characters, a two-digit number, a comma, then hh:mm:ss.
        assertTrue(syncNow.getSummary().toString(), syncNow.getSummary().toString()
                .matches("Sync your data to the cloud\nLast sync was successful\n\\w{3} \\d\\d, \\d\\d:\\d\\d:\\d\\d"));

        // Stopping the server makes the next sync fail. Its port is kept so the finally block can
        // start a new server on the same port.
        int port = server.getPort();
        server.stop();
        try {
            click(settings, syncNow);
            waitFor(syncNow::isEnabled);
            assertTrue(syncNow.getSummary().toString(), syncNow.getSummary().toString()
                    .startsWith("Sync your data to the cloud\nLast sync failed\n"));
            // A freshly opened Settings must show the same failure summary, so the summary
            // outlives the screen that showed it.
            SettingsActivity reopened = fromDrawer(home, R.string.drawer_item_settings, SettingsActivity.class);
            assertEquals(syncNow.getSummary(), preference(reopened, "sync_now").getSummary());
        } finally {
            server = ValritorServer.start(port);
        }
    }

    @Test
    public void aSyncThatEndsAfterSettingsClosedIsShownTheNextTime() throws Exception {
        HomeActivity home = signInToHome();
        clickDrawerItem(home, home.getString(R.string.drawer_item_settings));
        ActivityController<SettingsActivity> controller = nextController(home, SettingsActivity.class);

        click(controller.get(), preference(controller.get(), "sync_now"));
        // The screen is destroyed right after the click. The finished sync's result can then only
        // land in the syncNowSummary default shared preference.
        controller.pause().stop().destroy();
        waitFor(() -> PreferenceManager.getDefaultSharedPreferences(app).getString("syncNowSummary", "")
                .contains("Last sync was successful"));

        SettingsActivity reopened = fromDrawer(home, R.string.drawer_item_settings, SettingsActivity.class);
        // The reopened screen must show exactly the text stored under syncNowSummary.
        assertEquals(PreferenceManager.getDefaultSharedPreferences(app).getString("syncNowSummary", ""),
                preference(reopened, "sync_now").getSummary());
    }

    @Test
    public void pullCloudDataMarksAndAddsTheCloudWords() throws Exception {
        final SettingsActivity settings = fromDrawer(signInToHome(), R.string.drawer_item_settings,
                SettingsActivity.class);
        ValriTorUtils.build(app, email);
        // The cloud lists are reset only after signing in. Pull cloud data, not sign-in, must
        // therefore be what puts these three words into the local tables.
        ValriTorUtils.resetFavoritesBonusAndMasteredWordsForUser(Arrays.asList("abscond"),
                Arrays.asList("lugubrious"), Arrays.asList("aberrant"), "GRE");
        final Preference pull = preference(settings, "pull_cloud_data");

        click(settings, pull);
        waitFor(pull::isEnabled);
        DBHelper db = DBHelper.getInstance();
        // Each local list must equal exactly its single cloud word.
        assertEquals(Arrays.asList("abscond"), db.getCurrentFavoriteWordsForUser(settings));
        assertEquals(Arrays.asList("lugubrious"), db.getCurrentBonusWordsForUser(settings));
        assertEquals(Arrays.asList("aberrant"), db.getCurrentMasteredWordsForUser(settings));
    }

    @Test
    public void feedbackIsStoredWithTheUserAndEmptyTextIsRefused() throws Exception {
        HelpAndFeedbackActivity help = fromDrawer(signInToHome(), R.string.drawer_item_helpandfeedback,
                HelpAndFeedbackActivity.class);
        EditText text = (EditText) help.findViewById(R.id.feedback_edittext);
        final Button send = (Button) help.findViewById(R.id.feedback_send_button);

        // Empty text is refused with a toast at once, with no wait on a background task.
        text.setText("");
        send.performClick();
        assertEquals("Please enter some text", ShadowToast.getTextOfLatestToast());

        text.setText("More antonyms, please");
        send.performClick();
        waitFor(send::isEnabled);
        assertEquals("Thank you for your feedback :-)", ShadowToast.getTextOfLatestToast());
        // server.feedback returns the records the test server stored for this email. Exactly one
        // record means the refused empty send stored nothing.
        List<Map<String, Object>> stored = server.feedback(email);
        assertEquals(1, stored.size());
        assertEquals("More antonyms, please", stored.get(0).get("message"));
        assertEquals("Ada Reader", stored.get(0).get("userName"));
        assertEquals(email, stored.get(0).get("userEmail"));
        // The stored date is checked only for its yyyy-MM-dd HH:mm:ss shape.
        assertTrue(String.valueOf(stored.get(0).get("date")),
                String.valueOf(stored.get(0).get("date")).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }

    /** Clicks the drawer item with the given name and starts the screen it opens. */
    private static <T extends Activity> T fromDrawer(HomeActivity home, int name, Class<T> expected) {
        clickDrawerItem(home, home.getString(name));
        return next(home, expected);
    }

    private static Preference preference(SettingsActivity settings, String key) {
        // Settings hosts its PreferenceFragment at android.R.id.content. findPreference looks the
        // key up within that fragment's preferences.
        PreferenceFragment fragment = (PreferenceFragment) settings.getFragmentManager()
                .findFragmentById(android.R.id.content);
        return fragment.findPreference(key);
    }

    /** Clicks the preference's row in the settings list. */
    private static void click(SettingsActivity settings, Preference preference) {
        // The preference rows live in the ListView with id android.R.id.list.
        ListView list = (ListView) settings.findViewById(android.R.id.list);
        for (int position = 0; position < list.getCount(); position++) {
            // Rows are matched by identity with the Preference object the adapter holds. The click
            // is given a fresh row view built by the adapter for that position.
            if (list.getItemAtPosition(position) == preference) {
                list.performItemClick(list.getAdapter().getView(position, null, list), position,
                        list.getItemIdAtPosition(position));
                return;
            }
        }
        // Reaching the end without a matching row fails the test and names the preference's key.
        throw new AssertionError("no row for " + preference.getKey());
    }
}
