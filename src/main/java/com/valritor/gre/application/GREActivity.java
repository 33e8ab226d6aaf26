package com.valritor.gre.application;

/**
 * Lists and flashcards of the GRE words.
 */
public class GREActivity extends WordTabsActivity {

    @Override
    protected String getType() {
        return Constants.TYPE_GRE;
    }
}
