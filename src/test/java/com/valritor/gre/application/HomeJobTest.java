/*
 * Checks the home screen under Robolectric: the navigation drawer's header and items, the word
 * cards with their prev, next and shuffle controls, and the About screen. The tests read what each
 * card shows through small helpers (card, cardWord, cardText). They compare it with what DBHelper
 * returns for the same word. normalWords gives the cursor order of the normal words, which the
 * stepping tests walk through. The drawer helpers reach the DrawerLayout by climbing from the
 * drawer list. openDrawer draws the window frame by frame, because the drawer's slide only
 * advances as it is drawn.
 */
package com.valritor.gre.application;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valritor.gre.application.helper.DBHelper;
import com.valritor.gre.application.serverutils.ValriTorUtils;
import com.valritor.gre.application.util.StringUtils;
import com.valritor.gre.application.util.Utility;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.Function;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home screen (drawer, word of the day, cards) and the About screen.
 */
public class HomeJobTest extends AppTestCase {

    /** The screen is tall enough for the whole drawer list to be laid out. */
    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    public void drawerShowsTheUserAndItsItemsOpenTheirScreens() throws Exception {
        // The tall screen qualifier lets every item be laid out, so drawerItemNames can read all
        // ten names.
        HomeActivity home = signInToHome();
        openDrawer(home);

        assertEquals(Arrays.asList("Home", "GRE Words", "Favourites", "Bonus Words", "Practice",
                "Mastered Words", "Settings", "Help and Feedback", "About", "Sign Out"),
                drawerItemNames(home));

        // A LinkedHashMap keeps insertion order, so the screens are visited in drawer order.
        Map<String, Class<? extends Activity>> screens = new LinkedHashMap<>();
        screens.put("GRE Words", GREActivity.class);
        screens.put("Favourites", FavouritesActivity.class);
        screens.put("Bonus Words", BonusWordsActivity.class);
        screens.put("Practice", PracticeActivity.class);
        screens.put("Mastered Words", MasteredWordsActivity.class);
        screens.put("Settings", SettingsActivity.class);
        screens.put("Help and Feedback", HelpAndFeedbackActivity.class);
        // A click on an item closes the drawer, so openDrawer is called again before the next item
        // is clicked.
        for (Map.Entry<String, Class<? extends Activity>> screen : screens.entrySet()) {
            clickDrawerItem(home, screen.getKey());
            next(home, screen.getValue());
            openDrawer(home);
        }
        clickDrawerItem(home, "About");
        final AboutActivity about = next(home, AboutActivity.class);
        // The About text is waited on rather than asserted at once.
        waitFor(() -> findText(about.getWindow().getDecorView(),
                app.getString(R.string.gre_about_text)) != null);
    }

    @Test
    public void cardsShowWordsOfTheirTypeOrTheirEmptyView() throws Exception {
        ValriTorUtils.build(app, email);
        // Seeds one favorite, one mastered word and no bonus words, so each of those cards has a
        // known content.
        ValriTorUtils.resetFavoritesBonusAndMasteredWordsForUser(Arrays.asList("abate"),
                Collections.<String>emptyList(), Arrays.asList("banal"), "GRE");
        HomeActivity home = signInToHome();
        // The test waits for the sentences card to show a word before reading any card.
        waitFor(() -> cardWord(home, R.id.home_card_sentences) != null);

        List<String> normalWords = normalWords();
        // The word-of-the-day and GRE cards must each show some normal word, not a fixed one.
        assertTrue(normalWords.contains(cardWord(home, R.id.home_card_wotd)));
        assertTrue(normalWords.contains(cardWord(home, R.id.home_card_gre)));
        assertEquals("abate", cardWord(home, R.id.home_card_favorites));
        assertEquals("banal", cardWord(home, R.id.home_card_mastered));
        // The empty bonus card has no header word and shows its empty view, while the favorites
        // card hides its empty view.
        assertEquals(null, cardWord(home, R.id.home_card_bonus));
        assertEquals(View.VISIBLE, card(home, R.id.home_card_bonus)
                .findViewById(R.id.home_card_empty).getVisibility());
        assertEquals(View.GONE, card(home, R.id.home_card_favorites)
                .findViewById(R.id.home_card_empty).getVisibility());
        // A one-word card only shuffles; a whole-list card also steps.
        for (int id : new int[]{R.id.home_card_prev, R.id.home_card_next}) {
            assertEquals(View.GONE, card(home, R.id.home_card_gre).findViewById(id).getVisibility());
            assertEquals(View.VISIBLE, card(home, R.id.home_card_synonyms).findViewById(id).getVisibility());
        }
        assertEquals(View.VISIBLE, card(home, R.id.home_card_gre)
                .findViewById(R.id.home_card_shuffle).getVisibility());

        DBHelper db = DBHelper.getInstance();
        // The synonyms and antonyms cards show at most five of the shown word's entries,
        // comma-separated as StringUtils does it. The sentences card shows one of that word's
        // sentences.
        assertEquals(StringUtils.getCommaSeparatedValuesRestrictByCount(
                        ofShownWord(home, R.id.home_card_synonyms, db::getSynonymsFromCursor), 5),
                cardText(home, R.id.home_card_synonyms));
        assertEquals(StringUtils.getCommaSeparatedValuesRestrictByCount(
                        ofShownWord(home, R.id.home_card_antonyms, db::getAntonymsFromCursor), 5),
                cardText(home, R.id.home_card_antonyms));
        assertTrue(ofShownWord(home, R.id.home_card_sentences, db::getSentencesFromCursor)
                .contains(cardText(home, R.id.home_card_sentences)));

        // A card's query leaves the cursors of the cards queried before it readable.
        Cursor greCard = db.getHomeCardCursorByType(Constants.TYPE_GRE, home);
        Cursor wotdCard = db.getWOTDCursor(home, Utility.getCurrentDateWOTD());
        // Both moveToFirst calls must succeed after the later WOTD query. The cursors are then
        // closed.
        assertTrue(greCard.moveToFirst());
        assertTrue(wotdCard.moveToFirst());
        greCard.close();
        wotdCard.close();
    }

    @Test
    public void wordOfTheDayStaysTheSameOnASecondStartThatDay() throws Exception {
        HomeActivity home = signInToHome();
        waitFor(() -> cardWord(home, R.id.home_card_wotd) != null);
        String wotd = cardWord(home, R.id.home_card_wotd);
        // The first start stores today's date and the chosen word under wotd_date and wotd_word.
        assertEquals(Utility.getCurrentDateWOTD(),
                PreferenceManager.getDefaultSharedPreferences(app).getString("wotd_date", null));
        assertEquals(wotd,
                PreferenceManager.getDefaultSharedPreferences(app).getString("wotd_word", null));

        // A second HomeActivity built the same day must show the stored word again rather than
        // pick anew.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> cardWord(again, R.id.home_card_wotd) != null);
        assertEquals(wotd, cardWord(again, R.id.home_card_wotd));
    }

    @Test
    public void nextAndShuffleChangeTheWordAndATapOpensItsDetail() throws Exception {
        HomeActivity home = signInToHome();
        waitFor(() -> cardWord(home, R.id.home_card_synonyms) != null);
        List<String> words = normalWords();
        View card = card(home, R.id.home_card_synonyms);

        // Shuffle always moves to another row; it is pressed until the word is not the last one.
        String shown = cardWord(home, R.id.home_card_synonyms);
        do {
            final String before = shown;
            card.findViewById(R.id.home_card_shuffle).performClick();
            waitFor(() -> !before.equals(cardWord(home, R.id.home_card_synonyms)));
            shown = cardWord(home, R.id.home_card_synonyms);
        } while (words.indexOf(shown) == words.size() - 1);
        // The loop ended on a word that is not last, so at + 1 is in range. Next must move to it
        // and prev must come back to at.
        int at = words.indexOf(shown);
        card.findViewById(R.id.home_card_next).performClick();
        waitFor(() -> words.get(at + 1).equals(cardWord(home, R.id.home_card_synonyms)));
        card.findViewById(R.id.home_card_prev).performClick();
        waitFor(() -> words.get(at).equals(cardWord(home, R.id.home_card_synonyms)));

        card.findViewById(R.id.home_listview_item).performClick();
        // peekNextStartedActivity leaves the intent queued, so next() can still start the detail
        // screen from it.
        Intent started = shadowOf(home).peekNextStartedActivity();
        assertEquals("GRE", started.getStringExtra("type"));
        WordDetailActivity detail = next(home, WordDetailActivity.class);
        assertEquals(words.get(at), text(detail, R.id.word_detail_word));
    }

    /** Steps skip words without synonyms, and stop on the last or first word when all beyond lack them. */
    @Test
    public void stepsStopAtTheEndsOfTheList() throws Exception {
        HomeActivity first = signInToHome();
        List<String> words = normalWords();
        // Index 20 picks the 21st word in cursor order. It becomes the only word with synonyms, so
        // it is away from both ends of the list.
        String only = words.get(20), last = words.get(words.size() - 1);
        // Synonyms are blanked on every other word directly in the table.
        DBHelper.getInstance().execSQL("update grevocabulary set synonyms='' where word<>'" + only + "';", first);
        // A new HomeActivity is built so its cards load from the changed table.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> cardWord(home, R.id.home_card_synonyms) != null);
        View card = card(home, R.id.home_card_synonyms);

        // Next is pressed until the last word is shown. Each press must change the word before the
        // next one.
        while (!last.equals(cardWord(home, R.id.home_card_synonyms))) {
            final String before = cardWord(home, R.id.home_card_synonyms);
            card.findViewById(R.id.home_card_next).performClick();
            waitFor(() -> !before.equals(cardWord(home, R.id.home_card_synonyms)));
        }
        // The last word had its synonyms blanked, so the card shows none.
        assertEquals("none", cardText(home, R.id.home_card_synonyms));
        // From the last word, prev skips back to the one word with synonyms. A further prev finds
        // none before it and stops on the first word.
        card.findViewById(R.id.home_card_prev).performClick();
        waitFor(() -> only.equals(cardWord(home, R.id.home_card_synonyms)));
        card.findViewById(R.id.home_card_prev).performClick();
        waitFor(() -> words.get(0).equals(cardWord(home, R.id.home_card_synonyms)));
    }

    //----------------------------------------------------------------------------------------------

    /**
     * Opens the drawer through the toolbar's navigation button, once a drawer that a click closed
     * has slid away; its header then shows the name. DrawerLayout slides while it is drawn, so
     * the window is drawn frame by frame while waiting.
     */
    private static void openDrawer(HomeActivity home) throws Exception {
        // Both checks are needed. isDrawerOpen turns false as soon as closing starts, but
        // isDrawerVisible stays true until the drawer has fully slid away.
        waitDrawn(home, () -> !drawerLayout(home).isDrawerOpen(Gravity.START)
                && !drawerLayout(home).isDrawerVisible(Gravity.START));
        Toolbar toolbar = (Toolbar) home.findViewById(R.id.toolbar);
        // The toolbar's navigation button is found as its ImageButton child, and every ImageButton
        // child is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        waitDrawn(home, () -> drawerLayout(home).isDrawerOpen(Gravity.START));
        // The header's second text view must show the signed-in user's name once the drawer is
        // open.
        assertEquals("Ada Reader", drawerHeader(home).getText().toString());
    }

    private static void waitDrawn(HomeActivity home, Callable<Boolean> condition) throws Exception {
        View window = home.getWindow().getDecorView();
        // One ARGB_8888 bitmap the size of the window is reused for every frame drawn while
        // waiting.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(),
                Bitmap.Config.ARGB_8888);
        waitFor(() -> {
            // Each poll advances the main looper by 16 ms, about one frame at 60 fps, then draws.
            // Draw-driven animation thus progresses between checks of the condition.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            window.draw(new Canvas(bitmap));
            return condition.call();
        });
    }

    private static DrawerLayout drawerLayout(HomeActivity home) {
        View view = drawerList(home);
        // The drawer list must sit inside a DrawerLayout. Otherwise the climb reaches a null
        // parent and throws.
        while (!(view instanceof DrawerLayout)) {
            view = (View) view.getParent();
        }
        return (DrawerLayout) view;
    }

    private static TextView drawerHeader(HomeActivity home) {
        return (TextView) drawerList(home).findViewById(R.id.material_drawer_account_header_textview2);
    }

    private static List<String> drawerItemNames(HomeActivity home) {
        List<TextView> texts = new ArrayList<>();
        // collect walks the drawer list depth first, so names come out in the order the items
        // appear.
        collect(drawerList(home), TextView.class, texts);
        List<String> names = new ArrayList<>();
        for (TextView text : texts) {
            // The section divider has a name view too, empty.
            if (text.getId() == com.mikepenz.materialdrawer.R.id.material_drawer_name
                    && text.getText().length() > 0) {
                names.add(text.getText().toString());
            }
        }
        return names;
    }

    private static View card(Activity activity, int cardId) {
        return activity.findViewById(cardId);
    }

    /** The word the card shows, or null when it shows none. */
    private static String cardWord(Activity activity, int cardId) {
        TextView header = (TextView) card(activity, cardId).findViewById(R.id.home_listview_header);
        // Null both when the card has no header view and when its header is empty, so callers can
        // wait on a card that has not loaded yet.
        return header == null || header.getText().length() == 0 ? null : header.getText().toString();
    }

    /** The given entries of the word the card shows, from the table. */
    private static List<String> ofShownWord(Activity activity, int cardId,
                                            Function<Cursor, List<String>> entries) {
        // The shown word is looked up again by name. The assertion fails the test if no row
        // matches it.
        Cursor cursor = DBHelper.getInstance().getWordCursorByName(activity, cardWord(activity, cardId));
        assertTrue(cursor.moveToFirst());
        // The function reads one column's list from the row, e.g. db::getSynonymsFromCursor for
        // the synonyms card.
        List<String> values = entries.apply(cursor);
        cursor.close();
        return values;
    }

    private static String cardText(Activity activity, int cardId) {
        return ((TextView) card(activity, cardId).findViewById(R.id.home_listview_description))
                .getText().toString();
    }

    private List<String> normalWords() {
        List<String> words = new ArrayList<>();
        // Collects every word getNormalWordsCursor returns, in cursor order. The stepping tests
        // take this as the order next and prev follow.
        Cursor cursor = DBHelper.getInstance().getNormalWordsCursor(app);
        while (cursor.moveToNext()) {
            words.add(DBHelper.getInstance().getWordFromCursor(cursor));
        }
        cursor.close();
        return words;
    }

    /**
     * Depth-first, parent before children, appending every view that is an instance of the given
     * type.
     */
    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }
}
