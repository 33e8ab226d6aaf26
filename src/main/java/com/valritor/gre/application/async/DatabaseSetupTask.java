/*
 * Rebuilds the local word database from the given favorite, bonus and mastered word lists off the
 * main thread, and announces the outcome on EventBus. The constructor copies the lists and skips
 * nulls. doInBackground clears the rows and then inserts in chunks, posting a sticky
 * SetupDatabaseEvent on success. If either step threw, onPostExecute shows a toast and posts a
 * sticky SetupDatabaseFailedEvent.
 */
package com.valritor.gre.application.async;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.valritor.gre.application.events.SetupDatabaseEvent;
import com.valritor.gre.application.events.SetupDatabaseFailedEvent;
import com.valritor.gre.application.helper.DBHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DatabaseSetupTask extends AsyncTask<Void, Integer, Void> {

    private Context context;
    /**
     * Filled by copying in the constructor, so later adds or removes on the caller's lists do not
     * reach the task; a null argument leaves its list empty.
     */
    List<String> userFavoriteWords = new ArrayList<>();
    List<String> userBonusWords = new ArrayList<>();
    List<String> userMasteredWords = new ArrayList<>();
    int errorCode = -1;

    public DatabaseSetupTask(Context context, List<String> userFavorites, List<String> userBonusWords, List<String> userMasteredWords) {
        this.context = context;
        if (userFavorites != null) {
            this.userFavoriteWords.addAll(userFavorites);
        }
        if (userBonusWords != null) {
            this.userBonusWords.addAll(userBonusWords);
        }
        if (userMasteredWords != null) {
            this.userMasteredWords.addAll(userMasteredWords);
        }
    }

    @Override
    protected Void doInBackground(Void... arg0) {
        try {
            // Runs before the insert so the new data does not mix with rows already stored.
            DBHelper.getInstance().deleteAllRows(context);
            DBHelper.getInstance().createAndInsertContentValuesInChunks(userFavoriteWords, userBonusWords, userMasteredWords, context);
            // Posted from the worker thread, and only when both calls returned without throwing.
            EventBus.getDefault().postSticky(new SetupDatabaseEvent());
        } catch (Exception e) {
            e.printStackTrace();
            errorCode = 0;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        if (errorCode == 0) {
            Toast.makeText(context, "Database Setup Failed. Please report if the issue persists", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().postSticky(new SetupDatabaseFailedEvent());
        }
    }
}
