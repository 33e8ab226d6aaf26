package com.valritor.gre.application;

/**
 * Lists and flashcards of the favourite words.
 */
public class FavouritesActivity extends WordTabsActivity {

    @Override
    protected String getType() {
        return Constants.TYPE_FAVORITES;
    }
}
