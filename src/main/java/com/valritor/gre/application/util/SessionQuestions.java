package com.valritor.gre.application.util;

import java.util.ArrayList;

/**
 * The questions of the current practice session and the word names they were made from, stored
 * in shared preferences as JSON.
 */
public class SessionQuestions {
    private ArrayList<Question> questions;
    private ArrayList<String> questionsWordNameList;

    public ArrayList<Question> getQuestions() {
        return questions;
    }

    public void setQuestions(ArrayList<Question> questions) {
        this.questions = questions;
    }

    public ArrayList<String> getQuestionsWordNameList() {
        return questionsWordNameList;
    }

    public void setQuestionsWordNameList(ArrayList<String> questionsWordNameList) {
        this.questionsWordNameList = questionsWordNameList;
    }
}
