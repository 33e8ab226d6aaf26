/*
 * Looks up one word by name and fills the detail screen from that row: the word, its
 * pronunciation, then seven labelled sections, each hidden when it has no values. List fields are
 * joined with commas, and meanings, examples and sentences are built with a bullet prefix. The
 * cursor is closed after every field and the mp3 value are read, so the click listener holds only
 * that string.
 */
package com.valritor.gre.application;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.valritor.gre.application.async.PlayPronunciationTask;
import com.valritor.gre.application.helper.DBHelper;
import com.valritor.gre.application.util.StringUtils;

import java.util.List;

/**
 * Shows the entry of the word named by the "word_name" extra. Its pronunciation icon plays the
 * word through PlayPronunciationTask.
 */
public class WordDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_detail);

        String wordName = getIntent().getStringExtra("word_name");
        DBHelper dbHelper = DBHelper.getInstance();
        Cursor cursor = dbHelper.getWordCursorByName(this, wordName);
        // When the name matches no row, only the word view shows "<name>: not found"; the other
        // views keep their layout state and the icon gets no listener.
        if (!cursor.moveToFirst()) {
            cursor.close();
            ((TextView) findViewById(R.id.word_detail_word)).setText(wordName + ": not found");
            return;
        }
        ((TextView) findViewById(R.id.word_detail_word)).setText(dbHelper.getWordFromCursor(cursor));
        ((TextView) findViewById(R.id.word_detail_pronunciation)).setText(dbHelper.getPronunciationFromCursor(cursor));
        setSection(R.id.word_detail_types, "Types", StringUtils.getCommaSeparatedValues(dbHelper.getTypesFromCursor(cursor)));
        setSection(R.id.word_detail_meanings, "Meanings", bullets(dbHelper.getMeaningsFromCursor(cursor)));
        setSection(R.id.word_detail_synonyms, "Synonyms", StringUtils.getCommaSeparatedValues(dbHelper.getSynonymsFromCursor(cursor)));
        setSection(R.id.word_detail_antonyms, "Antonyms", StringUtils.getCommaSeparatedValues(dbHelper.getAntonymsFromCursor(cursor)));
        setSection(R.id.word_detail_examples, "Examples", bullets(dbHelper.getExamplesFromCursor(cursor)));
        setSection(R.id.word_detail_sentences, "Sentences", bullets(dbHelper.getSentencesFromCursor(cursor)));
        setSection(R.id.word_detail_related, "Related", StringUtils.getCommaSeparatedValues(dbHelper.getRelatedFromCursor(cursor)));

        // Read before close, because the cursor cannot be used afterwards; the listener captures
        // the string.
        final String pronunciationMp3 = dbHelper.getPronunciationMp3FromCursor(cursor);
        cursor.close();
        findViewById(R.id.word_detail_pronunciation_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new task is created on each tap.
                new PlayPronunciationTask(WordDetailActivity.this).execute(pronunciationMp3);
            }
        });
    }

    private static String bullets(List<String> values) {
        // Passes a bullet character and a space as the prefix for each value.
        return StringUtils.getNewlineSeparatedValuesWithPrefix(values, "\u2022 ");
    }

    /**
     * Shows the heading over the values, or hides the section when there are none.
     */
    private void setSection(int textViewId, String heading, String values) {
        TextView textView = (TextView) findViewById(textViewId);
        // The values must be non-null. An empty string hides the view, and its text is not set.
        if (values.isEmpty()) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(heading + "\n" + values);
        }
    }
}
