package com.valritor.gre.application.helper;

import android.content.ContentValues;
import android.content.Context;
import android.content.CursorLoader;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

import com.valritor.gre.application.R;
import com.valritor.gre.application.data.VocabularyContract;
import com.valritor.gre.application.data.VocabularyDBHelper;
import com.valritor.gre.application.util.MyWord;
import com.valritor.gre.application.util.SessionWord;
import com.valritor.gre.application.util.SessionWordData;
import com.valritor.gre.application.util.StringUtils;
import com.valritor.gre.application.util.Utility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DBHelper {
    /*Column ids*/
    public static final int COLUMN_WORD_ID = 1;
    public static final int COLUMN_WORD = 2;
    public static final int COLUMN_TYPES = 3;
    public static final int COLUMN_PRONUNCIATION = 4;
    public static final int COLUMN_PRONUNCIATION_MP3 = 5;
    public static final int COLUMN_MEANINGS = 6;
    public static final int COLUMN_SYNONYMS = 7;
    public static final int COLUMN_ANTONYMS = 8;
    public static final int COLUMN_EXAMPLES = 9;
    public static final int COLUMN_SENTENCES = 10;
    public static final int COLUMN_RELATED = 11;
    public static final int COLUMN_BONUS = 12;
    public static final int COLUMN_FAVORITE = 13;
    public static final int COLUMN_MASTERED = 14;

    /**
     * Multi-valued fields such as meanings and synonyms are stored as one text column joined by
     * this separator. A value that itself contains ":::" splits into extra items when read back.
     */
    public static final String DATABASE_ENTRY_SEPARATOR = ":::";

    /*
    * Single instance of DBHelper class
    * */
    private static DBHelper dbHelper;

    /*SQL Database*/
    public SQLiteDatabase sqlDBWritable;

    /*Constructor*/
    private DBHelper() {

    }

    /**
     * This is a lazily created single instance. synchronized keeps two threads from each creating
     * one.
     */
    public static synchronized DBHelper getInstance(){
        if(dbHelper==null){
            dbHelper = new DBHelper();
        }
        return dbHelper;
    }

    /*=================================================================
        Utility methods ----Begin
    ==================================================================*/
    public ArrayList<String> getSessionWordList(Context context){
        ArrayList<String> sessionWordList = null;
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String sessionWordListValues = sharedPref.getString("sessionWordlist", null);
        if(sessionWordListValues!=null){
            // Words are stored comma-separated under "sessionWordlist". String.split drops
            // trailing empty entries, so "abate,abhor," gives [abate, abhor].
            String[] wordlist = sessionWordListValues.split(",");
            sessionWordList = new ArrayList<>();
            for (String word: wordlist) {
                sessionWordList.add(word);
            }
        }
        return sessionWordList;
    }

    /**
     * This joins values with the separator and no trailing separator. For example, ["adj", "noun"]
     * becomes "adj:::noun". A null or empty list gives an empty result. StringBuilder writes a
     * null element as the text "null".
     */
    public String getDatabaseEntrySeparatedValuesString(List<String> values) {
        StringBuilder builder = new StringBuilder("");
        String result = builder.toString();

        if(values!=null) {
            for (String value : values) {
                builder.append(value);
                builder.append(DATABASE_ENTRY_SEPARATOR);
            }
            result = builder.toString();
            // Every value is followed by a separator in the loop, so exactly one trailing
            // separator is removed here.
            if(result.endsWith(DATABASE_ENTRY_SEPARATOR)){
                // this 'result' is to remove the last separator
                // in the string value (ends with :::)
                result = result.substring(0, result.length()-DATABASE_ENTRY_SEPARATOR.length());
            }
        }
        return result;
    }

    /*=================================================================
       Utility methods ----end
      =================================================================*/

    /*========================
      Database methods
    ========================*/
    public SQLiteDatabase getSQLWritableDatabase(Context context){
        // An open handle from an earlier call is shared, so the cursors it returned stay readable.
        // A new one is opened only when none is open.
        if (sqlDBWritable == null || !sqlDBWritable.isOpen()) {
            VocabularyDBHelper voDbHelper = new VocabularyDBHelper(context);
            // The handle is kept in the field so that closeSQLWritableDatabase can close it.
            sqlDBWritable = voDbHelper.getWritableDatabase();
        }
        return sqlDBWritable;
    }

    // loads all normal word files, then the bonus words, into the database
    public void createAndInsertContentValuesInChunks(List<String> currentFavoriteWordsForUser,
                                                     List<String> currentBonusWordsForUser,
                                                     List<String> currentMasteredWordsForUser,
                                                     Context context) {

        loadNormalWordsInDatabase(context, currentFavoriteWordsForUser,
                currentMasteredWordsForUser, R.raw.evnormal1);

        loadNormalWordsInDatabase(context, currentFavoriteWordsForUser,
                currentMasteredWordsForUser, R.raw.evnormal2);

        loadNormalWordsInDatabase(context, currentFavoriteWordsForUser,
                currentMasteredWordsForUser, R.raw.evnormal3);

        loadNormalWordsInDatabase(context, currentFavoriteWordsForUser,
                currentMasteredWordsForUser, R.raw.evnormal4);

        loadNormalWordsInDatabase(context, currentFavoriteWordsForUser,
                currentMasteredWordsForUser, R.raw.evnormal5);

        loadNormalWordsInDatabase(context, currentFavoriteWordsForUser,
                currentMasteredWordsForUser, R.raw.evnormal6);

        loadNormalWordsInDatabase(context, currentFavoriteWordsForUser,
                currentMasteredWordsForUser, R.raw.evnormal7);

        loadNormalWordsInDatabase(context, currentFavoriteWordsForUser,
                currentMasteredWordsForUser, R.raw.evnormal8);

        loadNormalWordsInDatabase(context, currentFavoriteWordsForUser,
                currentMasteredWordsForUser, R.raw.evnormal9);

        loadNormalWordsInDatabase(context, currentFavoriteWordsForUser,
                currentMasteredWordsForUser, R.raw.evnormal10);

        // System.gc() is only a request that the VM may ignore. It sits between the normal and
        // bonus loads to release the parsed normal lists.
        System.gc();

        loadBonusWordsInDatabase(context, currentFavoriteWordsForUser,
                currentBonusWordsForUser, currentMasteredWordsForUser);

    }

    // this method retrieves and loads a part of normal words for the full database
    // reads from a json file from raw resources folder and inserts it in chunks of 50
    public void loadNormalWordsInDatabase(Context context, List<String> currentFavoriteWordsForUser,
                                          List<String> currentMasteredWordsForUser, int resId){

        ContentValues normalContentValues[];
        List<MyWord> normalWords = Utility.readNormalWordlistJson(context, resId);
        int listsize = normalWords.size();

        int bulkIncrement = 50;
        int firstindex=0;
        int lastindex=0;
        // The number of chunks is the ceiling of listsize / 50. For 120 words n is 3, covering
        // [0,50), [50,100) and [100,120). An empty list gives n = 0, so nothing is inserted for
        // that resource.
        int n = (listsize%bulkIncrement==0)? listsize/bulkIncrement: listsize/bulkIncrement+1;

        for(int i=0;i<n;i++){
            // The last chunk is clipped to listsize, so the range never goes past the list. With
            // 120 words, firstindex 100 gives lastindex 120 rather than 150.
            if(firstindex+bulkIncrement<listsize){
                lastindex = firstindex+bulkIncrement;
            }else{
                lastindex = listsize;
            }
            normalContentValues = getContentValuesBetweenIndices(firstindex, lastindex, normalWords,
                    currentFavoriteWordsForUser, currentMasteredWordsForUser);
            bulkInsertContentValues(normalContentValues, context);
            // The next chunk starts where this one ended, so every word is built exactly once and
            // the ranges never overlap.
            firstindex = lastindex;

            // to free any unused memory
            System.gc();
        }
    }

    // this method retrieves and loads the bonus words selected for the user
    // reads from json files from raw resources folder
    public void loadBonusWordsInDatabase(Context context, List<String> currentFavoriteWordsForUser,
                                         List<String> currentBonusWordsForUser,
                                         List<String> currentMasteredWordsForUser){

        ContentValues bonusContentValues[];
        List<MyWord> bonusWords = Utility.readBonusWordlistJson(context);
        List<MyWord> newBonusWords = Utility.getBonusWords(bonusWords, currentBonusWordsForUser);
        int bonuswordsSize = (newBonusWords!=null)?newBonusWords.size(): 0;
        int favoriteWordsListSize = (currentFavoriteWordsForUser!=null)? currentFavoriteWordsForUser.size(): 0;
        int masteredWordsListSize = (currentMasteredWordsForUser!=null)? currentMasteredWordsForUser.size(): 0;
        if(newBonusWords!=null && !newBonusWords.isEmpty()){
            bonusContentValues = new ContentValues[bonuswordsSize];
            for(int i=0;i<bonuswordsSize;i++){
                ContentValues values = new ContentValues();
                MyWord myWordItem = newBonusWords.get(i);
                // Bonus word_id values restart at 0 and follow the order of the selected list.
                values.put("word_id",i);
                values.put("word",myWordItem.getName());
                String types = getDatabaseEntrySeparatedValuesString(myWordItem.getTypes());
                values.put("types",types);
                values.put("pronunciation",myWordItem.getPronunciation());
                values.put("pronunciationMp3",myWordItem.getPronunciationMp3());
                String meanings = getDatabaseEntrySeparatedValuesString(myWordItem.getMeanings());
                values.put("meanings",meanings);
                String synonyms = getDatabaseEntrySeparatedValuesString(myWordItem.getSynonyms());
                values.put("synonyms",synonyms);
                String antonyms=getDatabaseEntrySeparatedValuesString(myWordItem.getAntonyms());
                values.put("antonyms",antonyms);
                String examples= getDatabaseEntrySeparatedValuesString(myWordItem.getExamples());
                values.put("examples",examples);
                String sentences = getDatabaseEntrySeparatedValuesString(myWordItem.getSentences());
                values.put("sentences",sentences);
                String related=getDatabaseEntrySeparatedValuesString(myWordItem.getRelated());
                values.put("related",related);
                // The bonus flag is stored as the text of the boolean, "true" or "false", which
                // the queries below compare against.
                values.put("bonus",String.valueOf(myWordItem.getBonus()));

                // A null or empty favorites list marks every word "false" without calling
                // contains. The match is exact and case-sensitive on the word name.
                if(favoriteWordsListSize>0 && currentFavoriteWordsForUser!=null
                        && currentFavoriteWordsForUser.contains(myWordItem.getName())){
                    values.put("favorite","true");
                }else{
                    values.put("favorite","false");
                }
                // The mastered flag follows the same rule as favorite: an exact name match in a
                // non-empty list gives "true", and anything else gives "false".
                if(masteredWordsListSize>0 && currentMasteredWordsForUser!=null
                        && currentMasteredWordsForUser.contains(myWordItem.getName())){
                    values.put("mastered","true");
                }else{
                    values.put("mastered","false");
                }
                bonusContentValues[i] = values;
            }

            bulkInsertContentValues(bonusContentValues, context);
            System.gc();
        }
    }

    // builds the content values for a given range of normal words
    // utility function used by - loadNormalWordsInDatabase(...)
    public ContentValues[] getContentValuesBetweenIndices(int firstIndex, int lastIndex,
                                                          List<MyWord> normalWords,
                                                          List<String> currentFavoriteWordsForUser,
                                                          List<String> currentMasteredWordsForUser){
        int valuessize = lastIndex-firstIndex;
        int favoriteWordsListSize = (currentFavoriteWordsForUser!=null)? currentFavoriteWordsForUser.size(): 0;
        int masteredWordsListSize = (currentMasteredWordsForUser!=null)? currentMasteredWordsForUser.size(): 0;
        // The result size is lastIndex - firstIndex. The caller must pass firstIndex <= lastIndex
        // <= normalWords.size(), or the array size or the get() below fails.
        ContentValues[] normalContentValues = new ContentValues[valuessize];
        // i walks the source list from firstIndex, while j fills the result array from 0. The
        // array therefore holds lastIndex - firstIndex entries in source order.
        for(int i=firstIndex,j=0;i<lastIndex;i++,j++){
            ContentValues values = new ContentValues();
            MyWord word = normalWords.get(i);
            values.put("word_id",i);
            values.put("word",word.getName());
            String types = getDatabaseEntrySeparatedValuesString(word.getTypes());
            values.put("types",types);
            values.put("pronunciation",word.getPronunciation());
            values.put("pronunciationMp3",word.getPronunciationMp3());
            String meanings = getDatabaseEntrySeparatedValuesString(word.getMeanings());
            values.put("meanings",meanings);
            String synonyms=getDatabaseEntrySeparatedValuesString(word.getSynonyms());
            values.put("synonyms",synonyms);
            String antonyms = getDatabaseEntrySeparatedValuesString(word.getAntonyms());
            values.put("antonyms",antonyms);
            String examples = getDatabaseEntrySeparatedValuesString(word.getExamples());
            values.put("examples",examples);
            String sentences = getDatabaseEntrySeparatedValuesString(word.getSentences());
            values.put("sentences",sentences);
            String related = getDatabaseEntrySeparatedValuesString(word.getRelated());
            values.put("related",related);
            values.put("bonus",String.valueOf(word.getBonus()));

            if(favoriteWordsListSize>0 && currentFavoriteWordsForUser!=null
                    && currentFavoriteWordsForUser.contains(word.getName())){
                values.put("favorite","true");
            }else{
                values.put("favorite","false");
            }
            if(masteredWordsListSize>0 && currentMasteredWordsForUser!=null
                    && currentMasteredWordsForUser.contains(word.getName())){
                values.put("mastered","true");
            }else{
                values.put("mastered","false");
            }
            normalContentValues[j] = values;
        }

        return normalContentValues;
    }

    // This method inserts the Contentvalues into the database using bulk operation
    public int bulkInsertContentValues(ContentValues[] contentValues, Context context) {

        int rowsInserted = 0;
        // A fresh observer is obtained for every insert and registered for the whole vocabulary
        // URI and its descendants (true). It is registered before the insert so that the change
        // notification from this very insert is not missed.
        TestContentObserver testContentObserver = TestContentObserver.getTestContentObserver();
        // register a content observer to be notified of changes to data at a given URI
        context.getContentResolver().registerContentObserver(VocabularyContract.VocabularyEntry.CONTENT_URI,
                true, testContentObserver);

        // perform the bulk insert
        rowsInserted = context.getContentResolver().bulkInsert(
                VocabularyContract.VocabularyEntry.CONTENT_URI, contentValues);

        // wait for the test observer to receive its notification
        testContentObserver.waitForNotificationOrFail();

        // Unregister the test content observer
        context.getContentResolver().unregisterContentObserver(testContentObserver);

        return rowsInserted;
    }

    /**
     * A single uploaded word gets word_id equal to the current row count across all words, and
     * both flags start as "false".
     */
    public void addWordToDatabase(MyWord word, Context context){

        TestContentObserver testContentObserver = TestContentObserver.getTestContentObserver();
        // register a content observer to be notified of changes to data at a given URI
        context.getContentResolver().registerContentObserver(VocabularyContract.VocabularyEntry.CONTENT_URI,
                true, testContentObserver);

        Cursor pCursor = context.getContentResolver().query(VocabularyContract.VocabularyEntry.CONTENT_URI,
                null, null, null, "word ASC");

        // The count covers all rows, normal and bonus. For example, 3000 existing rows give the
        // new word id 3000.
        int initialSize = pCursor.getCount();

        ContentValues values = new ContentValues();
        values.put("word_id",initialSize);
        values.put("word",word.getName());
        String types = getDatabaseEntrySeparatedValuesString(word.getTypes());
        values.put("types",types);
        values.put("pronunciation",word.getPronunciation());
        values.put("pronunciationMp3",word.getPronunciationMp3());
        String meanings = getDatabaseEntrySeparatedValuesString(word.getMeanings());
        values.put("meanings",meanings);
        String synonyms=getDatabaseEntrySeparatedValuesString(word.getSynonyms());
        values.put("synonyms",synonyms);
        String antonyms = getDatabaseEntrySeparatedValuesString(word.getAntonyms());
        values.put("antonyms",antonyms);
        String examples =getDatabaseEntrySeparatedValuesString(word.getExamples());
        values.put("examples",examples);
        String sentences =getDatabaseEntrySeparatedValuesString(word.getSentences());
        values.put("sentences",sentences);
        String related = getDatabaseEntrySeparatedValuesString(word.getRelated());
        values.put("related",related);
        values.put("bonus",String.valueOf(word.getBonus()));

        // by default we set the new word to be false/not favorite
        values.put("favorite","false");
        // by default we set the new word to be false/not mastered
        values.put("mastered","false");

        // The row is inserted through the provider so that the observer registered above is
        // notified; the wait below depends on that notification.
        context.getContentResolver().insert(VocabularyContract.VocabularyEntry.CONTENT_URI,
                values);

        // wait for the test observer to receive its notification
        testContentObserver.waitForNotificationOrFail();

        // Unregister the test content observer
        context.getContentResolver().unregisterContentObserver(testContentObserver);

        // The counting cursor is closed only after the insert and wait have finished.
        pCursor.close();
    }

    /**
     * Uploaded words get consecutive ids after the current row count. With 3000 rows and two words
     * the ids are 3000 and 3001. An empty list still goes through bulkInsertContentValues with an
     * empty array.
     */
    public void addWordsToDatabase(List<MyWord> userUploadedWords, Context context){

        TestContentObserver testContentObserver = TestContentObserver.getTestContentObserver();
        // register a content observer to be notified of changes to data at a given URI
        context.getContentResolver().registerContentObserver(VocabularyContract.VocabularyEntry.CONTENT_URI,
                true, testContentObserver);

        // A second observer is obtained and registered here, in addition to the one registered
        // inside bulkInsertContentValues; only that inner one is waited on, and both are
        // unregistered.
        Cursor pCursor = context.getContentResolver().query(VocabularyContract.VocabularyEntry.CONTENT_URI,
                null, null, null, "word ASC");

        int initialSize = pCursor.getCount();

        ContentValues valueArr[] = new ContentValues[userUploadedWords.size()];
        for(int i=0;i<userUploadedWords.size();i++){
            ContentValues values = new ContentValues();
            MyWord word = userUploadedWords.get(i);
            values.put("word_id",(i+initialSize));
            values.put("word",word.getName());
            String types = getDatabaseEntrySeparatedValuesString(word.getTypes());
            values.put("types",types);
            values.put("pronunciation",word.getPronunciation());
            values.put("pronunciationMp3",word.getPronunciationMp3());
            String meanings = getDatabaseEntrySeparatedValuesString(word.getMeanings());
            values.put("meanings",meanings);
            String synonyms=getDatabaseEntrySeparatedValuesString(word.getSynonyms());
            values.put("synonyms",synonyms);
            String antonyms = getDatabaseEntrySeparatedValuesString(word.getAntonyms());
            values.put("antonyms",antonyms);
            String examples =getDatabaseEntrySeparatedValuesString(word.getExamples());
            values.put("examples",examples);
            String sentences =getDatabaseEntrySeparatedValuesString(word.getSentences());
            values.put("sentences",sentences);
            String related = getDatabaseEntrySeparatedValuesString(word.getRelated());
            values.put("related",related);
            values.put("bonus",String.valueOf(word.getBonus()));

            // by default we set the new word to be false/not favorite
            values.put("favorite","false");
            // by default we set the new word to be false/not mastered
            values.put("mastered","false");

            valueArr[i] = values;
        }

        bulkInsertContentValues(valueArr, context);
        context.getContentResolver().unregisterContentObserver(testContentObserver);

        pCursor.close();
    }

    /**
     * This removes the whole database file by name. The name must match the file the vocabulary
     * database helper opens for this to take effect.
     */
    public void deleteVocabularyDatabase(Context context){
        context.deleteDatabase("vocabulary.db.gre");
    }

    /**
     * Types are matched ignoring case. An unknown type returns null, and so does "Practice" when
     * no session words are saved. activityType must not be null.
     */
    public Cursor getCursorByActivityType(String activityType, Context context){
        Cursor cursor = null;
        if(activityType.equalsIgnoreCase("GRE"))
            cursor = getNormalWordsCursor(context);
        else if(activityType.equalsIgnoreCase("Favorites"))
            cursor = getNormalFavoriteWordsCursor(context);
        else if(activityType.equalsIgnoreCase("Bonus"))
            cursor = getBonusWordsCursor(context);
        else if(activityType.equalsIgnoreCase("Mastered"))
            cursor = getMasteredWordsCursor(context);
        else if(activityType.equalsIgnoreCase("Practice"))
            cursor = getPracticeSessionWordsCursor(context);

        return cursor;
    }

    /**
     * This uses the same type mapping as getCursorByActivityType, but returns framework loaders
     * that run the query later.
     */
    public CursorLoader getCursorLoaderByActivityType(String activityType, Context context){
        CursorLoader cursorloader = null;
        if(activityType.equalsIgnoreCase("GRE"))
            cursorloader = getNormalWordsCursorLoader(context);
        else if(activityType.equalsIgnoreCase("Favorites"))
            cursorloader = getNormalFavoriteWordsCursorLoader(context);
        else if(activityType.equalsIgnoreCase("Bonus"))
            cursorloader = getBonusWordsCursorLoader(context);
        else if(activityType.equalsIgnoreCase("Mastered"))
            cursorloader = getMasteredWordsCursorLoader(context);
        else if(activityType.equalsIgnoreCase("Practice"))
            cursorloader = getPracticeSessionWordsCursorLoader(context);

        return cursorloader;
    }

    /**
     * The mapping is the same as above, with an extra prefix filter on the word.
     */
    public CursorLoader getFilterCursorLoaderByActivityType(String activityType, Context context, String filterText){
        CursorLoader cursorloader = null;
        if(activityType.equalsIgnoreCase("GRE"))
            cursorloader = getNormalWordsWithFilterCursorLoader(context, filterText);
        else if(activityType.equalsIgnoreCase("Favorites"))
            cursorloader = getNormalFavoriteWordsWithFilterCursorLoader(context, filterText);
        else if(activityType.equalsIgnoreCase("Bonus"))
            cursorloader = getBonusWordsWithFilterCursorLoader(context, filterText);
        else if(activityType.equalsIgnoreCase("Mastered"))
            cursorloader = getMasteredWordsWithFilterCursorLoader(context, filterText);
        else if(activityType.equalsIgnoreCase("Practice"))
            cursorloader = getPracticeSessionWordsWithFilterCursorLoader(context, filterText);

        return cursorloader;
    }

    // support library v4
    // --------------------------------------------------------------------------//
    public android.support.v4.content.CursorLoader getCursorLoaderByActivityTypev4(String activityType, Context context){
        android.support.v4.content.CursorLoader cursorloader = null;
        if(activityType.equalsIgnoreCase("GRE"))
            cursorloader = getNormalWordsCursorLoaderv4(context);
        else if(activityType.equalsIgnoreCase("Favorites"))
            cursorloader = getNormalFavoriteWordsCursorLoaderv4(context);
        else if(activityType.equalsIgnoreCase("Bonus"))
            cursorloader = getBonusWordsCursorLoaderv4(context);
        else if(activityType.equalsIgnoreCase("Mastered"))
            cursorloader = getMasteredWordsCursorLoaderv4(context);
        else if(activityType.equalsIgnoreCase("Practice"))
            cursorloader = getPracticeSessionWordsCursorLoaderv4(context);

        return cursorloader;
    }

    /**
     * Only "Unmastered" and "GRE" are recognised; any other session type gives null.
     */
    public android.support.v4.content.CursorLoader getCursorLoaderForSessionv4(
            String sessionType, Context context){
        android.support.v4.content.CursorLoader cursorloader = null;
        if(sessionType.equalsIgnoreCase("Unmastered"))
            cursorloader = getUnmasteredNormalWordsCursorLoaderv4(context);
        else if(sessionType.equalsIgnoreCase("GRE"))
            cursorloader = getNormalWordsCursorLoaderv4(context);

        return cursorloader;
    }

    public android.support.v4.content.CursorLoader getFilterCursorLoaderForSessionv4(String sessionType,
                                                                                     Context context, String filterText){
        android.support.v4.content.CursorLoader cursorloader = null;

        if(sessionType.equalsIgnoreCase("Unmastered"))
            cursorloader = getFilterUnmasteredNormalWordsCursorLoaderv4(context, filterText);
        else if(sessionType.equalsIgnoreCase("GRE"))
            cursorloader = getFilterNormalWordsCursorLoaderv4(context, filterText);


        return cursorloader;
    }


    public android.support.v4.content.CursorLoader getFilterCursorLoaderByActivityTypev4(
            String activityType, Context context, String filterText){
        android.support.v4.content.CursorLoader cursorloader = null;
        if(activityType.equalsIgnoreCase("GRE"))
            cursorloader = getNormalWordsWithFilterCursorLoaderv4(context, filterText);
        else if(activityType.equalsIgnoreCase("Favorites"))
            cursorloader = getNormalFavoriteWordsWithFilterCursorLoaderv4(context, filterText);
        else if(activityType.equalsIgnoreCase("Bonus"))
            cursorloader = getBonusWordsWithFilterCursorLoaderv4(context, filterText);
        else if(activityType.equalsIgnoreCase("Mastered"))
            cursorloader = getMasteredWordsWithFilterCursorLoaderv4(context, filterText);
        else if(activityType.equalsIgnoreCase("Practice"))
            cursorloader = getPracticeSessionWordsWithFilterCursorLoaderv4(context, filterText);

        return cursorloader;
    }
    //----------------------------------------------------------------------

    // returns a cursor with a random word of the given type for the home cards
    public Cursor getHomeCardCursorByType(String activityType, Context context){
        Cursor cursor = null;
        if(activityType.equalsIgnoreCase("GRE"))
            cursor = getHomeCardNormalWordsCursor(context);
        else if(activityType.equalsIgnoreCase("Favorites"))
            cursor = getHomeCardNormalFavoriteWordsCursor(context);
        else if(activityType.equalsIgnoreCase("Bonus"))
            cursor = getHomeCardBonusWordsCursor(context);
        else if(activityType.equalsIgnoreCase("Mastered"))
            cursor = getHomeCardMasteredWordsCursor(context);
        return cursor;
    }

    /*
    * Used to execute custom sql queries
    * */
    public void execSQL(String sql, Context context){
        SQLiteDatabase readwriteDb = getSQLWritableDatabase(context);
        readwriteDb.execSQL(sql);
    }
    // ---------------------------------END WRITABLE OPERATIONS-------------------------------------///

    /*=================================================================
        Cursor methods ----Begin ------------------>  BEGIN
       =================================================================*/

    public List<String> getSplitListByDatabaseEntrySeparator(String cursorValue) {
        List<String> list = null;
        if(cursorValue!=null && !cursorValue.isEmpty()) {
            // Arrays.asList returns a fixed-size list, so callers cannot add to or remove from it.
            // String.split also drops trailing empty items.
            list = Arrays.asList(cursorValue.split(DATABASE_ENTRY_SEPARATOR));
        }else{
            list = new ArrayList<String>();
        }
        return list;
    }

    public int getWordIdFromCursor(Cursor cursor){
        return cursor.getInt(COLUMN_WORD_ID);
    }

    public String getWordFromCursor(Cursor cursor){
        return cursor.getString(COLUMN_WORD);
    }

    public List<String> getTypesFromCursor(Cursor cursor){
        String cursorValue = cursor.getString(COLUMN_TYPES);
        return getSplitListByDatabaseEntrySeparator(cursorValue);
    }

    /**
     * A missing pronunciation is returned as an empty string so that callers need no null check.
     */
    public String getPronunciationFromCursor(Cursor cursor){
        String pronun = cursor.getString(COLUMN_PRONUNCIATION);
        if(pronun==null){
            pronun = "";
        }
        return pronun;
    }

    public String getPronunciationMp3FromCursor(Cursor cursor){
        String pronunMp3 = cursor.getString(COLUMN_PRONUNCIATION_MP3);
        if(pronunMp3==null){
            pronunMp3 = "";
        }
        return pronunMp3;
    }


    public List<String> getMeaningsFromCursor(Cursor cursor){
        String cursorValue = cursor.getString(COLUMN_MEANINGS);
        return getSplitListByDatabaseEntrySeparator(cursorValue);
    }

    public List<String> getSynonymsFromCursor(Cursor cursor){
        String cursorValue = cursor.getString(COLUMN_SYNONYMS);
        return getSplitListByDatabaseEntrySeparator(cursorValue);
    }

    public List<String> getAntonymsFromCursor(Cursor cursor){
        String cursorValue = cursor.getString(COLUMN_ANTONYMS);
        return getSplitListByDatabaseEntrySeparator(cursorValue);
    }

    public List<String> getExamplesFromCursor(Cursor cursor){
        String cursorValue = cursor.getString(COLUMN_EXAMPLES);
        return getSplitListByDatabaseEntrySeparator(cursorValue);
    }

    public List<String> getSentencesFromCursor(Cursor cursor){
        String cursorValue = cursor.getString(COLUMN_SENTENCES);
        return getSplitListByDatabaseEntrySeparator(cursorValue);
    }

    public List<String> getRelatedFromCursor(Cursor cursor){
        String cursorValue = cursor.getString(COLUMN_RELATED);
        return getSplitListByDatabaseEntrySeparator(cursorValue);
    }

    /**
     * The value is the stored text, "true" or "false", not a boolean.
     */
    public String getBonusFromCursor(Cursor cursor){
        return cursor.getString(COLUMN_BONUS);
    }

    public String getFavoriteFromCursor(Cursor cursor){
        return cursor.getString(COLUMN_FAVORITE);
    }

    public String getMasteredFromCursor(Cursor cursor){
        return cursor.getString(COLUMN_MASTERED);
    }

    public Cursor getNormalWordsWithFilterCursor(Context context, String startWith) {
        return context.getContentResolver().query(
                VocabularyContract.VocabularyEntry.CONTENT_URI,
                null, // leaving "columns" null just returns all the columns.
                "bonus=? AND word LIKE ?", // cols for "where" clause
                new String[]{"false", startWith+"%"}, // values for "where" clause
                "word ASC"  // sort order
        );
    }

    public CursorLoader getNormalWordsWithFilterCursorLoader(Context context, String startWith) {
        return new CursorLoader(
                context,
                VocabularyContract.VocabularyEntry.CONTENT_URI,
                null, // leaving "columns" null just returns all the columns.
                "bonus=? AND word LIKE ?", // cols for "where" clause
                new String[]{"false", startWith+"%"}, // values for "where" clause
                "word ASC"  // sort order
        );
    }

    // returns the start-with filtered cursor loader for the words of the saved practice session
    public CursorLoader getPracticeSessionWordsWithFilterCursorLoader(
            Context context, String startWith) {

        CursorLoader cursorloader = null;
        ArrayList<String> sessionWordList = getSessionWordList(context);
        if(sessionWordList!=null && !sessionWordList.isEmpty()) {
            // The session words are written into the SQL text as a quoted IN list, while bonus and
            // the prefix stay as bound arguments. An empty or missing session gives a null loader
            // instead of an empty IN list.
            String commaSeparatedValues = StringUtils.getCommaSeparatedValuesWithSingleQuotes(sessionWordList);
            cursorloader = new CursorLoader(
                    context,
                    VocabularyContract.VocabularyEntry.CONTENT_URI,
                    null, // leaving "columns" null just returns all the columns.
                    "bonus=? AND word IN (" + commaSeparatedValues + ") AND word LIKE ?", // cols for "where" clause
                    new String[]{"false", startWith+"%"}, // values for "where" clause
                    "word ASC"  // sort order
            );
        }
        return cursorloader;
    }

    public android.support.v4.content.CursorLoader getNormalWordsWithFilterCursorLoaderv4(Context context, String startWith) {
        return new android.support.v4.content.CursorLoader(
                context,
                VocabularyContract.VocabularyEntry.CONTENT_URI,
                null, // leaving "columns" null just returns all the columns.
                "bonus=? AND word LIKE ?", // cols for "where" clause
                new String[]{"false", startWith+"%"}, // values for "where" clause
                "word ASC"  // sort order
        );
    }

    public android.support.v4.content.CursorLoader getFilterUnmasteredNormalWordsCursorLoaderv4(Context context, String startWith){
        return new android.support.v4.content.CursorLoader(
                context,
                VocabularyContract.VocabularyEntry.CONTENT_URI,
                null, // leaving "columns" null just returns all the columns.
                "mastered=? AND bonus=? AND word LIKE ?",
                new String[]{"false","false",startWith+"%"}, // values for "where" clause
                "word ASC"  // sort order
        );
    }

    public android.support.v4.content.CursorLoader getFilterNormalWordsCursorLoaderv4(Context context, String startWith) {
        return new android.support.v4.content.CursorLoader(
                context,
                VocabularyContract.VocabularyEntry.CONTENT_URI,
                null, // leaving "columns" null just returns all the columns.
                "bonus=? AND word LIKE ?", // cols for "where" clause
                new String[]{"false", startWith+"%"}, // values for "where" clause
                "word ASC"  // sort order
        );
    }

    public Cursor getNormalFavoriteWordsWithFilterCursor(Context context, String startWith) {
        return context.getContentResolver().query(
                VocabularyContract.VocabularyEntry.CONTENT_URI,
                null, // leaving "columns" null just returns all the columns.
                "favorite=? AND word LIKE ?", // cols for "where" clause
                new String[]{"true", startWith+"%"}, // values for "where" clause
                "word ASC"  // sort order
        );
    }

    public CursorLoader getNormalFavoriteWordsWithFilterCursorLoader(Context context, String startWith) {
        return new CursorLoader(
                context,
                VocabularyContract.VocabularyEntry.CONTENT_URI,
                null, // leaving "columns" null just returns all the columns.
                "favorite=? AND word LIKE ?", // cols for "where" clause
                new String[]{"true", startWith+"%"}, // values for "where" clause
                "word ASC"  // sort order
        );
    }

    public CursorLoader getMasteredWordsWithFilterCursorLoader(Context context, String startWith) {
        return new CursorLoader(
                context,
                VocabularyContract.VocabularyEntry.CONTENT_URI,
                null, // leaving "columns" null just returns all the columns.
                "mastered=? AND word LIKE ?", // cols for "where" clause
                new String[]{"true", startWith+"%"}, // values for "where" clause
                "word ASC"  // sort order
        );
    }

    public android.support.v4.content.CursorLoader getNormalFavoriteWordsWithFilterCursorLoaderv4(Context context, String startWith) {
        return new android.support.v4.content.CursorLoader(
                context,
                VocabularyContract.VocabularyEntry.CONTENT_URI,
                null, // leaving "columns" null just returns all the columns.
                "favorite=? AND word LIKE ?", // cols for "where" clause
                new String[]{"true", startWith+"%"}, // values for "where" clause
                "word ASC"  // sort order
        );
    }

    public android.support.v4.content.CursorLoader getPracticeSessionWordsWithFilterCursorLoaderv4(
            Context context, String startWith) {

        android.support.v4.content.CursorLoader cursorloader = null;
        ArrayList<String> sessionWordList = getSessionWordList(context);
        // Without a saved session the IN list is empty and the loader finds no rows; the
        // fragments need a loader either way.
        String commaSeparatedValues = StringUtils.getCommaSeparatedValuesWithSingleQuotes(sessionWordList);
        cursorloader = new android.support.v4.content.CursorLoader(
                context,
                VocabularyContract.VocabularyEntry.CONTENT_URI,
                null, // leaving "columns" null just returns all the columns.
                "bonus=? AND word IN (" + commaSeparatedValues + ") AND word LIKE ?", // cols for "where" clause
                new String[]{"false", startWith+"%"}, // values for "where" clause
                "word ASC"  // sort order
        );
        return cursorloader;
    }

    public android.support.v4.content.CursorLoader getMasteredWordsWithFilterCursorLoaderv4(Context context, String startWith) {
        return new android.support.v4.content.CursorLoader(
                context,
                VocabularyContract.VocabularyEntry.CONTENT_URI,
                null, // leaving "columns" null just returns all the columns.
                "mastered=? AND word LIKE ?", // cols for "where" clause
                new String[]{"true", startWith+"%"}, // values for "where" clause
                "word ASC"  // sort order
        );
    }

    public Cursor getBonusWordsWithFilterCursor(Context context, String startWith) {
        return context.getContentResolver().query(
                VocabularyContract.VocabularyEntry.CONTENT_URI,
                null, // leaving "columns" null just returns all the columns.
                "bonus=? AND word LIKE ?", // cols for "where" clause
                new String[]{"true", startWith+"%"}, // values for "where" clause
                "word ASC"  // sort order
        );
    }

    public CursorLoader getBonusWordsWithFilterCursorLoader(Context context, String startWith) {
        return new CursorLoader(
                context,
                VocabularyContract.VocabularyEntry.CONTENT_URI,
                null, // leaving "columns" null just returns all the columns.
                "bonus=? AND word LIKE ?", // cols for "where" clause
                new String[]{"true", startWith+"%"}, // values for "where" clause
                "word ASC"  // sort order
        );
    }

    public android.support.v4.content.CursorLoader getBonusWordsWithFilterCursorLoaderv4(Context context, String startWith) {
        return new android.support.v4.content.CursorLoader(
                context,
                VocabularyContract.VocabularyEntry.CONTENT_URI,
                null, // leaving "columns" null just returns all the columns.
                "bonus=? AND word LIKE ?", // cols for "where" clause
                new String[]{"true", startWith+"%"}, // values for "where" clause
                "word ASC"  // sort order
        );
    }
    // -----------------FILTERED WORD CURSORS END----------------
    // -----------------UNFILTERED WORD CURSORS BEGIN-----------

    // retrieves the complete normal (non-bonus) word-list
    public Cursor getNormalWordsCursor(Context context) {

        return context.getContentResolver().query(
                VocabularyContract.VocabularyEntry.CONTENT_URI,
                null, // leaving "columns" null just returns all the columns.
                "bonus=?", // cols for "where" clause
                new String[]{"false"}, // values for "where" clause
                "word ASC"  // sort order
        );
    }

    // retrieves the normal words matching the current saved session
    public Cursor getPracticeSessionWordsCursor(Context context) {
        Cursor cursor = null;
        ArrayList<String> sessionWordList = getSessionWordList(context);
        if(sessionWordList!=null && !sessionWordList.isEmpty()) {
            String commaSeparatedValues = StringUtils.getCommaSeparatedValuesWithSingleQuotes(sessionWordList);
            cursor = context.getContentResolver().query(
                    VocabularyContract.VocabularyEntry.CONTENT_URI,
                    null, // leaving "columns" null just returns all the columns.
                    "bonus=? AND word IN (" + commaSeparatedValues + ")", // cols for "where" clause
                    new String[]{"false"}, // values for "where" clause
                    "word ASC"  // sort order
            );
        }
        return cursor;
    }

    // framework cursorloaders
    // retrieves the normal word list with mastered and non-mastered words
    public CursorLoader getNormalWordsCursorLoader(Context context) {
        return new CursorLoader(
                context,
                VocabularyContract.VocabularyEntry.CONTENT_URI,
                null, // leaving "columns" null just returns all the columns.
                "bonus=?", // cols for "where" clause
                new String[]{"false"}, // values for "where" clause
                "word ASC"  // sort order
        );
    }

    // support library 4 cursorloaders
    public android.support.v4.content.CursorLoader getNormalWordsCursorLoaderv4(Context context) {
        return new android.support.v4.content.CursorLoader(
                context,
                VocabularyContract.VocabularyEntry.CONTENT_URI,
                null, // leaving "columns" null just returns all the columns.
                "bonus=?", // cols for "where" clause
                new String[]{"false"}, // values for "where" clause
                "word ASC"  // sort order
        );
    }

    // returns all words, normal and bonus
    public android.support.v4.content.CursorLoader getAllWordsCursorLoaderv4(Context context) {
        return new android.support.v4.content.CursorLoader(
                context,
                VocabularyContract.VocabularyEntry.CONTENT_URI,
                null, // leaving "columns" null just returns all the columns.
                null,
                null,
                "word ASC"  // sort order
        );
    }

    // returns the entire list of "unmastered" "normal" wordlist
    public android.support.v4.content.CursorLoader getUnmasteredNormalWordsCursorLoaderv4(Context context){
        return new android.support.v4.content.CursorLoader(
                context,
                VocabularyContract.VocabularyEntry.CONTENT_URI,
                null, // leaving "columns" null just returns all the columns.
                "mastered=? AND bonus=?",
                new String[]{"false","false"}, // values for "where" clause
                "word ASC"  // sort order
        );
    }

    // retrieves all words having "favorite" == true
    public Cursor getNormalFavoriteWordsCursor(Context context) {
        return context.getContentResolver().query(
                VocabularyContract.VocabularyEntry.CONTENT_URI,
                null, // leaving "columns" null just returns all the columns.
                "favorite=?", // cols for "where" clause
                new String[]{"true"}, // values for "where" clause
                "word ASC"  // sort order
        );
    }

    // retrieves all words having "mastered" == true
    public Cursor getMasteredWordsCursor(Context context) {
        return context.getContentResolver().query(
                VocabularyContract.VocabularyEntry.CONTENT_URI,
                null, // leaving "columns" null just returns all the columns.
                "mastered=?", // cols for "where" clause
                new String[]{"true"}, // values for "where" clause
                "word ASC"  // sort order
        );
    }

    public CursorLoader getNormalFavoriteWordsCursorLoader(Context context) {
        return new CursorLoader(
                context,
                VocabularyContract.VocabularyEntry.CONTENT_URI,
                null, // leaving "columns" null just returns all the columns.
                "favorite=?", // cols for "where" clause
                new String[]{"true"}, // values for "where" clause
                "word ASC"  // sort order
        );
    }

    // returns the entire list of "practice-session" saved session related words
    public CursorLoader getPracticeSessionWordsCursorLoader(Context context) {
        CursorLoader cursorloader = null;
        ArrayList<String> sessionWordList = getSessionWordList(context);
        if(sessionWordList!=null && !sessionWordList.isEmpty()) {
            String commaSeparatedValues = StringUtils.getCommaSeparatedValuesWithSingleQuotes(sessionWordList);
            cursorloader = new CursorLoader(
                    context,
                    VocabularyContract.VocabularyEntry.CONTENT_URI,
                    null, // leaving "columns" null just returns all the columns.
                    "bonus=? AND word IN (" + commaSeparatedValues + ")", // cols for "where" clause
                    new String[]{"false"}, // values for "where" clause
                    "word ASC"  // sort order
            );
        }
        return cursorloader;
    }

    public CursorLoader getMasteredWordsCursorLoader(Context context) {
        return new CursorLoader(
                context,
                VocabularyContract.VocabularyEntry.CONTENT_URI,
                null, // leaving "columns" null just returns all the columns.
                "mastered=?", // cols for "where" clause
                new String[]{"true"}, // values for "where" clause
                "word ASC"  // sort order
        );
    }

    public android.support.v4.content.CursorLoader getNormalFavoriteWordsCursorLoaderv4(Context context) {
        return new android.support.v4.content.CursorLoader(
                context,
                VocabularyContract.VocabularyEntry.CONTENT_URI,
                null, // leaving "columns" null just returns all the columns.
                "favorite=?", // cols for "where" clause
                new String[]{"true"}, // values for "where" clause
                "word ASC"  // sort order
        );
    }

    public android.support.v4.content.CursorLoader getMasteredWordsCursorLoaderv4(Context context) {
        return new android.support.v4.content.CursorLoader(
                context,
                VocabularyContract.VocabularyEntry.CONTENT_URI,
                null, // leaving "columns" null just returns all the columns.
                "mastered=?", // cols for "where" clause
                new String[]{"true"}, // values for "where" clause
                "word ASC"  // sort order
        );
    }

    public android.support.v4.content.CursorLoader getPracticeSessionWordsCursorLoaderv4(Context context) {
        android.support.v4.content.CursorLoader cursorloader = null;
        ArrayList<String> sessionWordList = getSessionWordList(context);
        // Without a saved session the IN list is empty and the loader finds no rows; the
        // fragments need a loader either way.
        String commaSeparatedValues = StringUtils.getCommaSeparatedValuesWithSingleQuotes(sessionWordList);
        cursorloader = new android.support.v4.content.CursorLoader(
                context,
                VocabularyContract.VocabularyEntry.CONTENT_URI,
                null, // leaving "columns" null just returns all the columns.
                "bonus=? AND word IN (" + commaSeparatedValues + ")", // cols for "where" clause
                new String[]{"false"}, // values for "where" clause
                "word ASC"  // sort order
        );
        return cursorloader;
    }

    // returns the entire list of "bonus" wordlist
    public Cursor getBonusWordsCursor(Context context) {
        return context.getContentResolver().query(
                VocabularyContract.VocabularyEntry.CONTENT_URI,
                null, // leaving "columns" null just returns all the columns.
                "bonus=?", // cols for "where" clause
                new String[]{"true"}, // values for "where" clause
                "word ASC"  // sort order
        );
    }

    public CursorLoader getBonusWordsCursorLoader(Context context) {
        return new CursorLoader(
                context,
                VocabularyContract.VocabularyEntry.CONTENT_URI,
                null, // leaving "columns" null just returns all the columns.
                "bonus=?", // cols for "where" clause
                new String[]{"true"}, // values for "where" clause
                "word ASC"  // sort order
        );
    }

    public android.support.v4.content.CursorLoader getBonusWordsCursorLoaderv4(Context context) {
        return new android.support.v4.content.CursorLoader(
                context,
                VocabularyContract.VocabularyEntry.CONTENT_URI,
                null, // leaving "columns" null just returns all the columns.
                "bonus=?", // cols for "where" clause
                new String[]{"true"}, // values for "where" clause
                "word ASC"  // sort order
        );
    }

    // returns a single random word belonging to the "normal" wordlist
    public Cursor getHomeCardNormalWordsCursor(Context context) {
        final StringBuilder qselectBuilder = new StringBuilder("Select * from ");
        qselectBuilder.append("grevocabulary");
        qselectBuilder.append(" where ");
        // The flags are stored as the text "true" or "false", so the filter compares against that
        // text. ORDER BY random() LIMIT 1 yields at most one row, or an empty cursor when no word
        // matches.
        qselectBuilder.append("bonus = \"false\" order by random() limit 1");
        final String query = qselectBuilder.toString();
        // The raw queries below go to the table directly through the shared handle instead of
        // the content resolver.
        SQLiteDatabase readwriteDb = getSQLWritableDatabase(context);
        return readwriteDb.rawQuery(query, null);
    }

    // returns a single random word belonging to the "favorite" wordlist
    public Cursor getHomeCardNormalFavoriteWordsCursor(Context context) {
        final StringBuilder qselectBuilder = new StringBuilder("Select * from ");
        qselectBuilder.append("grevocabulary");
        qselectBuilder.append(" where ");
        qselectBuilder.append("favorite = \"true\" order by random() limit 1");
        final String query = qselectBuilder.toString();
        SQLiteDatabase readwriteDb = getSQLWritableDatabase(context);
        return readwriteDb.rawQuery(query, null);
    }

    // returns a single random word belonging to the "mastered" wordlist
    public Cursor getHomeCardMasteredWordsCursor(Context context) {
        final StringBuilder qselectBuilder = new StringBuilder("Select * from ");
        qselectBuilder.append("grevocabulary");
        qselectBuilder.append(" where ");
        qselectBuilder.append("mastered = \"true\" order by random() limit 1");
        final String query = qselectBuilder.toString();
        SQLiteDatabase readwriteDb = getSQLWritableDatabase(context);
        return readwriteDb.rawQuery(query, null);
    }

    //returns a single random word belonging to the bonus wordlist
    public Cursor getHomeCardBonusWordsCursor(Context context) {
        final StringBuilder qselectBuilder = new StringBuilder("Select * from ");
        qselectBuilder.append("grevocabulary");
        qselectBuilder.append(" where ");
        qselectBuilder.append("bonus = \"true\" order by random() limit 1");
        final String query = qselectBuilder.toString();
        SQLiteDatabase readwriteDb = getSQLWritableDatabase(context);
        return readwriteDb.rawQuery(query, null);
    }

    public Cursor getWordCursorByName(Context context, String word) {
        // LIMIT is appended after the bound placeholder, so at most one row comes back even if the
        // word occurs more than once.
        final String whereClause = "word = ? limit 1";
        final StringBuilder qselectBuilder = new StringBuilder("Select * from ");
        qselectBuilder.append("grevocabulary");
        qselectBuilder.append(" where ");
        qselectBuilder.append(whereClause);

        final String query = qselectBuilder.toString();
        SQLiteDatabase readwriteDb = getSQLWritableDatabase(context);
        // The word is bound, not concatenated. String.valueOf turns a null word into the text
        // "null", which is then searched for literally.
        return readwriteDb.rawQuery(query, new String[]{String.valueOf(word)});
    }

    public android.support.v4.content.CursorLoader getWordCursorLoaderByNamev4(Context context, String word) {
        // The loader has no separate limit argument, so LIMIT 1 rides on the sort-order string.
        return new android.support.v4.content.CursorLoader(
                context,
                VocabularyContract.VocabularyEntry.CONTENT_URI,
                null, // leaving "columns" null just returns all the columns.
                "word=?", // cols for "where" clause
                new String[]{word}, // values for "where" clause
                "word ASC LIMIT 1" // sort order
        );
    }

    // retrieves the saved word of the day if it was saved for the current date,
    // otherwise a random normal word
    public Cursor getWOTDCursor(Context context, String currentDate){
        Cursor wotdCursor = null;
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        // get the date the word-of-the-day was saved for
        String savedWotd = sharedPref.getString("wotd_date", "");

        // The saved date must use the same format as currentDate, or the saved word is never used.
        // currentDate must not be null because equals is called on it.
        if(currentDate.equals(savedWotd)){   // if wotd saved for current day
            // get word-of-the-day saved
            String wotdWord = sharedPref.getString("wotd_word", "");
            // This is the single row for the saved word. If that word is no longer in the table,
            // the cursor is empty.
            wotdCursor = getWordCursorByName(context, wotdWord);
        }else{                              // if wotd not saved for current day-reset
            // When the date does not match, a new random normal word is chosen on every call. It
            // is not saved here.
            wotdCursor = getHomeCardNormalWordsCursor(context);
        }
        return wotdCursor;
    }

    // retrieves the saved word of the day if it was saved for the current date,
    // otherwise the normal wordlist
    public android.support.v4.content.CursorLoader getWOTDCursorLoaderv4(Context context){
        android.support.v4.content.CursorLoader wotdLoader = null;
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        // get the date the word-of-the-day was saved for
        String savedWotd = sharedPref.getString("wotd_date", "");
        // The date comes from Utility rather than a parameter, so this loader and getWOTDCursor
        // only agree when they are given the same date.
        String currentDate = Utility.getCurrentDateWOTD();

        if(currentDate.equals(savedWotd)){   // if wotd saved for current day
            // get word-of-the-day saved
            String wotdWord = sharedPref.getString("wotd_word", "");
            wotdLoader = getWordCursorLoaderByNamev4(context, wotdWord);
        }else{                              // if wotd not saved for current day-reset
            // Unlike getWOTDCursor, the fallback here is the whole normal list, not one random
            // word.
            wotdLoader = getNormalWordsCursorLoaderv4(context);
        }
        return wotdLoader;
    }

    // retrieves the list of current favorites in String format from the database
    public List<String> getCurrentFavoriteWordsForUser(Context context) {
        Cursor cursor = context.getContentResolver().query(
                VocabularyContract.VocabularyEntry.CONTENT_URI,
                null, // leaving "columns" null just returns all the columns.
                "favorite=?", // cols for "where" clause
                new String[]{"true"}, // values for "where" clause
                "word ASC"  // sort order
        );

        List<String> favoriteWords = new ArrayList<>(0);
        if(cursor!=null && cursor.getCount()>0){
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // This reads the word by its fixed column index, so the query must return all
                // columns.
                String favoriteWord = DBHelper.getInstance().getWordFromCursor(cursor);
                favoriteWords.add(favoriteWord);
                cursor.moveToNext();
            }
        }
        cursor.close();
        return favoriteWords;
    }

    // retrieves the list of current bonus words in String format from the database
    public List<String> getCurrentBonusWordsForUser(Context context) {
        Cursor cursor = context.getContentResolver().query(
                VocabularyContract.VocabularyEntry.CONTENT_URI,
                null, // leaving "columns" null just returns all the columns.
                "bonus=?", // cols for "where" clause
                new String[]{"true"}, // values for "where" clause
                "word ASC"  // sort order
        );
        List<String> bonusWords = new ArrayList<>(0);
        if(cursor!=null && cursor.getCount()>0){
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                String bonusWord = DBHelper.getInstance().getWordFromCursor(cursor);
                bonusWords.add(bonusWord);
                cursor.moveToNext();
            }
        }
        cursor.close();
        return bonusWords;
    }

    // retrieves the list of current mastered words in String format from the database
    public List<String> getCurrentMasteredWordsForUser(Context context) {
        Cursor cursor = context.getContentResolver().query(
                VocabularyContract.VocabularyEntry.CONTENT_URI,
                null, // leaving "columns" null just returns all the columns.
                "mastered=?", // cols for "where" clause
                new String[]{"true"}, // values for "where" clause
                "word ASC"  // sort order
        );

        List<String> masteredWords = new ArrayList<>(0);
        if(cursor!=null && cursor.getCount()>0){
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                String masteredWord = DBHelper.getInstance().getWordFromCursor(cursor);
                masteredWords.add(masteredWord);
                cursor.moveToNext();
            }
        }
        cursor.close();
        return masteredWords;
    }

    // --------- CURSOR UTILITY METHODS used by the fragments across activities------------------///

    // returns the cursor position of the given word for the activity type, or 0 if not found
    public int getCursorPositionByWord(String activityType, Context context, String word) {
        Cursor cursor = getCursorByActivityType(activityType, context);
        // Practice with no saved session, or an unknown type, has no cursor: not found.
        if (cursor == null) {
            return 0;
        }
        cursor.moveToFirst();
        int position = 0;
        while (!cursor.isAfterLast()) {
            String tempword = DBHelper.getInstance().getWordFromCursor(cursor);
            if(tempword.equalsIgnoreCase(word)){
                position = cursor.getPosition();
                break;
            }
            cursor.moveToNext();
        }
        cursor.close();
        return position;
    }

    /**
     * Unlike the overload above, this returns -1 when the word is absent. It leaves the cursor on
     * the match, or after the last row, and does not close it.
     */
    public int getCursorPositionByWord(Cursor cursor, String word) {
        cursor.moveToFirst();
        int position = -1;
        while (!cursor.isAfterLast()) {
            String tempword = DBHelper.getInstance().getWordFromCursor(cursor);
            if(tempword.equalsIgnoreCase(word)){
                position = cursor.getPosition();
                break;
            }
            cursor.moveToNext();
        }
        return position;
    }

    // returns the position of the last cursor word found in the session word list,
    // or of the given word when no session word list is given; -1 if none matches
    public int getCursorPositionByWordOrNext(Cursor cursor, String word, ArrayList<String> sessionWordList) {
        cursor.moveToFirst();
        int position = -1;

        // With a non-empty session list the word argument is ignored. The inner break only leaves
        // the for loop and the while loop keeps going, so position ends up as the last cursor row
        // whose word is in the session list, not the first. For example, cursor [abate, abhor,
        // acme] with session [acme, abate] gives 2.
        while (!cursor.isAfterLast()) {
            String tempword = DBHelper.getInstance().getWordFromCursor(cursor);
            if(sessionWordList!=null && !sessionWordList.isEmpty()) {
                for(int i=0;i<sessionWordList.size();i++){
                    String sessionWord=sessionWordList.get(i);
                    if(sessionWord.equalsIgnoreCase(tempword)){
                        position = cursor.getPosition();
                        break;
                    }
                    // This only repeats the exit from the for loop. It does not stop the outer
                    // while loop, which keeps scanning later rows and can move position forward.
                    if(position>=0) break;
                }
            }else{
                // The word match is case-insensitive and stops at the first hit; -1 is kept when
                // the cursor has no such word.
                if (tempword.equalsIgnoreCase(word)) {
                    position = cursor.getPosition();
                    break;
                }
            }
            cursor.moveToNext();
        }
        return position;
    }

    // returns the position of the first word starting with the given text, and the cursor count
    public int[] getCursorPositionAndCountByStartsWithText(String activityType, Context context, String name) {
        Cursor cursor = getCursorByActivityType(activityType, context);
        int[] data = new int[2];
        int position = 0, count = -1;
        if(cursor!=null) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                String tempword = DBHelper.getInstance().getWordFromCursor(cursor);
                // Both sides are lower-cased, so the prefix match ignores case. name must not be
                // null.
                if (tempword.toLowerCase().startsWith(name.toLowerCase())) {
                    position = cursor.getPosition();
                    break;
                }
                cursor.moveToNext();
            }
            count = cursor.getCount();
        }
        data[0] = position;
        data[1] = count;
        // The cursor is closed here because it was opened inside this method; callers receive only
        // the two numbers.
        if(cursor!=null) {
            cursor.close();
        }
        return data;
    }

    /*=================================================================
        Cursor methods ----Begin ------------------>  END
       =================================================================*/

    /*====================================================
        Session-Practice related methods
       ======================================================*/
    // returns a data-holder object containing list of SessionWords
    public SessionWordData getSessionWordDataFromCursor(Cursor c) {
        ArrayList<SessionWord> sessionWords = new ArrayList<SessionWord>();
        if(c!=null && c.getCount()>0){
            c.moveToFirst();
            while (!c.isAfterLast()) {
                SessionWord sessionWord = new SessionWord(
                        getWordFromCursor(c),
                        getMeaningsFromCursor(c),
                        getSynonymsFromCursor(c),
                        getAntonymsFromCursor(c),
                        getExamplesFromCursor(c),
                        getSentencesFromCursor(c)
                );
                sessionWords.add(sessionWord);

                c.moveToNext();
            }
        }
        return new SessionWordData(sessionWords);
    }

    public boolean isNewSessionAvailable(Context context, Cursor c){
        boolean isNewSessionAvailable = false;
        List<String> currentWords = new ArrayList<String>();
        if(c!=null && c.getCount()>0){
            c.moveToFirst();
            while (!c.isAfterLast()) {
                String word = getWordFromCursor(c);
                currentWords.add(word);
                c.moveToNext();
            }
        }
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String sessionWordListValues = sharedPref.getString("sessionWordlist", null);
        ArrayList<String> sessionWordList = new ArrayList<>();
        if(sessionWordListValues!=null){
            // The saved list is split on commas, so a stored word containing a comma becomes two
            // entries here and no longer matches its cursor word.
            String[] wordlist = sessionWordListValues.split(",");
            for (String word:wordlist) {
                sessionWordList.add(word);
            }
        }
        // This is true only when the cursor has a word that the saved list lacks. Extra saved
        // words never count. An empty or null cursor always gives false, and a missing preference
        // makes any cursor word count as new.
        for (String str : currentWords){
            if(!sessionWordList.contains(str)){
                isNewSessionAvailable = true;
                break;
            }
        }

        return isNewSessionAvailable;
    }

    // true when the cursor words differ in count or content from the given session word list
    public boolean isNewSessionAvailable(Cursor c, final ArrayList<String> sessionWordList){
        boolean isNewSessionAvailable = false;
        List<String> currentWords = new ArrayList<String>();
        if(c!=null && c.getCount()>0){
            c.moveToFirst();
            while (!c.isAfterLast()) {
                String word = getWordFromCursor(c);
                currentWords.add(word);
                c.moveToNext();
            }
        }

        // A size mismatch alone counts as a new session, even if every word is shared. With equal
        // sizes, it is new only when some cursor word is missing from the list. Duplicates can
        // hide a difference: [a, a] against [a, b] reports no change. sessionWordList must not be
        // null.
        if(sessionWordList.size()==currentWords.size()){
            for (String str : currentWords){
                if(!sessionWordList.contains(str)){
                    isNewSessionAvailable = true;
                    break;
                }
            }
        }else{
            isNewSessionAvailable = true;
        }

        return isNewSessionAvailable;
    }


    /**
     * Used to delete all rows in the vocabulary table in a writable database
     */

    public void deleteAllRows(Context context) {
        SQLiteDatabase readwriteDb = getSQLWritableDatabase(context);
        readwriteDb.delete("grevocabulary",null,null);
    }

    /**
     * This does nothing when no handle was opened or it is already closed, so it is safe to call
     * repeatedly.
     */
    public void closeSQLWritableDatabase() {
        if (sqlDBWritable != null && sqlDBWritable.isOpen()) {
            sqlDBWritable.close();
        }
    }
}
