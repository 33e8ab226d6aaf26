/*
 * Names the content authority, URIs, table and column names shared by the vocabulary database and
 * whatever reads it through a content resolver. Every URI here is derived from one authority
 * string, so changing the authority or path changes all of them together.
 */
package com.valritor.gre.application.data;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.net.Uri;
import android.provider.BaseColumns;

public class VocabularyContract {

    /**
     * Must match the authority a content provider is registered under for these URIs to resolve to
     * it.
     */
    public static final String CONTENT_AUTHORITY = "com.valritor.gre.application";

    public static final Uri BASE_CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    public static final String PATH_VOCABULARY = "vocabulary";

    public static final class VocabularyEntry implements BaseColumns {
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_VOCABULARY).build();

        /**
         * Directory MIME type for many rows, e.g.
         * vnd.android.cursor.dir/com.valritor.gre.application/vocabulary.
         */
        public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_VOCABULARY;

        /**
         * The SQLite table name differs from the URI path, so code mapping URIs to tables must use
         * both constants.
         */
        public static final String TABLE_NAME = "grevocabulary";
        // Columns
        public static final String COLUMN_WORD_ID = "word_id";
        public static final String COLUMN_WORD = "word";
        public static final String COLUMN_TYPES = "types";
        public static final String COLUMN_PRONUNCIATION = "pronunciation";
        public static final String COLUMN_PRONUNCIATION_MP3 = "pronunciationMp3";
        public static final String COLUMN_MEANINGS = "meanings";
        public static final String COLUMN_SYNONYMS = "synonyms";
        public static final String COLUMN_ANTONYMS = "antonyms";
        public static final String COLUMN_EXAMPLES = "examples";
        public static final String COLUMN_SENTENCES = "sentences";
        public static final String COLUMN_RELATED = "related";
        public static final String COLUMN_BONUS = "bonus";
        public static final String COLUMN_FAVORITE = "favorite";
        public static final String COLUMN_MASTERED = "mastered";

        public static Uri buildVocabularyUri(long id) {
            return ContentUris.withAppendedId(CONTENT_URI, id);
        }
    }
}
