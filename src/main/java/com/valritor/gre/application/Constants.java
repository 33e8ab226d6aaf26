/*
 * Holds the shared string and number constants used across the app as keys, type labels, tab
 * titles, defaults and settings text. Nothing here is computed at run time, apart from APP_TYPE
 * taking the value of TYPE_GRE. Keys and labels are matched by exact string, so changing a value
 * separates new code from anything already stored or passed under the old string.
 */
package com.valritor.gre.application;

public class Constants {

    /**
     * Key under which one of the TYPE_ values below is passed; the values that follow are compared
     * as exact strings.
     */
    public static final String TYPE_EXTRA = "type";
    /**
     * Has the same text as TAB_HEADER_BONUS but is a separate constant, so changing one leaves the
     * other as it is.
     */
    public static final String TYPE_BONUS = "Bonus";
    public static final String TYPE_PRACTICE = "Practice";
    public static final String TYPE_GRE_SYNONYMS = "GRE-Synonyms";
    public static final String TYPE_GRE_ANTONYMS = "GRE-Antonyms";
    public static final String TYPE_GRE_SENTENCES = "GRE-Sentences";
    public static final String TYPE_ALL = "All";
    public static final String TYPE_FAVORITES = "Favorites";
    public static final String TYPE_GRE = "GRE";
    public static final String TYPE_MASTERED = "Mastered";
    public static final String TYPE_UNMASTERED = "Unmastered";

    /**
     * Word used as the session start word when none has been chosen.
     */
    public static final String DEFAULT_START_WORD = "abase";
    /**
     * Default number of words in a session.
     */
    public static final int DEFAULT_SESSION_SIZE = 10;
    public static final int DEFAULT_SESSION_ORDER = 0;
    public static final int DEFAULT_SESSION_TYPE = 0;
    /**
     * Refers to TYPE_GRE instead of repeating the literal, so both always hold the same string.
     */
    public static final String APP_TYPE = TYPE_GRE;
    /**
     * Starts with the refresh flag off.
     */
    public static final boolean DEFAULT_REFRESH_SESSION_FLAG = false;

    public static final String TAB_HEADER_LIST = "List";
    public static final String TAB_HEADER_BONUS = "Bonus";
    public static final String TAB_HEADER_TEST = "Test";
    public static final String TAB_HEADER_CARDS = "Cards";
    public static final String TAB_HEADER_FLASHCARDS = "Flashcards";
    public static final String TAB_HEADER_SESSION = "Session";

    /**
     * Key strings for stored values. Renaming one means values saved under the old string are no
     * longer found through it.
     */
    public static final String SHARED_PREF_FLASHCARD_POSITION_EXTRA = "flashcardPosition";
    public static final String SHARED_PREF_QUESTION_POSITION_EXTRA = "questionPosition";
    public static final String SHARED_PREF_USER_EMAIL_EXTRA = "userEmail";
    public static final String SHARED_PREF_USER_PHOTO_URL_EXTRA = "userPhotoURL";
    public static final String SHARED_PREF_USERNAME_EXTRA = "username";
    public static final String SHARED_PREF_LAST_MODIFIED_TIMESTAMP_EXTRA = "lastModifiedTimestamp";
    public static final String SHARED_PREF_PREVIOUS_USER_EMAIL_EXTRA = "previousUserEmail";
    public static final String SHARED_PREF_IS_MASTERED_COLUMN_ADDED_EXTRA = "isMasteredColumnAdded";
    public static final String SHARED_PREF_SESSION_TYPE_EXTRA = "sessionFragmentSessionType";
    public static final String SHARED_PREF_SESSION_ORDER_EXTRA = "sessionFragmentSessionOrder";
    public static final String SHARED_PREF_SESSION_SIZE_EXTRA = "sessionFragmentSessionSize";
    public static final String SHARED_PREF_SESSION_START_WORD_EXTRA = "sessionFragmentSessionStartWord";
    public static final String SHARED_PREF_IS_NEW_SESSION_AVAILABLE_EXTRA = "isNewSessionAvailable";
    public static final String SHARED_PREF_SESSION_WORDLIST_EXTRA = "sessionWordlist";
    public static final String SHARED_PREF_SESSION_QUESTIONS_EXTRA = "sessionQuestions";
    public static final String SHARED_PREF_SESSION_REFRESH_WORDLIST_FLAG_EXTRA = "sessionRefreshWordlistFlag";
    /**
     * These two keys are stored as a pair, a date and a word.
     */
    public static final String SHARED_PREF_WOTD_DATE_EXTRA = "wotd_date";
    public static final String SHARED_PREF_WOTD_WORD_EXTRA = "wotd_word";

    /**
     * Keys for the progress of a question session in progress: points, current choice, result,
     * timer and correct and incorrect counts.
     */
    public static final String SHARED_PREF_QUESTION_SESSION_POINTS_EXTRA = "questionSessionPoints";
    public static final String SHARED_PREF_QUESTION_SESSION_CURRENT_RADIO_EXTRA = "questionSessionCurrentRadio";
    public static final String SHARED_PREF_QUESTION_SESSION_CURRENT_RESULT_EXTRA = "questionSessionCurrentResult";
    public static final String SHARED_PREF_QUESTION_SESSION_CURRENT_TIMER_VALUE_EXTRA = "questionSessionCurrentTimerValue";
    public static final String SHARED_PREF_QUESTION_SESSION_NUM_CORRECT_EXTRA = "questionSessionNumCorrect";
    public static final String SHARED_PREF_QUESTION_SESSION_NUM_INCORRECT_EXTRA = "questionSessionNumIncorrect";
    public static final String SHARED_PREF_FLASHCARD_PREV_WORD_EXTRA = "flashcardPrevWord";

    /**
     * Key under which the sync-now summary text is kept.
     */
    public static final String SHARED_PREF_SETTINGS_SYNC_NOW_SUMMARY_EXTRA = "syncNowSummary";
    public static final String SYNC_NOW_SETTINGS_DEFAULT_PREFERENCE_SUMMARY = "Sync your data to the cloud";
    /**
     * Each status variant repeats the default summary text, then a newline and one status line, so
     * the first line reads the same in every state.
     */
    public static final String SYNC_NOW_SETTINGS_DEFAULT_PREFERENCE_SUMMARY_FAILED = "Sync your data to the cloud\nLast sync failed";
    public static final String SYNC_NOW_SETTINGS_DEFAULT_PREFERENCE_SUMMARY_SUCCESS = "Sync your data to the cloud\nLast sync was successful";
    public static final String SYNC_NOW_SETTINGS_DEFAULT_PREFERENCE_SUMMARY_PROGRESS = "Sync your data to the cloud\nSync in progress...";

    /**
     * Name used when no signed-in username is known.
     */
    public static final String DEFAULT_USERNAME = "Guest";
}
