package com.valritor.gre.application;

/**
 * Lists and flashcards of the mastered words.
 */
public class MasteredWordsActivity extends WordTabsActivity {

    @Override
    protected String getType() {
        return Constants.TYPE_MASTERED;
    }
}
