package com.valritor.gre.application;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.valritor.gre.application.events.TabChangedEvent;
import com.valritor.gre.application.helper.DBHelper;
import com.valritor.gre.application.util.ToastMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Picks the practice session: up to the given number of words of the chosen type, from the start
 * word on. The words are saved comma separated under "sessionWordlist", which the Practice lists
 * read, and a sticky TabChangedEvent makes the other tabs reload.
 */
public class PracticeSessionFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * In the order of the radio buttons; the saved session type is an index into this.
     */
    private static final String[] SESSION_TYPES = {Constants.TYPE_GRE, Constants.TYPE_UNMASTERED};
    private static final int SESSION_FRAGMENT_LOADER = 0;

    private RadioGroup typeRadioGroup;
    private EditText sizeEditText;
    private EditText startWordEditText;
    /**
     * The choices read when Start is pressed, used once the loader delivers.
     */
    private int sessionType;
    private int sessionSize;
    private String startWord;

    public PracticeSessionFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_practice_session, container, false);
        typeRadioGroup = (RadioGroup) rootView.findViewById(R.id.practice_session_type_radiogroup);
        sizeEditText = (EditText) rootView.findViewById(R.id.practice_session_size_edittext);
        startWordEditText = (EditText) rootView.findViewById(R.id.practice_session_start_word_edittext);

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getContext());
        int savedType = sharedPref.getInt(Constants.SHARED_PREF_SESSION_TYPE_EXTRA, Constants.DEFAULT_SESSION_TYPE);
        ((RadioButton) typeRadioGroup.getChildAt(savedType)).setChecked(true);
        sizeEditText.setText(String.valueOf(sharedPref.getInt(Constants.SHARED_PREF_SESSION_SIZE_EXTRA, Constants.DEFAULT_SESSION_SIZE)));
        startWordEditText.setText(sharedPref.getString(Constants.SHARED_PREF_SESSION_START_WORD_EXTRA, Constants.DEFAULT_START_WORD));

        rootView.findViewById(R.id.practice_session_start_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sessionType = typeRadioGroup.indexOfChild(
                        typeRadioGroup.findViewById(typeRadioGroup.getCheckedRadioButtonId()));
                if (sessionType < 0) sessionType = Constants.DEFAULT_SESSION_TYPE;
                try {
                    sessionSize = Integer.parseInt(sizeEditText.getText().toString());
                } catch (NumberFormatException e) {
                    sessionSize = 0;
                }
                if (sessionSize <= 0) sessionSize = Constants.DEFAULT_SESSION_SIZE;
                startWord = startWordEditText.getText().toString().trim();
                getLoaderManager().restartLoader(SESSION_FRAGMENT_LOADER, null, PracticeSessionFragment.this);
            }
        });
        return rootView;
    }

    //----------------------------------------------------------------------------------------------
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return DBHelper.getInstance().getCursorLoaderForSessionv4(SESSION_TYPES[sessionType], getContext());
    }

    /**
     * Builds the session from the loaded words, then drops the loader so that later changes to the
     * words do not build it again.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        DBHelper dbHelper = DBHelper.getInstance();
        int position = dbHelper.getCursorPositionByWordOrNext(data, startWord, null);
        // A start word that is not in the list starts at the first word that sorts after it.
        for (data.moveToFirst(); position < 0 && !data.isAfterLast(); data.moveToNext()) {
            if (dbHelper.getWordFromCursor(data).compareToIgnoreCase(startWord) > 0) {
                position = data.getPosition();
            }
        }
        if (position < 0) {
            Toast.makeText(getContext(), ToastMessage.NO_MATCH, Toast.LENGTH_SHORT).show();
        } else {
            List<String> words = new ArrayList<>();
            for (data.moveToPosition(position); words.size() < sessionSize && !data.isAfterLast(); data.moveToNext()) {
                words.add(dbHelper.getWordFromCursor(data));
            }
            PreferenceManager.getDefaultSharedPreferences(getContext()).edit()
                    .putString(Constants.SHARED_PREF_SESSION_WORDLIST_EXTRA, TextUtils.join(",", words))
                    .putInt(Constants.SHARED_PREF_SESSION_TYPE_EXTRA, sessionType)
                    .putInt(Constants.SHARED_PREF_SESSION_SIZE_EXTRA, sessionSize)
                    .putString(Constants.SHARED_PREF_SESSION_START_WORD_EXTRA, startWord)
                    .commit();
            EventBus.getDefault().postSticky(new TabChangedEvent());
            Toast.makeText(getContext(), "Session ready: " + words.size() + " words", Toast.LENGTH_SHORT).show();
        }
        getLoaderManager().destroyLoader(SESSION_FRAGMENT_LOADER);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Nothing keeps the cursor after onLoadFinished.
    }
}
