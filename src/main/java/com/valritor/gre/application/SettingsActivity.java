/*
 * Shows SettingsFragment as the whole screen through the framework fragment manager, which a
 * framework PreferenceFragment needs, and only on a fresh start.
 */
package com.valritor.gre.application;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Holds SettingsFragment, a framework PreferenceFragment.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored activity already holds the fragment, so adding it again here would create a
        // duplicate.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new SettingsFragment())
                    .commit();
        }
    }
}
