/*
 * Covers the word screens opened from home: the GRE, Favourites, Bonus and Mastered lists, their
 * flashcards, and the word detail. Lists are checked through their RecyclerView rows: the text on
 * the swipe layers, the favourite star, and taps that start the detail. Flashcards are checked
 * through synthetic touch events dispatched to the card view. Pronunciation is checked through
 * ShadowMediaPlayer. expectPronunciation registers a recording for the word and collects the
 * shadow of each player created afterwards in the players field, which played and the detail test
 * read. Popup menu items are clicked by finding their title in any window and climbing to the
 * ListView that holds it.
 */
package com.valritor.gre.application;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;

import com.valritor.gre.application.helper.DBHelper;
import com.valritor.gre.application.serverutils.ValriTorUtils;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The word lists, the flashcards and the word detail, opened from HomeActivity
 * as its drawer opens them.
 */
public class WordScreensJobTest extends AppTestCase {

    /**
     * Shadows of the media players created after expectPronunciation, in creation order. The
     * detail test reads the first one.
     */
    private final List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();

    @Test
    public void listsShowTheirWordsFilterStarSwipeOpenTheDetailAndShowEmptiness() throws Exception {
        ValriTorUtils.build(app, email);
        // Seeds no favourites, one bonus word and one mastered word, so each list's content or
        // emptiness is known.
        ValriTorUtils.resetFavoritesBonusAndMasteredWordsForUser(Collections.<String>emptyList(),
                Arrays.asList("quixotic"), Arrays.asList("banal"), "GRE");
        HomeActivity home = signInToHome();
        final FavouritesActivity noFavourites = open(home, FavouritesActivity.class).get();
        waitFor(() -> noFavourites.findViewById(R.id.recyclerview_list_empty).getVisibility() == View.VISIBLE);
        final MasteredWordsActivity mastered = open(home, MasteredWordsActivity.class).get();
        waitFor(() -> listedWords(mastered).equals(Arrays.asList("banal")));
        final BonusWordsActivity bonus = open(home, BonusWordsActivity.class).get();
        waitFor(() -> listedWords(bonus).equals(Arrays.asList("quixotic")));

        final GREActivity gre = open(home, GREActivity.class).get();
        waitFor(() -> listedWords(gre).size() > 3);
        assertEquals(Arrays.asList("abase", "abate", "aberrant"), listedWords(gre).subList(0, 3));
        // The scroll bar's letter is the asked row's, whichever row was bound last.
        WordListAdapter adapter = (WordListAdapter) ((RecyclerView) gre.findViewById(R.id.recyclerview)).getAdapter();
        // The letter must come from the asked position, here the row of cacophony, giving 'c'.
        assertEquals(Character.valueOf('c'), adapter.getCharacterForElement(listedWords(gre).indexOf("cacophony")));
        // What the row's swipes reveal: meanings on the right, synonyms and antonyms on the left.
        View abase = row(gre, 0);
        assertEquals("to lower someone in rank, dignity or self-respect",
                text(abase, R.id.recycler_view_item_layout_bottom_right_textview));
        assertEquals("humble, degrade, demean", text(abase, R.id.recycler_view_item_layout_bottom_left_syn_textview));
        assertEquals("exalt, elevate", text(abase, R.id.recycler_view_item_layout_bottom_left_ant_textview));

        ((SearchView) gre.findViewById(R.id.search_view)).setQuery("ca", true);
        waitFor(() -> listedWords(gre).equals(Arrays.asList("cacophony", "capricious", "castigate")));
        row(gre, 2).findViewById(R.id.list_favorite).performClick();
        assertEquals(Arrays.asList("castigate"), DBHelper.getInstance().getCurrentFavoriteWordsForUser(gre));

        // Tapping a row's surface starts WordDetailActivity with the tapped word in its word_name
        // extra.
        row(gre, 1).findViewById(R.id.recycler_view_item_layout_surface).performClick();
        Intent detail = shadowOf(gre).getNextStartedActivity();
        assertEquals(WordDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("capricious", detail.getStringExtra("word_name"));

        final FavouritesActivity favourites = open(home, FavouritesActivity.class).get();
        waitFor(() -> listedWords(favourites).equals(Arrays.asList("castigate")));
        // Unstarring the only favourite removes it from the table, and the empty view is shown at
        // once.
        row(favourites, 0).findViewById(R.id.list_favorite).performClick();
        assertEquals(Collections.emptyList(), DBHelper.getInstance().getCurrentFavoriteWordsForUser(gre));
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.recyclerview_list_empty).getVisibility());
    }

    @Test
    public void flashcardsSwipeRevealStarPlayOpenTheDetailAndKeepTheirPlace() throws Exception {
        HomeActivity home = signInToHome();
        ActivityController<GREActivity> controller = open(home, GREActivity.class);
        final GREActivity gre = controller.get();
        waitFor(() -> "abase".equals(text(gre, R.id.flashcard_word_textview)));
        assertEquals(View.VISIBLE, gre.findViewById(R.id.flashcard_watermark_container).getVisibility());

        // A fling to the left moves to the next card; holding the card shows its meaning.
        View card = gre.findViewById(R.id.flashcard_cardview);
        // Down at x=250, a move to 150 after 10 ms, and up at 50 after 20 ms make a fast 200-pixel
        // leftward fling. It moves from the first card to the second, shown as 2/41.
        long down = SystemClock.uptimeMillis();
        touch(card, MotionEvent.ACTION_DOWN, 250, down, 0);
        touch(card, MotionEvent.ACTION_MOVE, 150, down, 10);
        touch(card, MotionEvent.ACTION_UP, 50, down, 20);
        assertEquals("abate", text(gre, R.id.flashcard_word_textview));
        assertEquals("2/41", text(gre, R.id.flashcard_navigation_position_textview));

        View meaning = gre.findViewById(R.id.flashcard_meaning_textview);
        // A press held for one idled second with no up event shows the meaning. Lifting the finger
        // hides it again.
        down = SystemClock.uptimeMillis();
        touch(card, MotionEvent.ACTION_DOWN, 100, down, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, meaning.getVisibility());
        assertEquals("to become less strong or intense, to reduce in amount or degree", text(gre, R.id.flashcard_meaning_textview));
        touch(card, MotionEvent.ACTION_UP, 100, down, 1000);
        assertEquals(View.GONE, meaning.getVisibility());

        // Two clicks on the star toggle the favourite on and then off.
        gre.findViewById(R.id.flashcard_favorite_imageView).performClick();
        assertEquals(Arrays.asList("abate"), DBHelper.getInstance().getCurrentFavoriteWordsForUser(gre));
        gre.findViewById(R.id.flashcard_favorite_imageView).performClick();
        assertEquals(Collections.emptyList(), DBHelper.getInstance().getCurrentFavoriteWordsForUser(gre));

        expectPronunciation("abate");
        gre.findViewById(R.id.flashcard_pronunciation_icon).performClick();
        waitFor(() -> played());

        gre.findViewById(R.id.flashard_overflow_menu).performClick();
        // The looper is idled so the popup menu is shown before its item is looked for.
        shadowOf(Looper.getMainLooper()).idle();
        clickPopupItem("Details");
        Intent detail = shadowOf(gre).getNextStartedActivity();
        assertEquals(WordDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("abate", detail.getStringExtra("word_name"));

        // Leaving and coming back keeps the card; the watermark follows the setting.
        PreferenceManager.getDefaultSharedPreferences(gre).edit()
                .putBoolean(SettingsFragment.FLASHCARD_WATERMARK_PREFERENCE, false).commit();
        final GREActivity again = controller.recreate().get();
        waitFor(() -> "abate".equals(text(again, R.id.flashcard_word_textview)));
        assertEquals(View.GONE, again.findViewById(R.id.flashcard_watermark_container).getVisibility());
    }

    @Test
    public void aScreenKeepsItsTypeWhenAScreenOfAnotherTypeOpens() throws Exception {
        HomeActivity home = signInToHome();
        // Marking a favourite first gives the Favourites screen a word, so opening and destroying
        // it runs that screen's loading.
        DBHelper.getInstance().execSQL("update grevocabulary set favorite='true' where word='castigate';", home);
        final GREActivity gre = open(home, GREActivity.class).get();
        waitFor(() -> listedWords(gre).size() > 3 && "abase".equals(text(gre, R.id.flashcard_word_textview)));
        open(home, FavouritesActivity.class).pause().stop().destroy();

        row(gre, 0).findViewById(R.id.recycler_view_item_layout_surface).performClick();
        // After that, the GRE screen's row taps and its Details item must still pass type GRE, and
        // its search must still filter the GRE list.
        assertEquals(Constants.TYPE_GRE, shadowOf(gre).getNextStartedActivity().getStringExtra("type"));
        gre.findViewById(R.id.flashard_overflow_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clickPopupItem("Details");
        assertEquals(Constants.TYPE_GRE, shadowOf(gre).getNextStartedActivity().getStringExtra("type"));
        ((SearchView) gre.findViewById(R.id.search_view)).setQuery("ca", true);
        waitFor(() -> listedWords(gre).equals(Arrays.asList("cacophony", "capricious", "castigate")));
    }

    @Test
    public void aFlashcardListThatShrankOnAnotherTabStarsTheCardItShows() throws Exception {
        ValriTorUtils.build(app, email);
        // Two mastered words, abate then banal, give the Mastered flashcards two cards.
        ValriTorUtils.resetFavoritesBonusAndMasteredWordsForUser(Collections.<String>emptyList(),
                Collections.<String>emptyList(), Arrays.asList("abate", "banal"), "GRE");
        HomeActivity home = signInToHome();
        final MasteredWordsActivity mastered = open(home, MasteredWordsActivity.class).get();
        waitFor(() -> "abate".equals(text(mastered, R.id.flashcard_word_textview)));
        View card = mastered.findViewById(R.id.flashcard_cardview);
        long down = SystemClock.uptimeMillis();
        touch(card, MotionEvent.ACTION_DOWN, 250, down, 0);
        touch(card, MotionEvent.ACTION_MOVE, 150, down, 10);
        touch(card, MotionEvent.ACTION_UP, 50, down, 20);
        assertEquals("banal", text(mastered, R.id.flashcard_word_textview));

        // banal is unmastered directly in the table while it is the shown card. Selecting tab 1
        // then shows abate, and the star must act on abate.
        DBHelper.getInstance().execSQL("update grevocabulary set mastered='false' where word='banal';", mastered);
        ((TabLayout) mastered.findViewById(R.id.tabs)).getTabAt(1).select();
        assertEquals("abate", text(mastered, R.id.flashcard_word_textview));
        mastered.findViewById(R.id.flashcard_favorite_imageView).performClick();
        assertEquals(Arrays.asList("abate"), DBHelper.getInstance().getCurrentFavoriteWordsForUser(mastered));
    }

    @Test
    public void wordDetailShowsTheEntryAndPlaysIt() throws Exception {
        HomeActivity home = signInToHome();
        Intent intent = new Intent(home, WordDetailActivity.class)
                .putExtra("word_name", "abate").putExtra("type", Constants.TYPE_GRE);
        // The detail is built from an intent carrying word_name and type, as the lists and
        // flashcards send it.
        WordDetailActivity detail = Robolectric.buildActivity(WordDetailActivity.class, intent).setup().get();

        assertEquals("abate", text(detail, R.id.word_detail_word));
        assertEquals("uh-BAYT", text(detail, R.id.word_detail_pronunciation));
        // Each meaning is on its own line after a bullet character.
        assertEquals("Meanings\n\u2022 to become less strong or intense\n\u2022 to reduce in amount or degree",
                text(detail, R.id.word_detail_meanings));
        assertEquals("Synonyms\nsubside, diminish, wane, ease", text(detail, R.id.word_detail_synonyms));
        assertEquals("Antonyms\nintensify, increase", text(detail, R.id.word_detail_antonyms));
        assertEquals("Related\nunabated", text(detail, R.id.word_detail_related));

        expectPronunciation("abate");
        detail.findViewById(R.id.word_detail_pronunciation_icon).performClick();
        waitFor(() -> played());
        // Once the recording ends, its player is released.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return players.get(0).getState() == ShadowMediaPlayer.State.END;
        });
    }

    /** Starts a word screen as the drawer of HomeActivity does. */
    private static <T extends Activity> ActivityController<T> open(HomeActivity home, Class<T> screen) {
        // setup() takes the new screen through create, start and resume.
        return Robolectric.buildActivity(screen, new Intent(home, screen)).setup();
    }

    private static View row(Activity activity, int index) {
        // getChildAt returns the laid-out child views, so index counts from the first row on
        // screen.
        return ((RecyclerView) activity.findViewById(R.id.recyclerview)).getChildAt(index);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void touch(View view, int action, float x, long down, long after) {
        // Events are built at y=100 with no meta state. Time after is added to the shared down
        // time, and each event is recycled after dispatch.
        MotionEvent event = MotionEvent.obtain(down, down + after, action, x, 100, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The word's recording, as the media player would find it at its pronunciationMp3. */
    private void expectPronunciation(String word) {
        // Registers an 800 ms recording with no preparation delay at the word's audio address.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://media.example/audio/" + word + ".mp3"),
                new ShadowMediaPlayer.MediaInfo(800, 0));
        // From now on, the shadow of every created player is added to players.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    private boolean played() {
        for (ShadowMediaPlayer player : players) {
            // True once any collected player is in the STARTED state.
            if (player.getState() == ShadowMediaPlayer.State.STARTED) {
                return true;
            }
        }
        return false;
    }

    /** Clicks the item of the shown popup menu with this title. */
    private static void clickPopupItem(String title) {
        // The popup is shown in a window of its own, so every window root is searched for the
        // title.
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            View item = findText(root, title);
            if (item != null) {
                while (!(item.getParent() instanceof ListView)) {
                    item = (View) item.getParent();
                }
                ListView menu = (ListView) item.getParent();
                // The climb stops at the view whose parent is the menu's ListView. That row is
                // clicked at its own position with id 0.
                menu.performItemClick(item, menu.getPositionForView(item), 0);
                return;
            }
        }
        // No window showing the title fails the test with that title.
        throw new AssertionError("no popup item " + title);
    }
}
