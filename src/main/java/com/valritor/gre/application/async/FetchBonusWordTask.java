/*
 * Picks a random bonus word that is not already among the local bonus words and publishes it on
 * EventBus. doInBackground checks the network and the stored email, reads the current bonus words
 * from DBHelper, and asks Utility for a word outside them. It then posts a FetchBonusWordEvent
 * with the result. onPostExecute shows a toast for any errorCode and then posts the completion
 * event. No server account is built here; the email only gates the lookup.
 */
package com.valritor.gre.application.async;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.valritor.gre.application.events.FetchBonusWordCompleteEvent;
import com.valritor.gre.application.events.FetchBonusWordEvent;
import com.valritor.gre.application.helper.DBHelper;
import com.valritor.gre.application.util.MyWord;
import com.valritor.gre.application.util.Utility;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FetchBonusWordTask extends AsyncTask<String, Integer, MyWord> {

    private Context context;
    /**
     * Stays null if either lookup throws; it is also the task's return value.
     */
    MyWord bonusWord = null;
    /**
     * -1 means none; 0 is an unexpected exception, 1 no network, 2 no stored email, 3 the word
     * lookup threw.
     */
    int errorCode = -1;

    public FetchBonusWordTask(Context context) {
        this.context = context;
    }

    @Override
    protected MyWord doInBackground(String... params) {
        try {
            boolean isNetworkAvailable = Utility.isNetworkAvailable(context);
            if (isNetworkAvailable) {
                SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
                String userEmail = sharedPref.getString("userEmail", null);
                if (userEmail != null) {
                    try {
                        List<String> currentBonusWords = DBHelper.getInstance().getCurrentBonusWordsForUser(context);
                        bonusWord = Utility.getRandomBonusWordNotIn(currentBonusWords, context);
                    } catch (Exception e) {
                        e.printStackTrace();
                        errorCode = 3;
                    }
                    // Posted from the worker thread and not sticky, even after code 3, when it
                    // carries null. With codes 1 and 2 it is not posted, so listeners see only the
                    // completion event.
                    EventBus.getDefault().post(new FetchBonusWordEvent(bonusWord));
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
        return bonusWord;
    }

    @Override
    protected void onPostExecute(MyWord myword) {
        if (errorCode == 0) {
            Toast.makeText(context, "An error occurred. Please retry after some time", Toast.LENGTH_SHORT).show();
        } else if (errorCode == 1) {
            Toast.makeText(context, "Please make sure you are connected to the Internet", Toast.LENGTH_SHORT).show();
        } else if (errorCode == 2) {
            Toast.makeText(context, "Authentication Failed. Please report if the issue persists", Toast.LENGTH_SHORT).show();
        } else if (errorCode == 3) {
            Toast.makeText(context, "No Bonus Word Available", Toast.LENGTH_SHORT).show();
        }
        // Posted in every case, including errors, after any toast. Sticky, so a screen stopped
        // meanwhile still gets it when it starts again.
        EventBus.getDefault().postSticky(new FetchBonusWordCompleteEvent());
    }
}
