/*
 * Sends one bonus word to the user's cloud account off the main thread, then reports the outcome.
 * doInBackground checks the network and the stored user email, builds ValriTorUtils for that email
 * and adds the word under "GRE", recording the first failure in errorCode. AsyncTask then runs
 * onPostExecute on the main thread, which shows a toast for that code and hands the result to the
 * delegate.
 */
package com.valritor.gre.application.async;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.valritor.gre.application.api.AsyncResponse;
import com.valritor.gre.application.serverutils.ValriTorUtils;
import com.valritor.gre.application.util.Utility;

import java.io.IOException;

public class AddBonusWordTask extends AsyncTask<String, Integer, Boolean> {

    /**
     * Stays false unless addBonusWordForUser returns true, so every failure path reports false.
     */
    private Boolean isBonusWordAdded = false;
    private Context context;
    public AsyncResponse delegate = null;
    private String bonusWord;
    /**
     * -1 means no failure; 0 is an unexpected exception, 1 no network, 2 no stored email, 3 an
     * IOException from the server calls.
     */
    int errorCode = -1;

    public AddBonusWordTask(Context context, String bonusWord, AsyncResponse asyncResponse) {
        this.context = context;
        this.delegate = asyncResponse;
        this.bonusWord = bonusWord;
    }

    /**
     * The params are not read; the word comes from the constructor.
     */
    @Override
    protected Boolean doInBackground(String... params) {
        try {
            boolean isNetworkAvailable = Utility.isNetworkAvailable(context);
            if (isNetworkAvailable) {
                SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
                String userEmail = sharedPref.getString("userEmail", null);
                if (userEmail != null) {
                    try {
                        ValriTorUtils.build(context, userEmail);
                        isBonusWordAdded = ValriTorUtils.addBonusWordForUser(bonusWord, "GRE");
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
        return isBonusWordAdded;
    }

    @Override
    protected void onPostExecute(Boolean status) {
        if (errorCode == 0) {
            Toast.makeText(context, "An error occurred. Please retry after some time", Toast.LENGTH_SHORT).show();
        } else if (errorCode == 1) {
            Toast.makeText(context, "Please make sure you are connected to the Internet", Toast.LENGTH_SHORT).show();
        } else if (errorCode == 2) {
            Toast.makeText(context, "Authentication Failed. Please report if the issue persists", Toast.LENGTH_SHORT).show();
        } else if (errorCode == 3) {
            Toast.makeText(context, "Error syncing bonus word to the cloud", Toast.LENGTH_SHORT).show();
        }
        // Runs on every path, after any toast, passing false on failure.
        delegate.processFinish(status);
    }
}
