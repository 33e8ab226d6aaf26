/*
 * Sends a feedback message to the server off the main thread, together with the user's name, email
 * and a timestamp. doInBackground checks the network and the stored email, builds ValriTorUtils
 * for that email and calls sendFeedback, recording the first failure in errorCode. onPostExecute
 * shows a toast for that code and publishes the result as a sticky SendFeedbackEvent.
 */
package com.valritor.gre.application.async;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.valritor.gre.application.events.SendFeedbackEvent;
import com.valritor.gre.application.serverutils.ValriTorUtils;
import com.valritor.gre.application.util.Utility;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class SendFeedbackTask extends AsyncTask<String, Integer, Boolean> {

    private Context context;
    String message;
    /**
     * Also the value doInBackground returns, so feedbackStatus and this field agree in
     * onPostExecute.
     */
    boolean status = false;
    /**
     * -1 means none; 0 is an unexpected exception, 1 no network, 2 no stored email, 3 an
     * IOException from the server calls.
     */
    int errorCode = -1;

    public SendFeedbackTask(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        try {
            boolean isNetworkAvailable = Utility.isNetworkAvailable(context);
            if (isNetworkAvailable) {
                SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
                String userEmail = sharedPref.getString("userEmail", null);
                // Falls back to "Guest" when no name is stored; only the email is required.
                String username = sharedPref.getString("username", "Guest");
                if (userEmail != null) {
                    try {
                        ValriTorUtils.build(context, userEmail);
                        // Formats the send time in the device's default time zone as
                        // year-month-day and 24-hour time with seconds.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date now = new Date();
                        String date = dateFormat.format(now);
                        status = ValriTorUtils.sendFeedback(username, userEmail, message, date);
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
            // Any exception that is not an IOException, including one from the server calls, is
            // code 0.
            e.printStackTrace();
            errorCode = 0;
        }
        return status;
    }

    @Override
    protected void onPostExecute(Boolean feedbackStatus) {
        if (errorCode == 0) {
            Toast.makeText(context, "An error occurred. Please retry after some time", Toast.LENGTH_SHORT).show();
        } else if (errorCode == 1) {
            Toast.makeText(context, "Please make sure you are connected to the Internet", Toast.LENGTH_SHORT).show();
        } else if (errorCode == 2) {
            Toast.makeText(context, "Authentication Failed. Please report if the issue persists", Toast.LENGTH_SHORT).show();
        } else if (errorCode == 3) {
            Toast.makeText(context, "Unable to send feedback. Please retry after some time", Toast.LENGTH_SHORT).show();
        }
        // Posted in every case; status is false unless the server call returned true. Sticky, so
        // a screen stopped meanwhile still gets it when it starts again.
        EventBus.getDefault().postSticky(new SendFeedbackEvent(status));
    }
}
