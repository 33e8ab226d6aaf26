/*
 * Merges the server's bonus words into the local database, then uploads the local favorite, bonus
 * and mastered lists, off the main thread. It reports the result to a delegate. doInBackground
 * takes the same steps in the same order as SyncDataOnExitTask: network and stored email checks,
 * building ValriTorUtils, inserting server bonus words missing locally, rereading the three local
 * lists and sending them under "GRE". onPostExecute shows a toast for every outcome, success
 * included, then passes syncStatus to the delegate.
 */
package com.valritor.gre.application.async;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.valritor.gre.application.api.AsyncResponse;
import com.valritor.gre.application.helper.DBHelper;
import com.valritor.gre.application.serverutils.ValriTorUtils;
import com.valritor.gre.application.util.MyWord;
import com.valritor.gre.application.util.Utility;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SyncDataTask extends AsyncTask<String, Integer, Void> {

    private Context context;
    /**
     * True only if the server call returned true.
     */
    boolean syncStatus = false;
    /**
     * -1 means none; 0 is an unexpected exception, 1 no network, 2 no stored email, 3 an
     * IOException inside the inner block.
     */
    int errorCode = -1;
    /**
     * Receives syncStatus from onPostExecute on every path.
     */
    public AsyncResponse delegate = null;

    public SyncDataTask(Context context, AsyncResponse asyncResponse) {
        this.context = context;
        this.delegate = asyncResponse;
    }

    @Override
    protected Void doInBackground(String... params) {
        try {
            boolean isNetworkAvailable = Utility.isNetworkAvailable(context);
            if (isNetworkAvailable) {
                SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
                String userEmail = sharedPref.getString("userEmail", null);
                if (userEmail != null) {
                    try {
                        ValriTorUtils.build(context, userEmail);
                        // Used only to filter the server list; it is stale once the insert below
                        // runs.
                        List<String> currentBonusWords = DBHelper.getInstance().getCurrentBonusWordsForUser(context);
                        List<String> bonusWordsFromServer = ValriTorUtils.getBonusWordsForUser("GRE");
                        List<String> bonusWordsToAdd = new ArrayList<>();
                        if (bonusWordsFromServer != null && !bonusWordsFromServer.isEmpty()) {
                            for (String word : bonusWordsFromServer) {
                                // contains scans the local list, so this loop costs the local
                                // count times the server count in comparisons.
                                if (!currentBonusWords.contains(word)) {
                                    bonusWordsToAdd.add(word);
                                }
                            }
                        }
                        // Nothing is looked up or inserted when every server word is already
                        // local.
                        if (!bonusWordsToAdd.isEmpty()) {
                            List<MyWord> bonusWordsToAddToDatabase = Utility.getBonusWords(bonusWordsToAdd, context);
                            DBHelper.getInstance().addWordsToDatabase(bonusWordsToAddToDatabase, context);
                        }
                        List<String> favoriteWords = DBHelper.getInstance().getCurrentFavoriteWordsForUser(context);
                        // Reread so the upload includes bonus words just inserted: with local [x]
                        // and server [x, y], y is inserted and [x, y] is sent.
                        List<String> bonusWords = DBHelper.getInstance().getCurrentBonusWordsForUser(context);
                        List<String> masteredWords = DBHelper.getInstance().getCurrentMasteredWordsForUser(context);
                        // Runs only if all the database calls above returned without throwing.
                        syncStatus = ValriTorUtils.resetFavoritesBonusAndMasteredWordsForUser(favoriteWords, bonusWords, masteredWords, "GRE");
                    } catch (IOException e) {
                        e.printStackTrace();
                        errorCode = 3;
                    }
                } else {
                    errorCode = 2;
                }
            } else {
                errorCode = 1;
            }
        } catch (Exception e) {
            // Any exception that is not an IOException is code 0.
            e.printStackTrace();
            errorCode = 0;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // Checked in order, so the first matching code picks the message.
        if (errorCode == 0) {
            Toast.makeText(context, "Error syncing data to the cloud. Please report if the issue persists", Toast.LENGTH_SHORT).show();
        } else if (errorCode == 1) {
            Toast.makeText(context, "Please make sure you are connected to the Internet", Toast.LENGTH_SHORT).show();
        } else if (errorCode == 2) {
            Toast.makeText(context, "Authentication Failed. Please report if the issue persists", Toast.LENGTH_SHORT).show();
        } else if (errorCode == 3 || !syncStatus) {
            // Also when the server answered without accepting the lists.
            Toast.makeText(context, "Error syncing data to the cloud. Please report if the issue persists", Toast.LENGTH_SHORT).show();
        } else {
            // Only errorCode -1 with a true syncStatus gets here.
            Toast.makeText(context, "Successfully saved data to the cloud", Toast.LENGTH_SHORT).show();
        }
        // Called after the toast on every path.
        delegate.processFinish(syncStatus);
    }
}
