/*
 * Holds one multiple-choice quiz item: the text shown, the options, the index of the correct
 * option, the answer text and the type. The constructor picks a header prompt from the type, and
 * toString prints every field, one option per line.
 */
package com.valritor.gre.application.util;

public class Question {
    /**
     * In QuestionGenerator, TYPE1 items carry the word as data and offer content strings as
     * options. TYPE2 items carry content as data and offer word names as options.
     */
    public enum Type{
        MEANINGS_TYPE1, MEANINGS_TYPE2, SYNONYMS_TYPE1, SYNONYMS_TYPE2, ANTONYMS_TYPE1, ANTONYMS_TYPE2,
        EXAMPLES_TYPE2, SENTENCES_TYPE2
    }
    private int id;
    private String header;
    private String data;
    /**
     * Index into options. The -1 initializer is always replaced by the constructor's argument.
     */
    private int correctOption = -1;
    private String[] options;
    private String answer;
    private Type type;

    public Question(int id, String data, String[] options, int correctOption, String answer, Type type){
        this.id = id;
        this.data = data;
        this.options = options;
        this.correctOption = correctOption;
        this.answer = answer;
        this.type = type;
        // The header depends on the type alone. For example, SYNONYMS_TYPE2 gives "Are Synonyms
        // of?", while EXAMPLES_TYPE2 and SENTENCES_TYPE2 share "Select Word". Every enum value has
        // a case, so the default branch is reached by no current constant.
        switch (type){
            case ANTONYMS_TYPE1:
                this.header = "What are the antonyms of?";
                break;
            case ANTONYMS_TYPE2:
                this.header = "Are Antonyms of?";
                break;
            case MEANINGS_TYPE1:
                this.header = "What are the meanings of?";
                break;
            case MEANINGS_TYPE2:
                this.header = "Are Meanings of?";
                break;
            case SYNONYMS_TYPE1:
                this.header = "What are the synonyms of?";
                break;
            case SYNONYMS_TYPE2:
                this.header = "Are Synonyms of?";
                break;
            case EXAMPLES_TYPE2:
                this.header = "Select Word";
                break;
            case SENTENCES_TYPE2:
                this.header = "Select Word";
                break;
            default:
                throw new RuntimeException("Question Type not found: "+type.name());
        }

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Type getType() {
        return type;
    }

    /**
     * Does not recompute header, which keeps the prompt chosen for the constructor's type.
     */
    public void setType(Type type) {
        this.type = type;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String[] getOptions() {
        return options;
    }

    public void setOptions(String[] options) {
        this.options = options;
    }

    public int getCorrectOption() {
        return correctOption;
    }

    public void setCorrectOption(int correctOption) {
        this.correctOption = correctOption;
    }

    /**
     * The option loop needs options to be non-null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("");
        sb.append("Question "+this.id+"\n");
        sb.append("Data: "+this.data+"\n");
        sb.append("Header: "+this.header+"\n");
        sb.append("Options:\n");
        for(String opt: options){
            sb.append(opt+"\n");
        }
        sb.append("Correct Option Index: "+this.correctOption+"\n");
        sb.append("Answer: "+this.answer+"\n");
        sb.append("Type: "+this.type+"\n\n");
        return sb.toString();
    }
}
