/*
 * Holds one word's name and five string lists. Its only constructor sets them, and it has no
 * setters, but the lists are the caller's own objects, so changes made through them show in the
 * getters.
 */
package com.valritor.gre.application.util;

import java.util.List;

/**
 * The parts of a word that practice questions are built from.
 */
public class SessionWord {
    private String name;
    private List<String> meanings;
    private List<String> synonyms;
    private List<String> antonyms;
    private List<String> examples;
    private List<String> sentences;

    /**
     * Stores each reference as given, with no copy and no null check, so a null list stays null
     * for its getter.
     */
    public SessionWord(String name, List<String> meanings, List<String> synonyms,
                       List<String> antonyms, List<String> examples, List<String> sentences) {
        this.name = name;
        this.meanings = meanings;
        this.synonyms = synonyms;
        this.antonyms = antonyms;
        this.examples = examples;
        this.sentences = sentences;
    }

    public String getName() {
        return name;
    }

    public List<String> getMeanings() {
        return meanings;
    }

    public List<String> getSynonyms() {
        return synonyms;
    }

    public List<String> getAntonyms() {
        return antonyms;
    }

    public List<String> getExamples() {
        return examples;
    }

    public List<String> getSentences() {
        return sentences;
    }
}
