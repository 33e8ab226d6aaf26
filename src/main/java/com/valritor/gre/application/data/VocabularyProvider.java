/*
 * Exposes one SQLite table through the ContentProvider interface, with no matching on the Uri.
 * query, insert and bulkInsert ignore the Uri they are given and always use TABLE_NAME through
 * mOpenHelper, which onCreate builds before any other method runs. Both insert paths end with the
 * same notifyChange on CONTENT_URI.
 */
package com.valritor.gre.application.data;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Serves the grevocabulary table under VocabularyEntry.CONTENT_URI. Every write notifies the
 * observers of CONTENT_URI, and every returned cursor watches it.
 */
public class VocabularyProvider extends ContentProvider {

    private VocabularyDBHelper mOpenHelper;

    @Override
    public boolean onCreate() {
        // The database is reached only through the getReadableDatabase and getWritableDatabase
        // calls in the methods below.
        mOpenHelper = new VocabularyDBHelper(getContext());
        return true;
    }

    /**
     * The sort order is placed after ORDER BY as given, so "word ASC LIMIT 1" also limits the rows.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        // groupBy and having are null, and the Uri argument plays no part, so every query reads
        // the whole table filtered only by selection.
        Cursor cursor = mOpenHelper.getReadableDatabase().query(
                VocabularyContract.VocabularyEntry.TABLE_NAME, projection, selection, selectionArgs,
                null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(),
                VocabularyContract.VocabularyEntry.CONTENT_URI);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // The same type is returned for any Uri, including one built by buildVocabularyUri for a
        // single row.
        return VocabularyContract.VocabularyEntry.CONTENT_TYPE;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // SQLiteDatabase.insert gives -1 when the row is not inserted, and that id still goes into
        // the returned Uri.
        long id = mOpenHelper.getWritableDatabase().insert(
                VocabularyContract.VocabularyEntry.TABLE_NAME, null, values);
        getContext().getContentResolver().notifyChange(VocabularyContract.VocabularyEntry.CONTENT_URI, null);
        return VocabularyContract.VocabularyEntry.buildVocabularyUri(id);
    }

    /**
     * All rows go in one transaction; returns the number of rows inserted.
     */
    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        int rowsInserted = 0;
        // If an insert throws, setTransactionSuccessful is never reached, so endTransaction rolls
        // back every row of the batch.
        db.beginTransaction();
        try {
            for (ContentValues value : values) {
                // A row that insert rejects with -1 is skipped and not counted, while the rest of
                // the batch is still committed.
                if (db.insert(VocabularyContract.VocabularyEntry.TABLE_NAME, null, value) != -1) {
                    rowsInserted++;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // The notification comes after endTransaction, so observers re-query committed rows; an
        // empty array still notifies and returns 0.
        getContext().getContentResolver().notifyChange(VocabularyContract.VocabularyEntry.CONTENT_URI, null);
        return rowsInserted;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
}
