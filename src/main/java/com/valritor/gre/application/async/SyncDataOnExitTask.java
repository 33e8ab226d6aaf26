/*
 * Pushes the local favorite, bonus and mastered word lists to the cloud account off the main
 * thread. doInBackground checks the network and the stored email, then builds ValriTorUtils for
 * that email. It first pulls the server's bonus words and inserts the ones missing locally. It
 * then reads all three local lists and sends them with resetFavoritesBonusAndMasteredWordsForUser.
 * The task takes no callback and posts no event.
 */
package com.valritor.gre.application.async;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.valritor.gre.application.helper.DBHelper;
import com.valritor.gre.application.serverutils.ValriTorUtils;
import com.valritor.gre.application.util.MyWord;
import com.valritor.gre.application.util.Utility;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SyncDataOnExitTask extends AsyncTask<String, Integer, Void> {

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

    public SyncDataOnExitTask(Context context) {
        this.context = context;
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
                        // Read before the merge only to find the server words missing locally; it
                        // is stale once the insert below runs.
                        List<String> currentBonusWords = DBHelper.getInstance().getCurrentBonusWordsForUser(context);
                        List<String> bonusWordsFromServer = ValriTorUtils.getBonusWordsForUser("GRE");
                        List<String> bonusWordsToAdd = new ArrayList<>();
                        if (bonusWordsFromServer != null && !bonusWordsFromServer.isEmpty()) {
                            // Example: local bonus words [x] and server [x, y] give
                            // bonusWordsToAdd [y].
                            for (String word : bonusWordsFromServer) {
                                if (!currentBonusWords.contains(word)) {
                                    bonusWordsToAdd.add(word);
                                }
                            }
                        }
                        if (!bonusWordsToAdd.isEmpty()) {
                            List<MyWord> bonusWordsToAddToDatabase = Utility.getBonusWords(bonusWordsToAdd, context);
                            DBHelper.getInstance().addWordsToDatabase(bonusWordsToAddToDatabase, context);
                        }
                        List<String> favoriteWords = DBHelper.getInstance().getCurrentFavoriteWordsForUser(context);
                        // Read again after the insert, so with the example above the list sent is
                        // [x, y] and the server-only word is not left out.
                        List<String> bonusWords = DBHelper.getInstance().getCurrentBonusWordsForUser(context);
                        List<String> masteredWords = DBHelper.getInstance().getCurrentMasteredWordsForUser(context);
                        // Reached only if every database call above returned; an IOException skips
                        // the upload and sets code 3.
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
            // Any exception that is not an IOException is code 0, which shows nothing here.
            e.printStackTrace();
            errorCode = 0;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // Errors are not shown here; only success is reported
        if (syncStatus && errorCode != 0 && errorCode != 1 && errorCode != 2 && errorCode != 3) {
            // Shown when errorCode is still -1 and the server accepted the lists.
            Toast.makeText(context, "Successfully saved data to the cloud", Toast.LENGTH_SHORT).show();
        }
    }
}
