/*
 * Keeps the current session's quiz in the default SharedPreferences as Gson JSON under
 * "sessionQuestions", together with a boolean "isNewSessionAvailable". getQuestionsList reuses the
 * stored quiz unless it is missing, incomplete, or DBHelper reports a new session for its stored
 * word names. Otherwise it generates, shuffles and stores a new quiz and sets the flag.
 * saveQuestionList writes back an edited question list while keeping the stored word names.
 * hideWordDerivativesFromLine blanks a word and its shortened forms within a sentence.
 */
package com.valritor.gre.application.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.preference.PreferenceManager;

import com.valritor.gre.application.helper.DBHelper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Pattern;

public class SessionUtils {
    /**
     * Stands in for each matched token in hideWordDerivativesFromLine.
     */
    public static final String BLANK = "_____";

    /**
     * Regenerates when there is no stored quiz, when its question list or word-name list is null,
     * or when DBHelper reports a new session for the stored names. The cursor is only used for
     * that DBHelper check.
     */
    public static ArrayList<Question> getQuestionsList(SessionWordData sessionWordData, Context context, Cursor c){
        SessionQuestions sessionQuestions = getSessionQuestionsFromSharedPreferences(context);
        boolean shouldGenerateQuestionsList = false;
        if (sessionQuestions == null) {
            shouldGenerateQuestionsList = true;
        } else {
            ArrayList<Question> questionsList = sessionQuestions.getQuestions();
            if (questionsList == null) {
                shouldGenerateQuestionsList = true;
            } else {
                ArrayList<String> sessionWordNameList = sessionQuestions.getQuestionsWordNameList();
                if (sessionWordNameList == null){
                    shouldGenerateQuestionsList = true;
                }
                else {
                    boolean isNewSessionAvailable = DBHelper.getInstance().isNewSessionAvailable(c, sessionWordNameList);
                    if (isNewSessionAvailable) {
                        shouldGenerateQuestionsList = true;
                    }
                }
            }
        }
        if (shouldGenerateQuestionsList) {
            QuestionGenerator questionGenerator = new QuestionGenerator(sessionWordData);
            ArrayList<Question> questionsList = questionGenerator.generateQuestions();
            // Shuffling after generation randomizes the stored order, while each question's id
            // still reflects generation order.
            Collections.shuffle(questionsList);
            sessionQuestions = new SessionQuestions();
            sessionQuestions.setQuestions(questionsList);
            sessionQuestions.setQuestionsWordNameList(sessionWordData.getSessionWordNameList());
            saveSessionQuestionsToSharedPreferences(sessionQuestions, context);
            // The flag is true only on the call that built a new quiz and false on every reuse.
            setIsNewSessionAvailable(context, true);
        } else {
            setIsNewSessionAvailable(context, false);
        }
        // Reads back what was just stored, so the caller gets a list deserialized from JSON rather
        // than the generated objects.
        return getSessionQuestionsFromSharedPreferences(context).getQuestions();
    }

    /**
     * Requires a quiz already stored. The word-name list is read from it before the stored object
     * is replaced, so the names survive the rewrite.
     */
    public static void saveQuestionList(ArrayList<Question> questionsList, Context context){
        SessionQuestions sessionQuestions = getSessionQuestionsFromSharedPreferences(context);
        ArrayList<String> sessionWordNameList = sessionQuestions.getQuestionsWordNameList();
        sessionQuestions = new SessionQuestions();
        sessionQuestions.setQuestions(questionsList);
        sessionQuestions.setQuestionsWordNameList(sessionWordNameList);
        saveSessionQuestionsToSharedPreferences(sessionQuestions,context);
    }

    public static void setIsNewSessionAvailable(Context context, boolean isNewSessionAvailable){
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("isNewSessionAvailable",isNewSessionAvailable);
        // commit writes synchronously before returning, so a read right after this sees the new
        // value.
        editor.commit();
    }

    public static void saveSessionQuestionsToSharedPreferences(SessionQuestions sessionQuestions, Context context){
        Gson gson = new Gson();
        String sessionQuestionsJsonString = gson.toJson(sessionQuestions);
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("sessionQuestions",sessionQuestionsJsonString);
        editor.commit();
    }

    public static SessionQuestions getSessionQuestionsFromSharedPreferences(Context context){
        Gson gson = new Gson();
        // With nothing stored yet the default null is kept, and the method returns null.
        String sessionQuestionsJsonString = PreferenceManager.getDefaultSharedPreferences(context).getString("sessionQuestions", null);
        SessionQuestions sessionQuestions = null;
        if (sessionQuestionsJsonString != null)
            sessionQuestions = gson.fromJson(sessionQuestionsJsonString, SessionQuestions.class);
        return sessionQuestions;
    }

    /**
     * Builds prefixes of the word: the whole word, minus one letter from length 4, minus two from
     * length 5, and minus three from length 6. Any space-separated token starting with one of
     * them, ignoring case, is blanked. For example, with "abate" the prefixes are "abate", "abat"
     * and "aba", so "He abated it." becomes "He _____ it.". A null word throws inside the try, and
     * the line comes back unchanged.
     */
    public static String hideWordDerivativesFromLine(String inputLine, String word){
        String line = inputLine;
        try{
            ArrayList<String> trimmedWordList = new ArrayList<>();
            int length = word.length();
            trimmedWordList.add(word);
            if (length >= 4)
                trimmedWordList.add(word.substring(0, word.length() - 1));
            if (length >= 5)
                trimmedWordList.add(word.substring(0, word.length() - 2));
            if (length >= 6)
                trimmedWordList.add(word.substring(0, word.length() - 3));
            String[] words = line.split(" ");
            for (String s : words) {
                for (String trimmedWord : trimmedWordList) {
                    if (s.toLowerCase().startsWith(trimmedWord.toLowerCase())) {
                        // Only whole tokens are blanked, so a longer word that holds this one
                        // keeps no visible part. The token is quoted, as a parenthesis or "?" in
                        // it would be read as regex; any exception returns the line unchanged.
                        line = line.replaceAll("(?<!\\S)" + Pattern.quote(s) + "(?!\\S)", BLANK);
                    }
                }
            }
        }
        catch (Exception e){
            line = inputLine;
        }
        return line;
    }

}
