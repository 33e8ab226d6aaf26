/*
 * Fetches the user's favorite, bonus and mastered GRE word lists off the main thread and reports
 * the outcome over EventBus. doInBackground checks connectivity, reads the stored email and
 * username from the default shared preferences, passes the email to ValriTorUtils.build, tries to
 * save the profile, then fetches the word map and posts a sticky DownloadContentEvent. Any failure
 * is recorded in errorCode, which onPostExecute reads on the main thread to show a toast and post
 * a sticky DownloadContentFailedEvent. The params given to execute are never read.
 */
package com.valritor.gre.application.async;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.valritor.gre.application.events.DownloadContentEvent;
import com.valritor.gre.application.events.DownloadContentFailedEvent;
import com.valritor.gre.application.serverutils.ValriTorUtils;
import com.valritor.gre.application.util.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WordDataTask extends AsyncTask<String, Integer, Void> {
    private Context context;
    /**
     * Outcome flag shared between the two phases: -1 means success, 0 means an exception was
     * caught, 1 means no network; onPostExecute does nothing for -1.
     */
    int errorCode = -1;

    public WordDataTask(Context context) {
        this.context = context;
    }

    @Override
    protected Void doInBackground(String... params) {
        try {
            // Make sure the device has network connectivity
            boolean isNetworkAvailable = Utility.isNetworkAvailable(context);
            if (isNetworkAvailable) {

                SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);

                String userEmail = sharedPref.getString("userEmail" , null);

                // Runs before any other ValriTorUtils call below; the email may be null if the
                // preference was never stored.
                ValriTorUtils.build(context, userEmail);

                // Saving the profile is best effort; failures are ignored.
                try {
                    String username = sharedPref.getString("username", null);
                    if (username != null && !username.trim().isEmpty()) {
                        ValriTorUtils.saveProfile(username);
                    }
                } catch (Exception e){
                }

                // Fetched only after the profile attempt, so a failure while saving the profile
                // never blocks this request.
                Map<String, List<String>> userDataMap = ValriTorUtils.getFavoritesBonusAndMasteredWordsForUser("GRE");

                List<String> userFavorites = new ArrayList<>();
                List<String> userBonusWords = new ArrayList<>();
                List<String> userMasteredWords = new ArrayList<>();

                // Each list falls back to empty, so the event never carries null lists; for
                // example, a map holding only "favorites" yields empty bonus and mastered lists,
                // and a null map yields three empty lists.
                if(userDataMap != null) {
                    userFavorites = userDataMap.get("favorites");
                    if(userFavorites == null){
                        userFavorites = new ArrayList<>();
                    }
                    userBonusWords = userDataMap.get("bonusWords");
                    if(userBonusWords == null){
                        userBonusWords = new ArrayList<>();
                    }

                    userMasteredWords = userDataMap.get("mastered");
                    if(userMasteredWords == null){
                        userMasteredWords = new ArrayList<>();
                    }
                }
                // This is posted from the background thread, so subscribers receive it there
                // unless their thread mode says otherwise. Sticky, so a sign-in screen stopped
                // meanwhile gets it when it starts again.
                EventBus.getDefault().postSticky(new DownloadContentEvent(userFavorites, userBonusWords, userMasteredWords));
            } else {
                errorCode = 1;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            // Catches anything thrown after the connectivity check, including from build or the
            // fetch, so no DownloadContentEvent is posted on that path.
            errorCode = 0;
        }
        return null;
    }

    /**
     * Runs on the main thread, which is why the toasts are shown here rather than in
     * doInBackground.
     */
    @Override
    protected void onPostExecute(Void result) {
        if (errorCode == 0) {
            Toast.makeText(context, "Unable to get content. Please report if the issue persists", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().postSticky(new DownloadContentFailedEvent());
        } else if (errorCode == 1) {
            Toast.makeText(context, "Please make sure you are connected to the Internet", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().postSticky(new DownloadContentFailedEvent());
        }
    }
}
