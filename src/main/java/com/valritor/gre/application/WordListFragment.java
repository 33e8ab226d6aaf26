/*
 * Hosts one word list tab whose list type comes from the "type" argument, defaulting to "GRE", and
 * feeds it through a cursor loader into WordListAdapter. The loader picks a filtered or a full
 * cursor depending on the current search text, and each finished load is handed to the adapter; a
 * non-empty search result also posts the first match's position in the full list for the flashcard
 * screen. Search, search-submit and tab change events arrive through EventBus only between onStart
 * and onStop, the tab change event being sticky. The cursor position, written by the adapter, and
 * the search text are saved and restored across recreation.
 */
package com.valritor.gre.application;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valritor.gre.application.events.FlashcardSearchPositionChangedEvent;
import com.valritor.gre.application.events.SearchWordEvent;
import com.valritor.gre.application.events.SearchWordSubmitEvent;
import com.valritor.gre.application.events.TabChangedEvent;
import com.valritor.gre.application.helper.DBHelper;
import com.turingtechnologies.materialscrollbar.AlphabetIndicator;
import com.turingtechnologies.materialscrollbar.MaterialScrollBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WordListFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {

    private RecyclerView rv;
    private WordListAdapter wordListAdapter;
    /**
     * Null or empty means the full list is loaded; otherwise the filtered loader is used.
     */
    private String searchQuery = null;
    private boolean isSearchFilterCursor = false;
    /**
     * This instance's list type, from its "type" argument.
     */
    private String mType = null;

    //----------------------------------------------------------------------------------------------
    private static final int WORDLIST_FRAGMENT_LOADER = 0;
    /**
     * Same key the adapter writes its cursor position under, so this fragment reads the adapter's
     * saved value.
     */
    private static final String WORD_LIST_CURRENT_POSITION_EXTRA = "WordListCurrentPosition";
    private static final String WORD_LIST_FRAGMENT_SEARCH_QUERY_EXTRA = "WordListFragmentSearchQuery";

    //----------------------------------------------------------------------------------------------
    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    //----------------------------------------------------------------------------------------------

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();

        // Falls back to "GRE" when the arguments carry no type.
        mType = bundle.getString("type", "GRE");
        View rootView = inflater.inflate(R.layout.fragment_word_list, container, false);

        rv = (RecyclerView) rootView.findViewById(R.id.recyclerview);
        final TextView emptyView = (TextView) rootView.findViewById(R.id.recyclerview_list_empty);
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
        // Starts with no cursor, so the list is empty until the loader delivers data.
        wordListAdapter = new WordListAdapter(getContext(), null, emptyView, mType);

        rv.setAdapter(wordListAdapter);

        // The search text is restored here, before onActivityCreated starts the loader, so the
        // first load after recreation is already filtered.
        if (savedInstanceState != null) {
            wordListAdapter.onRestoreInstanceState(savedInstanceState);
            searchQuery = savedInstanceState.getString(WORD_LIST_FRAGMENT_SEARCH_QUERY_EXTRA);
            int position = (savedInstanceState.getInt(WORD_LIST_CURRENT_POSITION_EXTRA));
            // A saved -1, written when there was no cursor, maps to 0 so the list scrolls to the
            // top.
            position = (position  == -1) ? 0 : position;
            if(position >= 0) {
                rv.scrollToPosition(position);
            }
        }

        // The alphabet indicator gets its letters from the adapter's getCharacterForElement.
        MaterialScrollBar materialScrollBar = new MaterialScrollBar(getContext(), rv, true);
        materialScrollBar.addIndicator(new AlphabetIndicator(getContext()))
                .setBarColourRes(R.color.primary)
                .setHandleColourRes(R.color.primary)
                .setHandleOffColourRes(R.color.primary);

        return rootView;
    }

    //----------------------------------------------------------------------------------------------
    @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    public void onTabChangedEvent(TabChangedEvent event) {
        // The Practice list is fully reloaded; other types only requery in the adapter. Because
        // the event is sticky, this also runs when the fragment registers in onStart.
        if(mType.equalsIgnoreCase("Practice")) {
            getLoaderManager().restartLoader(WORDLIST_FRAGMENT_LOADER, null, this);
        }

        wordListAdapter.onTabChangedEvent(event);
    }

    //----------------------------------------------------------------------------------------------
    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so events posted while stopped are not handled here,
        // apart from the last sticky event, which is redelivered on registration.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        wordListAdapter.onResume();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if(wordListAdapter != null) {
            wordListAdapter.onDestroy();
        }
        super.onDestroy();
        if(rv != null) {
            rv.clearOnScrollListeners();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // initLoader reuses a loader that already exists and only otherwise calls onCreateLoader.
        getLoaderManager().initLoader(WORDLIST_FRAGMENT_LOADER, null, this);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if(wordListAdapter != null) {
            wordListAdapter.onSaveInstanceState(outState);
        }
        outState.putString(WORD_LIST_FRAGMENT_SEARCH_QUERY_EXTRA, searchQuery);
        super.onSaveInstanceState(outState);
    }

    //----------------------------------------------------------------------------------------------
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onSearchWordEvent(SearchWordEvent event) {
        searchQuery = event.searchQuery;
        // The loader is restarted only if it already exists; before that, the stored query is
        // simply used by the first load.
        Loader<Cursor> loader = getLoaderManager().getLoader(WORDLIST_FRAGMENT_LOADER);
        if(loader != null) {
            getLoaderManager().restartLoader(WORDLIST_FRAGMENT_LOADER, null, this);
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onSearchWordSubmitEvent(SearchWordSubmitEvent event) {
        searchQuery = event.searchQuery;
        // result[0] is the row to scroll to and result[1] the row count; a negative position means
        // no scroll.
        final int[] result = DBHelper.getInstance().getCursorPositionAndCountByStartsWithText(mType, getContext(), searchQuery);
        final int position = result[0], cursorCount = result[1];
        if(position >= 0){
            Handler h = new Handler();
            // After 500 ms the list scrolls one row past the match unless that passes the end,
            // e.g. position 9 of 10 rows scrolls to 9 and position 3 scrolls to 4; any exception
            // during the scroll is discarded.
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        int newPosition = position + 1;
                        if(newPosition >= cursorCount) {
                            rv.scrollToPosition(position);
                        }
                        else {
                            rv.scrollToPosition(newPosition);
                        }
                    } catch (Exception ex) {}
                }
            }, 500L);
        }
    }

    //----------------------------------------------------------------------------------------------
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        CursorLoader cursorLoader = null;
        // Chooses the filtered loader for non-empty search text and the full list loader
        // otherwise.
        if (searchQuery != null && !searchQuery.isEmpty()) {
            isSearchFilterCursor = true;
            cursorLoader = DBHelper.getInstance().getFilterCursorLoaderByActivityTypev4(mType, getContext(), searchQuery);
        } else {
            isSearchFilterCursor = false;
            cursorLoader = DBHelper.getInstance().getCursorLoaderByActivityTypev4(mType, getContext());
        }

        return cursorLoader;
    }


    @Override
    public void onLoadFinished(Loader<Cursor> loader, final Cursor data) {
        // For a non-empty result with active search, the first matching word is looked up in the
        // type's full list and its position is posted for the flashcard screen.
        if (data.getCount() > 0) {
            if (wordListAdapter != null) {
                wordListAdapter.swapCursor(data);
            }
            if (searchQuery != null && !searchQuery.isEmpty()) {
                data.moveToFirst();
                String word = DBHelper.getInstance().getWordFromCursor(data);
                int position = DBHelper.getInstance().getCursorPositionByWord(mType, getContext(), word);
                if(position >= 0) {
                    EventBus.getDefault().post(new FlashcardSearchPositionChangedEvent(position));
                }
            }
        } else {
            // An empty result clears the search text, so the next restart loads the full list; the
            // empty cursor is still swapped in so the empty view shows.
            searchQuery = null;
            if (wordListAdapter != null) {
                wordListAdapter.swapCursor(data);
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Detaches the cursor, leaving zero rows and the empty view visible.
        wordListAdapter.swapCursor(null);
    }

}
