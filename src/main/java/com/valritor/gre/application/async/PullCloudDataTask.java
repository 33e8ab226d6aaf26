/*
 * Merges the user's cloud data into the local word database off the main thread. doInBackground
 * checks the network and the stored email, builds ValriTorUtils for that email, and fetches the
 * favorites, bonus and mastered lists under "GRE". It inserts the server bonus words that are not
 * stored locally, then marks each favorite and mastered word with an SQL update. onPostExecute
 * shows a success or error toast chosen from errorCode and passes pullCloudDataStatus to the
 * delegate.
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
import java.util.Map;

public class PullCloudDataTask extends AsyncTask<String, Integer, Void> {

    private Context context;
    /**
     * Set true only after every step in the inner block finishes without an exception.
     */
    boolean pullCloudDataStatus = false;
    /**
     * -1 means none; 0 is an unexpected exception, 1 no network, 2 no stored email, 3 an
     * IOException inside the inner block.
     */
    int errorCode = -1;
    public AsyncResponse delegate = null;

    public PullCloudDataTask(Context context, AsyncResponse asyncResponse) {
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
                        Map<String, List<String>> userDataMap = ValriTorUtils.getFavoritesBonusAndMasteredWordsForUser("GRE");
                        List<String> userFavorites = new ArrayList<>();
                        List<String> userBonusWords = new ArrayList<>();
                        List<String> userMasteredWords = new ArrayList<>();
                        // A null map leaves all three lists empty, and a missing key gives that
                        // one list an empty default, so the loops below never see null.
                        if (userDataMap != null) {
                            userFavorites = userDataMap.get("favorites");
                            if (userFavorites == null) {
                                userFavorites = new ArrayList<>();
                            }
                            userBonusWords = userDataMap.get("bonusWords");
                            if (userBonusWords == null) {
                                userBonusWords = new ArrayList<>();
                            }
                            userMasteredWords = userDataMap.get("mastered");
                            if (userMasteredWords == null) {
                                userMasteredWords = new ArrayList<>();
                            }
                        }
                        List<String> currentBonusWords = DBHelper.getInstance().getCurrentBonusWordsForUser(context);
                        List<String> bonusWordsToAdd = new ArrayList<>();
                        if (userBonusWords != null && !userBonusWords.isEmpty()) {
                            // Example: server bonus words [a, b] and local [b] give
                            // bonusWordsToAdd [a], so only a is looked up and inserted and b is
                            // not added twice.
                            for (String word : userBonusWords) {
                                if (!currentBonusWords.contains(word)) {
                                    bonusWordsToAdd.add(word);
                                }
                            }
                        }
                        // Skipped when nothing is new, so no lookup or insert runs for an empty
                        // list.
                        if (!bonusWordsToAdd.isEmpty()) {
                            List<MyWord> bonusWordsToAddToDatabase = Utility.getBonusWords(bonusWordsToAdd, context);
                            DBHelper.getInstance().addWordsToDatabase(bonusWordsToAddToDatabase, context);
                        }
                        if (userFavorites != null && !userFavorites.isEmpty()) {
                            // Each word gets its own update; a word with no row in grevocabulary
                            // matches nothing and changes nothing.
                            for (String word : userFavorites) {
                                // Escape single quotes so the word stays a literal
                                String query = "update grevocabulary set favorite='true' where word='" + String.valueOf(word).replace("'", "''") + "';";
                                DBHelper.getInstance().execSQL(query, context);
                            }
                        }
                        if (userMasteredWords != null && !userMasteredWords.isEmpty()) {
                            for (String word : userMasteredWords) {
                                // Same per-word update for the mastered flag with the same
                                // escaping, so o'clock becomes o''clock inside the literal.
                                String query = "update grevocabulary set mastered='true' where word='" + String.valueOf(word).replace("'", "''") + "';";
                                DBHelper.getInstance().execSQL(query, context);
                            }
                        }
                        // Reached only if every insert and update above finished without throwing.
                        pullCloudDataStatus = true;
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
            e.printStackTrace();
            errorCode = 0;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // Codes 0 and 3 show the same message.
        if (errorCode == 0) {
            Toast.makeText(context, "Unable to pull data from your cloud account. Please report if the issue persists", Toast.LENGTH_SHORT).show();
        } else if (errorCode == 1) {
            Toast.makeText(context, "Please make sure you are connected to the Internet", Toast.LENGTH_SHORT).show();
        } else if (errorCode == 2) {
            Toast.makeText(context, "Authentication Failed. Please report if the issue persists", Toast.LENGTH_SHORT).show();
        } else if (errorCode == 3) {
            Toast.makeText(context, "Unable to pull data from your cloud account. Please report if the issue persists", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "Successfully pulled data from your cloud account", Toast.LENGTH_SHORT).show();
        }
        // Called on every path, after the toast.
        delegate.processFinish(pullCloudDataStatus);
    }
}
