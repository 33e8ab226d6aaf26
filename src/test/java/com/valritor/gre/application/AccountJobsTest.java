package com.valritor.gre.application;

import android.database.Cursor;

import com.valritor.gre.application.helper.DBHelper;
import com.valritor.gre.application.serverutils.ValriTorUtils;

import java.util.Arrays;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * Jobs 1, 2, 13 and 14: first sign-in and setup, returning user, sign out, sync on exit.
 */
public class AccountJobsTest extends AppTestCase {

    @Test
    public void firstSignInSetsUpTheWordsWithTheUsersCloudLists() throws Exception {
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
    }
}
