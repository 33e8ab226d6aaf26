/*
 * Plain data holder with no setters. Values reach the package-private fields by reflection or from
 * code in this package, and each getter returns the stored list itself, not a copy.
 */
package com.valritor.gre.application.util;

import java.util.List;

/**
 * One word entry as Gson reads it from the raw word lists. List fields are null when absent.
 */
public class MyWord {
    String name;
    List<String> types;
    String pronunciation;
    String pronunciationMp3;
    List<String> meanings;
    List<String> synonyms;
    List<String> antonyms;
    List<String> examples;
    List<String> sentences;
    List<String> related;
    /**
     * A primitive, so an entry without this key reads as false, while a missing list reads as
     * null.
     */
    boolean bonus;

    public String getName() {
        return name;
    }

    public List<String> getTypes() {
        return types;
    }

    public String getPronunciation() {
        return pronunciation;
    }

    public String getPronunciationMp3() {
        return pronunciationMp3;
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

    public List<String> getRelated() {
        return related;
    }

    public boolean getBonus() {
        return bonus;
    }
}
