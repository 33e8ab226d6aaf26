/*
 * Wraps the session's word list and answers the lookups the quiz code needs: emptiness, names in
 * order, a word by name, and size. QuestionGenerator relies on size() to sample distractor
 * indices.
 */
package com.valritor.gre.application.util;

import java.util.ArrayList;

public class SessionWordData{
    ArrayList<SessionWord> sessionWords;

    public SessionWordData(ArrayList<SessionWord> sessionWords) {
        this.sessionWords = sessionWords;
    }

    public ArrayList<SessionWord> getSessionWords() {
        return sessionWords;
    }

    public void setSessionWords(ArrayList<SessionWord> sessionWords) {
        this.sessionWords = sessionWords;
    }

    public boolean isEmptyOrNull(){
        // True for a null list as well as an empty one.
        return sessionWords == null || (sessionWords != null && sessionWords.isEmpty());
    }

    /**
     * Names follow list order. Returns null rather than an empty list when there are no words.
     */
    public ArrayList<String> getSessionWordNameList(){
        ArrayList<String> sessionWordNameList;
        if(!isEmptyOrNull()){
            sessionWordNameList = new ArrayList<>();
            for(SessionWord sessionWord: sessionWords){
                sessionWordNameList.add(sessionWord.getName());
            }
        }
        else
            sessionWordNameList = null;
        return sessionWordNameList;
    }

    /**
     * Returns the first name that matches, ignoring case, or null when none matches or the list is
     * null.
     */
    public SessionWord getSessionWordByName(String word){
        SessionWord retrievedSessionWord = null;
        if(sessionWords != null){
            for(SessionWord sessionWord : sessionWords){
                if(sessionWord.getName().equalsIgnoreCase(word)){
                    retrievedSessionWord = sessionWord;
                    break;
                }
            }
        }
        return retrievedSessionWord;
    }

    public int size(){
        // Returns -1 for a null list, unlike 0 for an empty one.
        if(sessionWords == null) return -1;
        return sessionWords.size();
    }

}
