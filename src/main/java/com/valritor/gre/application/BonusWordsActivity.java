package com.valritor.gre.application;

import android.support.v4.app.Fragment;

import java.util.List;

/**
 * Lists and flashcards of the bonus words, and the Bonus tab that hands out a new one.
 */
public class BonusWordsActivity extends WordTabsActivity {

    @Override
    protected String getType() {
        return Constants.TYPE_BONUS;
    }

    @Override
    protected void addTabs(List<String> titles, List<Fragment> fragments) {
        super.addTabs(titles, fragments);
        titles.add(Constants.TAB_HEADER_BONUS);
        fragments.add(new BonusWordsFragment());
    }
}
