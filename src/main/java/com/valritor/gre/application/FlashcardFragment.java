/*
 * Shows one vocabulary word at a time as a flashcard, reading rows from a cursor that a loader
 * builds for the list type given in the "type" argument. The loader's cursor is kept in
 * databaseCursor, and position tracks the row on screen. Swipes move the cursor. The star button
 * writes the favorite flag back and requeries. Tab-change and search events requery, reload or
 * jump to a row. addFlashcardDetails draws the current row, and addEmptyFlashCardDetails draws a
 * placeholder when the list has no rows. The index survives restarts under the "flashcardPosition"
 * preference, and the meaning is shown only while a long press is held.
 */
package com.valritor.gre.application;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.widget.CardView;
import android.support.v7.widget.PopupMenu;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.valritor.gre.application.async.PlayPronunciationTask;
import com.valritor.gre.application.events.FlashcardSearchPositionChangedEvent;
import com.valritor.gre.application.events.TabChangedEvent;
import com.valritor.gre.application.helper.DBHelper;
import com.valritor.gre.application.util.SimpleGestureFilter;
import com.valritor.gre.application.util.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as its own loader callback and gesture listener, so onCreateView must run first: it sets
 * mType, which onCreateLoader reads, and it creates the detector that the card's touch listener
 * feeds.
 */
public class FlashcardFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor>,
        SimpleGestureFilter.SimpleGestureListener {

    /**
     * Null until onLoadFinished runs. Swipes, search jumps and favorite toggles all move this one
     * cursor, so its current row is the card on screen.
     */
    private Cursor databaseCursor;
    /**
     * Shared by the touch listener, onLongPress and addFlashcardDetails, each of which looks the
     * view up again before changing its visibility.
     */
    private TextView flashcardMeaningTextView = null;
    /**
     * This instance's list type, from its "type" argument.
     */
    private String mType;
    /**
     * Created in onCreateView. The card's touch listener forwards every event to it, and it calls
     * back onSwipe, onDoubleTap and onLongPress.
     */
    private SimpleGestureFilter detector;
    /**
     * Value returned by the card's touch listener: true only after ACTION_DOWN, until the next
     * ACTION_MOVE or ACTION_UP clears it.
     */
    private boolean pressed = false;
    /**
     * Set by onLongPress and cleared on ACTION_DOWN, ACTION_UP, swipes and double taps; while it
     * is set, ACTION_MOVE keeps the meaning visible.
     */
    private boolean isLongPressed = false;
    /**
     * Zero-based row of the card on screen, or -1 when none is known yet or the list is empty.
     */
    private int position = -1;
    private PopupMenu popupMenu;
    private MenuInflater menuInflater;
    private ImageView menuImageView;
    private LinearLayout flashcardWatermarkContainer;
    /**
     * Captured in onCreateView so the favorite click handler has a context for its database
     * writes.
     */
    private Context mContext;

    /**
     * The same id is used for initLoader and for restartLoader on a Practice tab change, so the
     * restart replaces this loader rather than adding a second one.
     */
    private static final int FLASHCARD_FRAGMENT_LOADER = 0;

    public FlashcardFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Falls back to GRE when the arguments hold no "type". getArguments() must not be null, so
        // the fragment has to be created with a Bundle.
        mType = getArguments().getString("type", "GRE");
        mContext = getContext();
        View rootView = inflater.inflate(R.layout.fragment_flashcard, container, false);

        //Get watermark LinearLayout
        flashcardWatermarkContainer = (LinearLayout) rootView.findViewById(R.id.flashcard_watermark_container);
        // The watermark stays visible unless the setting is turned off, because the preference
        // defaults to true.
        SharedPreferences sharedPref =  PreferenceManager.getDefaultSharedPreferences(getContext());
        boolean flashcardWatermark = sharedPref.getBoolean(SettingsFragment.FLASHCARD_WATERMARK_PREFERENCE, true);
        if(!flashcardWatermark) {
            flashcardWatermarkContainer.setVisibility(View.GONE);
        }
        else {
            flashcardWatermarkContainer.setVisibility(View.VISIBLE);
        }

        flashcardCardView = (CardView) rootView.findViewById(R.id.flashcard_cardview);
        flashcardFavoriteImageView = (ImageView) rootView.findViewById(R.id.flashcard_favorite_imageView);
        menuImageView = (ImageView) rootView.findViewById(R.id.flashard_overflow_menu);
        menuImageView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPopupMenu(v);
                    }
                });
        // The saved index is read before the loader starts so onLoadFinished can return to it; -1
        // means nothing was saved.
        position = sharedPref.getInt("flashcardPosition", -1);
        // Results arrive in onLoadFinished. onCreateLoader reads mType, which is already set
        // above.
        getLoaderManager().initLoader(FLASHCARD_FRAGMENT_LOADER, null, this);
        detector = new SimpleGestureFilter(getActivity(),this);
        return rootView;
    }

    /**
     * Sticky, so a tab change posted while the fragment was stopped still arrives at the next
     * register in onStart. Nothing happens until a cursor has loaded, and types other than the
     * five checked here are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onTabChangedEvent(TabChangedEvent event) {
        if (databaseCursor != null) {
            if (mType.equalsIgnoreCase("GRE")) {
                int positionBackup = databaseCursor.getPosition();
                // The GRE list is treated as keeping its rows, so the old index is reused without
                // clamping.
                databaseCursor.requery();
                databaseCursor.moveToPosition(positionBackup);
                addFlashcardDetails(databaseCursor);
            } else if (mType.equalsIgnoreCase("Favorites") || mType.equalsIgnoreCase("Bonus") || mType.equalsIgnoreCase("Mastered")) {
                int positionBackup = databaseCursor.getPosition();
                databaseCursor.requery();
                // Favorites, Bonus and Mastered can shrink after requery. Example: the cursor was
                // on row 5 and the list now holds 5 rows, so it moves back to row 4; with 0 rows
                // the index becomes -1 and the placeholder is shown.
                if (positionBackup >= databaseCursor.getCount()) {
                    positionBackup = databaseCursor.getCount() - 1;
                }
                // Keeps the field in step with the clamped row, including -1 for an empty list.
                position = positionBackup;
                if (positionBackup >= 0) {
                    databaseCursor.moveToPosition(positionBackup);
                    addFlashcardDetails(databaseCursor);
                }
                else {
                    addEmptyFlashCardDetails();
                }
            }
            else if (mType.equalsIgnoreCase("Practice")) {
                SharedPreferences sharedPref =  PreferenceManager.getDefaultSharedPreferences(getContext());
                // The index is saved first, as onSaveInstanceState would. The restarted loader
                // delivers a new cursor, and onLoadFinished clamps the same position to that
                // cursor's count.
                if(position >= 0) {
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putInt("flashcardPosition", position);
                    editor.commit();
                }
                getLoaderManager().restartLoader(FLASHCARD_FRAGMENT_LOADER, null, this);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A non-sticky FlashcardSearchPositionChangedEvent posted before this point, or after
        // onStop, is not received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The stored index is taken only before a cursor is shown; after that the in-memory one
        // follows the shown card. onSaveInstanceState is what writes it.
        if (databaseCursor == null) {
            position = PreferenceManager.getDefaultSharedPreferences(getContext()).getInt("flashcardPosition", -1);
        }
    }
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The list type decides which query the loader runs.
        return DBHelper.getInstance().getCursorLoaderByActivityTypev4(mType, getContext());
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Stores the new cursor, clamps position to it and shows that row. It then reattaches the
        // touch and favorite listeners, which read databaseCursor and position only when they
        // fire.
        if (loader != null && data != null) {
            databaseCursor = data;
            // Reset an out-of-range position to the first card
            if(position >= databaseCursor.getCount() || position < 0) position = 0;

            if (position >= 0) {
                if (databaseCursor != null) {
                    // moveToPosition shows the placeholder instead when the cursor has no rows.
                    moveToPosition(position);
                }

                // Controls only the meaning's visibility. Every event is also passed to the
                // detector, which reports swipes, double taps and long presses.
                flashcardCardView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                pressed = true;
                                isLongPressed = false;
                                break;
                            case MotionEvent.ACTION_MOVE:
                                // Any movement ends the press state. The meaning stays visible
                                // only if a long press was already detected.
                                pressed = false;
                                flashcardMeaningTextView = (TextView) v.findViewById(R.id.flashcard_meaning_textview);
                                if (flashcardMeaningTextView != null) {
                                    if (isLongPressed) {
                                        flashcardMeaningTextView.setVisibility(View.VISIBLE);
                                    } else {
                                        flashcardMeaningTextView.setVisibility(View.GONE);
                                    }
                                }
                                break;
                            case MotionEvent.ACTION_UP:
                                // Lifting the finger always hides the meaning and clears the
                                // long-press state.
                                pressed = false;
                                isLongPressed = false;
                                flashcardMeaningTextView = (TextView) v.findViewById(R.id.flashcard_meaning_textview);
                                if (flashcardMeaningTextView != null) {
                                    flashcardMeaningTextView.setVisibility(View.GONE);
                                }
                                break;
                        }
                        detector.onTouchEvent(event);
                        // Returning true for ACTION_DOWN makes the card receive the rest of the
                        // gesture.
                        return pressed;

                    }
                });

                flashcardFavoriteImageView.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Flips the favorite flag of the word at the cursor's current row
                                // in grevocabulary. The word is escaped as a SQL string literal
                                // before it goes into the update.
                                String favorite = DBHelper.getInstance().getFavoriteFromCursor(databaseCursor);
                                String word = DBHelper.getInstance().getWordFromCursor(databaseCursor);
                                if(favorite.equals("false")) {
                                    String query = "update grevocabulary set favorite='true' where word=" + DatabaseUtils.sqlEscapeString(String.valueOf(word)) + ";";
                                    DBHelper.getInstance().execSQL(query, mContext);

                                    // The cursor is moved back to position after requery because
                                    // the star is redrawn from the row it points at.
                                    databaseCursor.requery();
                                    databaseCursor.moveToPosition(position);
                                    if (DBHelper.getInstance().getFavoriteFromCursor(databaseCursor).equals("true")) {
                                        flashcardFavoriteImageView.setImageResource(R.drawable.ic_star_filled);
                                    } else {
                                        flashcardFavoriteImageView.setImageResource(R.drawable.ic_star_empty);
                                    }

                                }
                                else {
                                    String query = "update grevocabulary set favorite='false' where word=" + DatabaseUtils.sqlEscapeString(String.valueOf(word)) + ";";
                                    DBHelper.getInstance().execSQL(query, mContext);

                                    // For these types the same row is read again and only the star
                                    // is redrawn.
                                    if (mType.equalsIgnoreCase("GRE") || mType.equalsIgnoreCase("Bonus") || mType.equalsIgnoreCase("Mastered") || mType.equalsIgnoreCase("Practice")) {
                                        databaseCursor.requery();
                                        databaseCursor.moveToPosition(position);
                                        if (DBHelper.getInstance().getFavoriteFromCursor(databaseCursor).equals("true")) {
                                            flashcardFavoriteImageView.setImageResource(R.drawable.ic_star_filled);
                                        } else {
                                            flashcardFavoriteImageView.setImageResource(R.drawable.ic_star_empty);
                                        }
                                    }
                                    else if (mType.equalsIgnoreCase("Favorites")) {
                                        // In Favorites the code treats the word as gone from the
                                        // list after requery. The index is kept and the card now
                                        // at that index is drawn. If the last row was removed, the
                                        // index steps back one: row 4 of 5 becomes row 3 of the 4
                                        // left. An empty list gives -1 and shows the placeholder.
                                        flashcardFavoriteImageView.setImageResource(R.drawable.ic_star_empty);

                                        position = databaseCursor.getPosition();
                                        databaseCursor.requery();
                                        if (position == databaseCursor.getCount()) {
                                            position = databaseCursor.getCount() - 1;
                                        }
                                        if (position >= 0) {
                                            databaseCursor.moveToPosition(position);
                                            addFlashcardDetails(databaseCursor);
                                        }
                                        else {
                                            addEmptyFlashCardDetails();
                                        }
                                    }


                                }

                            }
                        }
                );
            }


        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    /**
     * Moves the shared cursor by one row. At either end the card shakes and the cursor is put back
     * on the first or last row; position is then synced to wherever the cursor stands.
     */
    @Override
    public void onSwipe(int direction) {

        isLongPressed = false;

        switch (direction) {

            // Move to the previous card
            case 4:
                boolean moveToPreviousStatus = databaseCursor.moveToPrevious();
                if (!moveToPreviousStatus) {
                    // A failed moveToPrevious leaves the cursor before the first row, so
                    // moveToFirst returns it to a valid row and the card on screen stays the same.
                    YoYo.with(Techniques.Shake).duration(500).playOn(getView().findViewById(R.id.flashcard_cardview));
                    databaseCursor.moveToFirst();
                }
                else {
                    YoYo.with(Techniques.ZoomInLeft).duration(500).playOn(getView().findViewById(R.id.flashcard_word_textview));
                    addFlashcardDetails(databaseCursor);
                }
                position = databaseCursor.getPosition();
                break;
            // Move to the next card
            case 3:
                boolean moveToNextStatus = databaseCursor.moveToNext();
                if (!moveToNextStatus) {
                    YoYo.with(Techniques.Shake).duration(500).playOn(getView().findViewById(R.id.flashcard_cardview));
                    // Likewise a failed moveToNext leaves the cursor past the last row, so
                    // moveToLast brings it back.
                    databaseCursor.moveToLast();
                }
                else {
                    YoYo.with(Techniques.ZoomInRight).duration(500).playOn(getView().findViewById(R.id.flashcard_word_textview));
                    addFlashcardDetails(databaseCursor);
                }
                position = databaseCursor.getPosition();
                break;
        }
    }

    /**
     * Draws the cursor's current row, which must be a valid row: the word, a pronunciation button
     * for that row's audio, the meanings joined by StringUtils with limit 100 (or "none" when
     * blank), the star taken from the favorite flag, and an index label.
     */
    public void addFlashcardDetails(Cursor cursor) {

        String word = DBHelper.getInstance().getWordFromCursor(cursor);
        String pronunciationMp3 = DBHelper.getInstance().getPronunciationMp3FromCursor(cursor);
        List<String> meaningsList = DBHelper.getInstance().getMeaningsFromCursor(cursor);
        String favorite = DBHelper.getInstance().getFavoriteFromCursor(cursor);

        TextView flashcardWordTextView = (TextView) getView().findViewById(R.id.flashcard_word_textview);
        flashcardWordTextView.setText(word);

        ImageView flashcardPronunciationImageView = (ImageView) getView().findViewById(R.id.flashcard_pronunciation_icon);
        flashcardPronunciationImageView.setVisibility(View.VISIBLE);

        // The listener captures this row's audio value, so it plays that word until a later call
        // installs a new listener.
        flashcardPronunciationImageView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new PlayPronunciationTask(getContext()).execute(pronunciationMp3);
                    }
                }
        );


        flashcardMeaningTextView = (TextView) getView().findViewById(R.id.flashcard_meaning_textview);
        String meanings = StringUtils.getCommaSeparatedValuesRestrictByLength(meaningsList, 100);
        if(meanings.trim().isEmpty()) {
            meanings = "none";
        }
        flashcardMeaningTextView.setText(meanings);
        // The meaning starts hidden on every card; the long-press handling reveals it.
        flashcardMeaningTextView.setVisibility(View.GONE);

        ImageView flashcardFavoriteImageView = (ImageView) getView().findViewById(R.id.flashcard_favorite_imageView);
        flashcardFavoriteImageView.setVisibility(View.VISIBLE);
        if (favorite.equals("true")) {
            flashcardFavoriteImageView.setImageResource(R.drawable.ic_star_filled);
        } else {
            flashcardFavoriteImageView.setImageResource(R.drawable.ic_star_empty);
        }

        // Shows the menu again in case the placeholder hid it.
        menuImageView.setVisibility(View.VISIBLE);

        TextView flashcardNavigationPositionTextView = (TextView) getView().findViewById(R.id.flashcard_navigation_position_textview);
        // The label is one-based: row 0 of 12 rows reads "1/12".
        flashcardNavigationPositionTextView.setText(String.valueOf(cursor.getPosition() + 1) + "/" + String.valueOf(cursor.getCount()));
    }

    /**
     * Shows a message for an empty list and hides the star, pronunciation and menu controls, so
     * none of them can act on a missing row. The header and message depend on mType, with generic
     * text for any other type.
     */
    public void addEmptyFlashCardDetails() {
        String messageHeader = "No Words";
        String message = "No words";

        TextView flashcardWordTextView = (TextView) getView().findViewById(R.id.flashcard_word_textview);
        if(mType.equalsIgnoreCase("Bonus")) {
            messageHeader = "No Bonus Words";
        }
        else if(mType.equalsIgnoreCase("Favorites")) {
            messageHeader = "No Favorites";
            message = "Add some favorites";
        }
        else if(mType.equalsIgnoreCase("Mastered")) {
            messageHeader = "No Mastered Words";
            message = "No Words";
        }
        else if(mType.equalsIgnoreCase("Practice")) {
            messageHeader = "No Words";
            message = "No Words";
        }
        else {
            message = "No Words";
        }
        flashcardWordTextView.setText(messageHeader);

        TextView flashcardMeaningTextView = (TextView) getView().findViewById(R.id.flashcard_meaning_textview);
        flashcardMeaningTextView.setText(message);

        ImageView flashcardFavoriteImageView = (ImageView) getView().findViewById(R.id.flashcard_favorite_imageView);
        flashcardFavoriteImageView.setVisibility(View.GONE);

        ImageView flashcardPronunciationImageView = (ImageView) getView().findViewById(R.id.flashcard_pronunciation_icon);
        flashcardPronunciationImageView.setVisibility(View.GONE);

        menuImageView.setVisibility(View.GONE);

        TextView flashcardNavigationPositionTextView = (TextView) getView().findViewById(R.id.flashcard_navigation_position_textview);
        flashcardNavigationPositionTextView.setText("");
    }

    /**
     * Clears only the long-press state; it does not hide the meaning.
     */
    @Override
    public void onDoubleTap() {

        isLongPressed = false;
    }

    /**
     * Shows the meaning at once. The touch listener keeps it shown during moves and hides it on
     * ACTION_UP.
     */
    @Override
    public void onLongPress() {

        isLongPressed = true;
        flashcardMeaningTextView = (TextView) getView().findViewById(R.id.flashcard_meaning_textview);
        if (flashcardMeaningTextView != null) {
            flashcardMeaningTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Any item in the popup opens WordDetailActivity for the word at the cursor's current row and
     * passes the list type along. The menu and its inflater are built again on each call.
     */
    public void showPopupMenu(View v) {
        popupMenu = new PopupMenu(getActivity(), v);
        menuInflater = popupMenu.getMenuInflater();
        menuInflater.inflate(R.menu.menu_flashcard_popup, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(
                new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {

                        Intent intent = new Intent(getContext(), WordDetailActivity.class);
                        String wordName = DBHelper.getInstance().getWordFromCursor(databaseCursor);
                        intent.putExtra("word_name", wordName);
                        intent.putExtra("type", mType);
                        startActivity(intent);

                        return true;
                    }
                });
        popupMenu.show();

    }

    /**
     * Takes a replacement cursor and shows its first row, or the placeholder when it is empty.
     * Unlike onLoadFinished, it leaves the position field unchanged.
     */
    public void swapCursor(Cursor cursor) {
        databaseCursor = cursor;
        if(databaseCursor.getCount() > 0) {
            databaseCursor.moveToFirst();
            addFlashcardDetails(databaseCursor);
        }
        else {
            addEmptyFlashCardDetails();
        }
    }


    /**
     * The parameter shadows the field, so this moves the cursor without updating position; callers
     * set the field themselves. It does nothing until a cursor is loaded.
     */
    public void moveToPosition(int position) {
        if (databaseCursor != null) {
            if(databaseCursor.getCount() > 0) {
                databaseCursor.moveToPosition(position);
                addFlashcardDetails(databaseCursor);
            }
            else {
                addEmptyFlashCardDetails();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        SharedPreferences sharedPref =  PreferenceManager.getDefaultSharedPreferences(getContext());
        // When no row is known (-1), the stored value is written back, so a saved index is not
        // replaced by -1.
        if(position < 0) position = sharedPref.getInt("flashcardPosition", -1);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("flashcardPosition", position);
        editor.commit();
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // Closes the writable database through the shared DBHelper instance when the fragment is
        // destroyed.
        DBHelper.getInstance().closeSQLWritableDatabase();
        super.onDestroy();
    }

    /**
     * Set in onCreateView. The favorite handler redraws this view directly, while
     * addFlashcardDetails looks up the same id again.
     */
    private CardView flashcardCardView;
    private ImageView flashcardFavoriteImageView;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFlashcardSearchPositionChangedEvent(FlashcardSearchPositionChangedEvent event) {
       // Any negative value still replaces position but leaves the card unchanged.
       position = event.position;
        if(position >= 0) {
            moveToPosition(position);
        }
    }

}
