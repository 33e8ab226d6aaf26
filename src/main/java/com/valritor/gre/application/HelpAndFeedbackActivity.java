/*
 * Makes HelpAndFeedbackFragment the whole screen content. It is added through the support fragment
 * manager only when the activity starts fresh.
 */
package com.valritor.gre.application;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Holds HelpAndFeedbackFragment.
 */
public class HelpAndFeedbackActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the restored fragment is already in place, so replacing it again
        // would build a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new HelpAndFeedbackFragment())
                    .commit();
        }
    }
}
