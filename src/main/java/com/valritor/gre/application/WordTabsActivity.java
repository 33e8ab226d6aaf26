package com.valritor.gre.application;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;

import com.valritor.gre.application.events.SearchWordEvent;
import com.valritor.gre.application.events.SearchWordSubmitEvent;
import com.valritor.gre.application.events.TabChangedEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Word screen for one list type: a Toolbar with a search box over tabs, List and Flashcards by
 * default, whose fragments get the type as their "type" argument. Changing tab posts a sticky
 * TabChangedEvent; the search box posts SearchWordEvent as its text changes and
 * SearchWordSubmitEvent on submit.
 */
public abstract class WordTabsActivity extends AppCompatActivity {

    /**
     * One of the TYPE_ values of Constants that DBHelper matches.
     */
    protected abstract String getType();

    /**
     * Adds the List and Flashcards tabs; subclasses add theirs before or after these.
     */
    protected void addTabs(List<String> titles, List<Fragment> fragments) {
        titles.add(Constants.TAB_HEADER_LIST);
        fragments.add(withType(new WordListFragment()));
        titles.add(Constants.TAB_HEADER_FLASHCARDS);
        fragments.add(withType(new FlashcardFragment()));
    }

    protected Fragment withType(Fragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putString(Constants.TYPE_EXTRA, getType());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_tabs);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        final List<String> titles = new ArrayList<>();
        final List<Fragment> fragments = new ArrayList<>();
        addTabs(titles, fragments);

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        // Every tab stays alive, so each keeps receiving the events posted from the others.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                EventBus.getDefault().postSticky(new TabChangedEvent());
            }
        });
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        // Four fixed tabs are too narrow for "Flashcards"; scrollable tabs fit their labels.
        if (fragments.size() > 3) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        tabLayout.setupWithViewPager(viewPager);

        SearchView searchView = (SearchView) findViewById(R.id.search_view);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                EventBus.getDefault().post(new SearchWordSubmitEvent(query));
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                EventBus.getDefault().post(new SearchWordEvent(newText));
                return true;
            }
        });
    }
}
