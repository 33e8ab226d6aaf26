/*
 * Creates and versions the local SQLite file that holds the vocabulary table, using the names from
 * VocabularyContract. SQLiteOpenHelper calls onCreate the first time the database is opened and
 * onUpgrade when the stored version is lower than DATABASE_VERSION.
 */
package com.valritor.gre.application.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class VocabularyDBHelper extends SQLiteOpenHelper {

    // Incrementing the version drops and recreates the table in onUpgrade.
    public static final int DATABASE_VERSION = 1;

    public static final String DATABASE_NAME = "vocabulary.db.gre";

    public VocabularyDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Synonyms, antonyms and related are the only nullable data columns, so inserts must
        // supply every other column including the favorite, bonus and mastered flags. The UNIQUE
        // constraint with ON CONFLICT REPLACE makes inserting an existing word delete the old row
        // and insert the new one, which then receives a fresh _ID.
        final String SQL_CREATE_VOCABULARY_TABLE = "CREATE TABLE " + VocabularyContract.VocabularyEntry.TABLE_NAME + " (" +
                VocabularyContract.VocabularyEntry._ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                VocabularyContract.VocabularyEntry.COLUMN_WORD_ID + " INTEGER NOT NULL, " +
                VocabularyContract.VocabularyEntry.COLUMN_WORD + " TEXT NOT NULL, " +
                VocabularyContract.VocabularyEntry.COLUMN_TYPES + " TEXT NOT NULL," +
                VocabularyContract.VocabularyEntry.COLUMN_PRONUNCIATION + " TEXT NOT NULL, " +
                VocabularyContract.VocabularyEntry.COLUMN_PRONUNCIATION_MP3 + " TEXT NOT NULL, " +
                VocabularyContract.VocabularyEntry.COLUMN_MEANINGS + " TEXT NOT NULL, " +
                VocabularyContract.VocabularyEntry.COLUMN_SYNONYMS + " TEXT, " +
                VocabularyContract.VocabularyEntry.COLUMN_ANTONYMS + " TEXT, " +
                VocabularyContract.VocabularyEntry.COLUMN_EXAMPLES + " TEXT NOT NULL, " +
                VocabularyContract.VocabularyEntry.COLUMN_SENTENCES + " TEXT NOT NULL, " +
                VocabularyContract.VocabularyEntry.COLUMN_RELATED + " TEXT, " +
                VocabularyContract.VocabularyEntry.COLUMN_BONUS + " TEXT NOT NULL, " +
                VocabularyContract.VocabularyEntry.COLUMN_FAVORITE + " TEXT NOT NULL, " +
                VocabularyContract.VocabularyEntry.COLUMN_MASTERED + " TEXT NOT NULL, " +
                " UNIQUE (" + VocabularyContract.VocabularyEntry.COLUMN_WORD + ") ON CONFLICT REPLACE);";
        sqLiteDatabase.execSQL(SQL_CREATE_VOCABULARY_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Dropping first is required because CREATE TABLE fails if the table already exists; this
        // discards every stored row, including any favorite, bonus or mastered flags kept in it.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + VocabularyContract.VocabularyEntry.TABLE_NAME);
        onCreate(sqLiteDatabase);

    }
}
