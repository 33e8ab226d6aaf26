package com.valritor.gre.application;

import android.support.v4.app.Fragment;

import java.util.List;

/**
 * Practice sessions: the Session tab picks the words, List and Flashcards show them, and the Test
 * tab asks questions about them.
 */
public class PracticeActivity extends WordTabsActivity {

    @Override
    protected String getType() {
        return Constants.TYPE_PRACTICE;
    }

    @Override
    protected void addTabs(List<String> titles, List<Fragment> fragments) {
        titles.add(Constants.TAB_HEADER_SESSION);
        fragments.add(new PracticeSessionFragment());
        super.addTabs(titles, fragments);
        titles.add(Constants.TAB_HEADER_TEST);
        fragments.add(new PracticeTestFragment());
    }
}
