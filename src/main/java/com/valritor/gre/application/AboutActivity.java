/*
 * Fills the whole content area with a GREFragment through the framework fragment manager, once per
 * fresh start.
 */
package com.valritor.gre.application;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Holds GREFragment, the text about the app.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the manager restores the fragment itself, so adding another here would
        // stack a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new GREFragment())
                    .commit();
        }
    }
}
