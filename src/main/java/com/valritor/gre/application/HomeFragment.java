package com.valritor.gre.application;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valritor.gre.application.helper.DBHelper;
import com.valritor.gre.application.util.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen content: the word of the day, a one-word card for each word list and a card for
 * each practice type. Each card shows one word through a HomeCardListAdapter; the practice cards
 * have previous, next and shuffle controls, the one-word list cards shuffle only.
 */
public class HomeFragment extends Fragment {

    /**
     * Card key of the word of the day. It is not a type: the card shows a "GRE" word.
     */
    private static final String WOTD = "WOTD";

    private final List<HomeCard> mCards = new ArrayList<>();

    /**
     * One card on the screen, with the cursor this fragment owns for it.
     */
    private static class HomeCard {
        String key;
        HomeCardListAdapter adapter;
        Cursor cursor;
    }

    //----------------------------------------------------------------------------------------------

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);

        addCard(rootView, R.id.home_card_wotd, WOTD, "Word of the Day", "No word of the day yet");
        addCard(rootView, R.id.home_card_gre, Constants.TYPE_GRE, "GRE Words", "No GRE words yet");
        addCard(rootView, R.id.home_card_favorites, Constants.TYPE_FAVORITES, "Favourites", "No favourites yet");
        addCard(rootView, R.id.home_card_bonus, Constants.TYPE_BONUS, "Bonus Words", "No bonus words yet");
        addCard(rootView, R.id.home_card_mastered, Constants.TYPE_MASTERED, "Mastered", "No mastered words yet");
        addCard(rootView, R.id.home_card_synonyms, Constants.TYPE_GRE_SYNONYMS, "Synonyms", "No synonyms yet");
        addCard(rootView, R.id.home_card_antonyms, Constants.TYPE_GRE_ANTONYMS, "Antonyms", "No antonyms yet");
        addCard(rootView, R.id.home_card_sentences, Constants.TYPE_GRE_SENTENCES, "Sentences", "No sentences yet");

        return rootView;
    }

    /**
     * Fills the included home_card with the given id. The one-row cards get their cursor in
     * onResume; the practice cards get the GRE word list here.
     */
    private void addCard(View rootView, int cardId, String key, String title, String emptyText) {
        View cardView = rootView.findViewById(cardId);
        ((TextView) cardView.findViewById(R.id.home_card_title)).setText(title);
        TextView emptyView = (TextView) cardView.findViewById(R.id.home_card_empty);
        emptyView.setText(emptyText);

        final HomeCard card = new HomeCard();
        card.key = key;
        if (!isOneRowCard(key)) {
            card.cursor = DBHelper.getInstance().getNormalWordsCursor(getContext());
        }
        card.adapter = new HomeCardListAdapter(getContext(), card.cursor, emptyView,
                WOTD.equals(key) ? Constants.TYPE_GRE : key);

        RecyclerView rv = (RecyclerView) cardView.findViewById(R.id.home_card_recyclerview);
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
        rv.setNestedScrollingEnabled(false);
        rv.setAdapter(card.adapter);

        // The word of the day stays the same all day, so its card has no controls. The other
        // one-row cards have no other row to move to, so they keep only Shuffle.
        if (WOTD.equals(key)) {
            cardView.findViewById(R.id.home_card_controls).setVisibility(View.GONE);
        } else if (isOneRowCard(key)) {
            cardView.findViewById(R.id.home_card_prev).setVisibility(View.GONE);
            cardView.findViewById(R.id.home_card_next).setVisibility(View.GONE);
        }
        cardView.findViewById(R.id.home_card_prev).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                card.adapter.switchToPreviousPosition();
            }
        });
        cardView.findViewById(R.id.home_card_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                card.adapter.switchToNextPosition();
            }
        });
        cardView.findViewById(R.id.home_card_shuffle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A one-row cursor has no other row to move to, so it is queried again.
                if (isOneRowCard(card.key)) {
                    requeryCard(card);
                } else {
                    card.adapter.switchToRandomPosition();
                }
            }
        });

        mCards.add(card);
    }

    /**
     * True for the word of the day and the getHomeCardCursorByType types, whose cursor holds one
     * random row.
     */
    private static boolean isOneRowCard(String key) {
        return WOTD.equals(key) || key.equals(Constants.TYPE_GRE) || key.equals(Constants.TYPE_FAVORITES)
                || key.equals(Constants.TYPE_BONUS) || key.equals(Constants.TYPE_MASTERED);
    }

    /**
     * Gives a one-row card a new cursor and closes the old one.
     */
    private void requeryCard(HomeCard card) {
        Cursor oldCursor = card.cursor;
        if (WOTD.equals(card.key)) {
            card.cursor = getWordOfTheDayCursor(getContext());
        } else {
            card.cursor = DBHelper.getInstance().getHomeCardCursorByType(card.key, getContext());
        }
        // swapCursor reads the new cursor at once.
        card.adapter.swapCursor(card.cursor);
        if (oldCursor != null) {
            oldCursor.close();
        }
    }

    /**
     * Returns the word of the day and saves it for the current date, so getWOTDCursor returns
     * the same word until the date changes.
     */
    private Cursor getWordOfTheDayCursor(Context context) {
        String currentDate = Utility.getCurrentDateWOTD();
        Cursor cursor = DBHelper.getInstance().getWOTDCursor(context, currentDate);
        if (cursor != null && cursor.moveToFirst()) {
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putString(Constants.SHARED_PREF_WOTD_DATE_EXTRA, currentDate)
                    .putString(Constants.SHARED_PREF_WOTD_WORD_EXTRA,
                            DBHelper.getInstance().getWordFromCursor(cursor))
                    .apply();
        }
        return cursor;
    }

    //----------------------------------------------------------------------------------------------
    @Override
    public void onResume() {
        super.onResume();
        // Favourites, bonus and mastered words may have changed on another screen, so the
        // one-row cards are queried on every resume, the first one included.
        for (HomeCard card : mCards) {
            if (isOneRowCard(card.key)) {
                requeryCard(card);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Only the cursors are closed. The adapters' onDestroy would close the database that
        // DBHelper shares with the other screens.
        for (HomeCard card : mCards) {
            if (card.cursor != null) {
                card.cursor.close();
            }
        }
        mCards.clear();
        super.onDestroyView();
    }
}
