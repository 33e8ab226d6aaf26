/*
 * Shows the settings screen and runs the two cloud actions, sync and pull, from their preference
 * taps. Each tap first checks the network. It then starts a background task and disables that
 * preference until the task's AsyncResponse callback re-enables it. The sync outcome becomes the
 * sync preference's summary. It is also saved under "syncNowSummary", and onCreate reads it back
 * on the next visit. The fragment listens for shared-preference changes only between onResume and
 * onPause.
 */
package com.valritor.gre.application;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.valritor.gre.application.api.AsyncResponse;
import com.valritor.gre.application.async.PullCloudDataTask;
import com.valritor.gre.application.async.SyncDataTask;
import com.valritor.gre.application.util.Utility;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Serves as its own preference-change listener, which updates summaries, and as its own
 * shared-preference listener, which is registered only while the fragment is resumed.
 */
public class SettingsFragment extends PreferenceFragment
        implements Preference.OnPreferenceChangeListener,
        SharedPreferences.OnSharedPreferenceChangeListener {

    // The tags should match the android:key in the preferences xml file.
    public static String SYNC_NOW_PREFERENCE = "sync_now";
    public static String FLASHCARD_WATERMARK_PREFERENCE = "flashcard_watermark";
    public static String PULL_CLOUD_DATA_PREFERENCE = "pull_cloud_data";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preference hierarchy must be inflated before any findPreference call below, or those
        // lookups would return null.
        addPreferencesFromResource(R.xml.pref_settings);

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // On first run nothing is stored under this key yet, so the plain default text is shown.
        String syncNowSummary = sharedPref.getString(
                "syncNowSummary",
                "Sync your data to the cloud");
        // A string already stored under the preference's own key ("sync_now") takes priority, and
        // the summary read from "syncNowSummary" is only the fallback.
        bindPreferenceSummaryToValue(findPreference(SYNC_NOW_PREFERENCE), syncNowSummary);
        findPreference(SYNC_NOW_PREFERENCE).setEnabled(true);
        findPreference(SYNC_NOW_PREFERENCE).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            public boolean onPreferenceClick(Preference preference) {
                boolean isNetworkAvailable = Utility.isNetworkAvailable(getActivity());
                if(isNetworkAvailable)
                {
                    // This in-progress text appears only when nothing is stored under "sync_now",
                    // because bindPreferenceSummaryToValue prefers the stored value.
                    bindPreferenceSummaryToValue(findPreference(SYNC_NOW_PREFERENCE), "Sync your data to the cloud\nSync in progress...");
                    Toast.makeText(getActivity(), "Sync in Progress", Toast.LENGTH_SHORT).show();
                    // The callback runs once the task reports its boolean outcome, and it
                    // re-enables the preference before recording that outcome.
                    new SyncDataTask(getActivity(), new AsyncResponse() {
                        @Override
                        public void processFinish(boolean result) {
                            findPreference(SYNC_NOW_PREFERENCE).setEnabled(true);
                            onSyncDataComplete(result);
                        }
                    }).execute();
                    // Disabling right after execute stops a second tap from starting a parallel
                    // sync while this one runs.
                    findPreference(SYNC_NOW_PREFERENCE).setEnabled(false);
                }
                else
                {
                    Toast.makeText(getActivity(), "Please make sure you are connected to the Internet", Toast.LENGTH_SHORT).show();
                }
                // Returning true marks the click as handled in both branches, including the
                // offline one.
                return true;
            }
        });

        findPreference(PULL_CLOUD_DATA_PREFERENCE).setEnabled(true);
        // Follows the same pattern as sync: check the network, start the task, disable the
        // preference, then re-enable it in the callback.
        findPreference(PULL_CLOUD_DATA_PREFERENCE).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            public boolean onPreferenceClick(Preference preference) {
                boolean isNetworkAvailable = Utility.isNetworkAvailable(getActivity());
                if(isNetworkAvailable) {
                    Toast.makeText(getActivity(), "Pulling data from your cloud account", Toast.LENGTH_LONG).show();
                    new PullCloudDataTask(getActivity(), new AsyncResponse() {
                        @Override
                        public void processFinish(boolean result) {
                            findPreference(PULL_CLOUD_DATA_PREFERENCE).setEnabled(true);
                            onPullCloudDataComplete(result);
                        }
                    }).execute();
                    findPreference(PULL_CLOUD_DATA_PREFERENCE).setEnabled(false);
                }
                else {
                    Toast.makeText(getActivity(), "Please make sure you are connected to the Internet", Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        });
    }

    @Override
    public void onResume() {
        // Registering here and unregistering in onPause means changes made while the fragment is
        // not visible are not delivered.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        sp.registerOnSharedPreferenceChangeListener(this);

        super.onResume();
    }

    @Override
    public void onPause() {

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        sp.unregisterOnSharedPreferenceChangeListener(this);

        super.onPause();
    }

    /**
     * Retrieves the current stored value for the preference, and updates
     * the displayed summary.
     * @param preference The preference for which to display the summary.
     * @param defaultSummary The summary used when no value is stored.
     */
    private void bindPreferenceSummaryToValue(Preference preference, String defaultSummary) {
        // Set the listener to watch for value changes.
        preference.setOnPreferenceChangeListener(this);
        // Update the summary immediately with the preference's current value.
        setPreferenceSummary(preference,
                PreferenceManager.getDefaultSharedPreferences(preference.getContext())
                        .getString(preference.getKey(), defaultSummary));
    }

    /**
     * Sets the preference summary to the string value.
     * @param preference The preference for which to display the summary.
     * @param value The value of the preference that has been set/changed.
     */
    private void setPreferenceSummary(Preference preference, Object value) {
        String stringValue = value.toString();
        String key = preference.getKey();

        if (preference instanceof ListPreference) {
            ListPreference listPreference = (ListPreference) preference;
            // For a list, the summary shows the human-readable entry rather than the stored value,
            // and a value not among the entries (index -1) leaves the summary unchanged.
            int prefIndex = listPreference.findIndexOfValue(stringValue);
            if (prefIndex >= 0) {
                preference.setSummary(listPreference.getEntries()[prefIndex]);
            }
        } else if(key.equals(SYNC_NOW_PREFERENCE)) {
            preference.setSummary(stringValue);
        } else {
            preference.setSummary(stringValue);
        }
    }

    /**
     * Called when preference is changed.
     *
     * @param preference The changed preference.
     * @param value The new value of the preference.
     * @return True to update the state of the preference with the
     *         new value.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object value) {
        // Returning true lets the framework save the new value after the summary is updated.
        setPreferenceSummary(preference, value);
        return true;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if(key.equals(SYNC_NOW_PREFERENCE))
        {

        }
        else if (key.equals(FLASHCARD_WATERMARK_PREFERENCE))
        {

        }
    }

    public void onSyncDataComplete(boolean status)
    {
        boolean isSyncSuccessful = status;
        // Pattern gives abbreviated month, two-digit day and 24-hour time with seconds, and has no
        // year.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, HH:mm:ss");
        Date now = new Date();
        String formattedDate = dateFormat.format(now);

        String syncNowSummary = "";
        if(isSyncSuccessful)
        {
            syncNowSummary = "Sync your data to the cloud\nLast sync was successful\n" + formattedDate;
            // Same precedence as in onCreate: this new text shows only if nothing is stored under
            // "sync_now".
            bindPreferenceSummaryToValue(findPreference(SYNC_NOW_PREFERENCE), syncNowSummary);
        }
        else
        {
            syncNowSummary = "Sync your data to the cloud\nLast sync failed\n" + formattedDate;
            bindPreferenceSummaryToValue(findPreference(SYNC_NOW_PREFERENCE), syncNowSummary);
        }

        // The preference's context, because the sync may end after this fragment left its
        // activity.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(
                findPreference(SYNC_NOW_PREFERENCE).getContext());
        SharedPreferences.Editor editor = sharedPref.edit();

        // Persisting the text lets onCreate show the last sync result after the screen is
        // reopened, and commit writes it synchronously.
        editor.putString("syncNowSummary", syncNowSummary);
        editor.commit();
    }

    public void onPullCloudDataComplete(boolean status)
    {
    }
}
