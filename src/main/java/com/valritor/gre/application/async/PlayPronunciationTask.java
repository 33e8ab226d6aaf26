/*
 * Plays audio from the URL passed as the first execute argument, off the main thread. It shows a
 * toast when playback is unavailable or there is no network.
 */
package com.valritor.gre.application.async;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.valritor.gre.application.util.Utility;

public class PlayPronunciationTask extends AsyncTask<String, Integer, Void> {

    private Context context;
    int errorCode = -1;
    /**
     * Set false when the URL is null or empty, when playMp3 returns false, or on an exception; it
     * stays true when the network is down.
     */
    boolean status = true;

    public PlayPronunciationTask(Context context) {
        this.context = context;
    }

    @Override
    protected Void doInBackground(String... params) {
        try {
            boolean isNetworkAvailable = Utility.isNetworkAvailable(context);
            if (isNetworkAvailable) {
                // With no arguments this throws; the outer catch turns that into code 0 and the
                // "Not Available" toast.
                String url = params[0];
                if (url == null || url != null && url.isEmpty()) {
                        status = false;
                        errorCode = 0;
                } else {
                    status = Utility.playMp3(url);
                }
            } else {
                errorCode = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = false;
            errorCode = 0;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // A false playMp3 result sets no code in the background, so it is mapped to code 0 here.
        if (!status) {
            errorCode = 0;
        }
        if (errorCode == 0) {
            Toast.makeText(context, "Not Available", Toast.LENGTH_SHORT).show();
        } else if (errorCode == 1) {
            Toast.makeText(context, "Please make sure you are connected to the Internet", Toast.LENGTH_SHORT).show();
        }
    }
}
