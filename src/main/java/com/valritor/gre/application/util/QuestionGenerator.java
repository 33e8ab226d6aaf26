/*
 * Turns session words into multiple-choice questions of eight kinds, each ending with a "None of
 * the above" option. generateQuestions walks the words in order and, for each field a word has,
 * calls one of two builders. createQuestionTypeWithContentOptions shows the word and offers
 * synonym, antonym or meaning strings from other session words. createQuestionTypeWithWordOptions
 * shows a content string and offers other words' names. Both builders append to the shared
 * questions list and number each question by its position. A builder silently drops a question
 * whose options fail its checks, so fewer questions than calls can result.
 */
package com.valritor.gre.application.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class QuestionGenerator {
    private SessionWordData sessionWordData;
    /**
     * Accumulates across calls, so calling generateQuestions twice appends a second set after the
     * first. Ids come from this list's size, giving 1, 2, 3... in insertion order.
     */
    ArrayList<Question> questions = new ArrayList<>();

    public QuestionGenerator(SessionWordData sessionWordData){
        // Both builders sample five indices out of sessionWordData.size(), so a null, empty or
        // smaller session is rejected here before any sampling.
        if(sessionWordData.isEmptyOrNull()){
            throw new RuntimeException("Cannot generate questions. Session Word data is empty or null!");
        }
        final int minimumSessionSize = 5;
        if(sessionWordData.getSessionWords().size() < minimumSessionSize){
            throw new RuntimeException("Minimum session size required is "+minimumSessionSize);
        }
        this.sessionWordData = sessionWordData;
    }

    public SessionWordData getSessionWordData() {
        return sessionWordData;
    }

    /**
     * For each word, in this order: up to one question each of SYNONYMS, ANTONYMS and MEANINGS
     * TYPE1; up to two example questions; up to three sentence questions; then SYNONYMS, ANTONYMS
     * and MEANINGS TYPE2. That is at most 11 questions per word. The index i is passed on so the
     * builders can keep the word itself out of the distractors.
     */
    public ArrayList<Question> generateQuestions(){
        for(int i=0;i<sessionWordData.getSessionWords().size();i++){
            SessionWord sessionWord = sessionWordData.getSessionWords().get(i);
            String word = sessionWord.getName();

            List<String> synonyms = sessionWord.getSynonyms();
            if(synonyms != null && !synonyms.isEmpty()){
                // For TYPE1 this string is the correct option and the stored answer. The
                // distractors built for other words use the same StringUtils call and arguments,
                // so all options share one format.
                String synonymsString = StringUtils.getCommaSeparatedValuesRestrictByCountPlusRandomValues(synonyms,5,2);
                createQuestionTypeWithContentOptions(i, word, synonymsString, Question.Type.SYNONYMS_TYPE1);
            }
            List<String> antonyms = sessionWord.getAntonyms();
            if(antonyms != null && !antonyms.isEmpty()){
                String antonymsString = StringUtils.getCommaSeparatedValuesRestrictByCountPlusRandomValues(antonyms,5,2);
                createQuestionTypeWithContentOptions(i, word, antonymsString, Question.Type.ANTONYMS_TYPE1);
            }
            List<String> meanings = sessionWord.getMeanings();
            if(meanings != null && !meanings.isEmpty()){
                String meaningsString = StringUtils.getSemicolonSeparatedValuesRestrictByLength(meanings,200,1);
                createQuestionTypeWithContentOptions(i, word, meaningsString, Question.Type.MEANINGS_TYPE1);
            }

            List<String> examples = sessionWord.getExamples();
            if(examples != null && !examples.isEmpty()){
                // Caps examples per word. With four examples, two distinct indices are sampled;
                // with two or fewer, every example is used.
                int exampleLimit = 2;
                int size = examples.size();
                if(size > exampleLimit){
                    Set<Integer> randomIndexSet = Utility.getFloydRandomSample(size, exampleLimit);
                    for(int index:randomIndexSet){
                        String example = examples.get(index);
                        createQuestionTypeWithWordOptions(i, word, example, Question.Type.EXAMPLES_TYPE2);
                    }
                }
                else {
                    for(String example : examples){
                        createQuestionTypeWithWordOptions(i, word, example, Question.Type.EXAMPLES_TYPE2);
                    }
                }
            }

            List<String> sentences = sessionWord.getSentences();
            if(sentences != null && !sentences.isEmpty()){
                // The same scheme with a cap of three: five sentences yield three sampled ones,
                // and three or fewer are all used.
                int sentenceLimit = 3;
                int size = sentences.size();
                if(size > sentenceLimit) {
                    Set<Integer> randomIndexSet = Utility.getFloydRandomSample(size, sentenceLimit);
                    for (int index : randomIndexSet) {
                        String sentence = sentences.get(index);
                        createQuestionTypeWithWordOptions(i, word, sentence, Question.Type.SENTENCES_TYPE2);
                    }
                }
                else {
                    for(String sentence : sentences){
                        createQuestionTypeWithWordOptions(i, word, sentence, Question.Type.SENTENCES_TYPE2);
                    }
                }
            }

            // Builds the string afresh for the TYPE2 question rather than reusing the TYPE1 one,
            // so the two may differ if the StringUtils call varies its output.
            if(synonyms != null && !synonyms.isEmpty()){
                String synonymsString = StringUtils.getCommaSeparatedValuesRestrictByCountPlusRandomValues(synonyms,5,2);
                createQuestionTypeWithWordOptions(i, word, synonymsString, Question.Type.SYNONYMS_TYPE2);
            }
            if(antonyms != null && !antonyms.isEmpty()) {
                String antonymsString = StringUtils.getCommaSeparatedValuesRestrictByCountPlusRandomValues(antonyms, 5, 2);
                createQuestionTypeWithWordOptions(i, word, antonymsString, Question.Type.ANTONYMS_TYPE2);
            }
            if(meanings != null && !meanings.isEmpty()){
                String meaningsString = StringUtils.getSemicolonSeparatedValuesRestrictByLength(meanings,200,1);
                createQuestionTypeWithWordOptions(i, word, meaningsString, Question.Type.MEANINGS_TYPE2);
            }

        }
        return questions;
    }

    /**
     * Shows content as the question data and offers word names, with the word as the answer. The
     * first nextInt(5) only picks the branch. A result of 0 (one chance in five) uses four other
     * words and makes "None of the above", at index 4, correct. Otherwise three other words are
     * taken and the real word is inserted at nextInt(4). For example, a result of 2 gives [d0, d1,
     * word, d2, "None of the above"] with correctIndex 2.
     */
    public void createQuestionTypeWithWordOptions(int i, String word, String content, Question.Type questionType){
        Set<Integer> randomIndexSet = Utility.getFloydRandomSample(sessionWordData.size(), 5);
        Integer[] indexArray = randomIndexSet.toArray(new Integer[5]);
        Random random = new Random();
        int correctIndex = random.nextInt(5);

        ArrayList<String> optionsList = new ArrayList<>();
        if (correctIndex == 0){
            int distractorCount = 0;
            for (int j :indexArray) {
                if(distractorCount>=4)
                    break;
                // Skipping i keeps the word from appearing as its own distractor. Five distinct
                // sampled indices hold at most one equal to i, so four others remain to fill the
                // distractors.
                if(j != i) {
                    String name = sessionWordData.getSessionWords().get(j).getName();
                    optionsList.add(name);
                    distractorCount++;
                }
            }
            // "None of the above" is the correct option
            correctIndex = 4;
        }
        else{
            int distractorCount = 0;
            for (int j :indexArray) {
                if(distractorCount>=3)
                    break;
                if(j != i){
                    String name = sessionWordData.getSessionWords().get(j).getName();
                    optionsList.add(name);
                    distractorCount++;
                }
            }
            correctIndex = random.nextInt(4);
            String correctWord = sessionWordData.getSessionWords().get(i).getName();
            // Inserting at 0..3 shifts later distractors right, and "None of the above" is
            // appended after this, so it stays at index 4.
            optionsList.add(correctIndex,correctWord);
        }
        optionsList.add("None of the above");
        // A null or blank word name among the options drops the whole question instead of storing
        // it.
        boolean shouldIgnoreQuestion = false;
        for(String option : optionsList){
            if(option == null){
                shouldIgnoreQuestion=true;
                break;
            }
            else if(option.trim().isEmpty()){
                shouldIgnoreQuestion=true;
                break;
            }
        }
        if(!shouldIgnoreQuestion){
            // The content becomes the question data and the word becomes the answer. The new id is
            // the count of questions already held plus one.
            Question question = new Question(questions.size() + 1,content, optionsList.toArray(new String[5]),correctIndex, word,questionType);
            questions.add(question);
        }
    }

    /**
     * Shows the word as the question data and offers content strings, with the content itself as
     * the answer. Distractors are the same field, of the same type, taken from other sampled
     * words. The branch choice and the correct position work as in
     * createQuestionTypeWithWordOptions. Only the three TYPE1 types add a distractor string in the
     * branches below.
     */
    public void createQuestionTypeWithContentOptions(int i, String word, String content, Question.Type questionType){
        Set<Integer> randomIndexSet = Utility.getFloydRandomSample(sessionWordData.size(), 5);
        Integer[] indexArray = randomIndexSet.toArray(new Integer[5]);
        Random random = new Random();
        int correctIndex = random.nextInt(5);

        ArrayList<String> optionsList = new ArrayList<>();
        if (correctIndex == 0){
            int distractorCount = 0;
            for (int j :indexArray) {
                if(distractorCount>=4)
                    break;
                if(j != i){
                    if(questionType == Question.Type.SYNONYMS_TYPE1){
                        List<String> synonyms = sessionWordData.getSessionWords().get(j).getSynonyms();
                        // A sampled word lacking this field gets the placeholder "None", which the
                        // check further down turns into dropping the whole question.
                        if(synonyms == null || synonyms.isEmpty())
                            optionsList.add("None");
                        else {
                            String synonymsString = StringUtils.getCommaSeparatedValuesRestrictByCountPlusRandomValues(synonyms, 5, 2);
                            optionsList.add(synonymsString);
                        }
                    }
                    else if(questionType == Question.Type.MEANINGS_TYPE1){
                        List<String> meanings = sessionWordData.getSessionWords().get(j).getMeanings();
                        if(meanings == null || meanings.isEmpty())
                            optionsList.add("None");
                        else {
                            String meaningsString = StringUtils.getSemicolonSeparatedValuesRestrictByLength(meanings, 200, 1);
                            optionsList.add(meaningsString);
                        }
                    }
                    else if(questionType == Question.Type.ANTONYMS_TYPE1){
                        List<String> antonyms = sessionWordData.getSessionWords().get(j).getAntonyms();
                        if(antonyms == null || antonyms.isEmpty())
                            optionsList.add("None");
                        else {
                            String antonymsString = StringUtils.getCommaSeparatedValuesRestrictByCountPlusRandomValues(antonyms, 5, 2);
                            optionsList.add(antonymsString);
                        }
                    }
                    distractorCount++;
                }
            }
            // "None of the above" is the correct option
            correctIndex = 4;
        }
        else{
            int distractorCount = 0;
            for (int j : indexArray) {
                if(distractorCount>=3)
                    break;
                if(j != i){
                    if(questionType == Question.Type.SYNONYMS_TYPE1){
                        List<String> synonyms = sessionWordData.getSessionWords().get(j).getSynonyms();
                        if(synonyms == null || synonyms.isEmpty())
                            optionsList.add("None");
                        else {
                            String synonymsString = StringUtils.getCommaSeparatedValuesRestrictByCountPlusRandomValues(synonyms, 5, 2);
                            optionsList.add(synonymsString);
                        }
                    }
                    else if(questionType == Question.Type.MEANINGS_TYPE1){
                        List<String> meanings = sessionWordData.getSessionWords().get(j).getMeanings();
                        if(meanings == null || meanings.isEmpty())
                            optionsList.add("None");
                        else {
                            String meaningsString = StringUtils.getSemicolonSeparatedValuesRestrictByLength(meanings, 200, 1);
                            optionsList.add(meaningsString);
                        }
                    }
                    else if(questionType == Question.Type.ANTONYMS_TYPE1){
                        List<String> antonyms = sessionWordData.getSessionWords().get(j).getAntonyms();
                        if(antonyms == null || antonyms.isEmpty())
                            optionsList.add("None");
                        else {
                            String antonymsString = StringUtils.getCommaSeparatedValuesRestrictByCountPlusRandomValues(antonyms, 5, 2);
                            optionsList.add(antonymsString);
                        }
                    }
                    distractorCount++;
                }
            }
            correctIndex = random.nextInt(4);
            // The word's own content goes at a random index 0..3, ahead of the "None of the above"
            // appended next.
            optionsList.add(correctIndex,content);
        }
        optionsList.add("None of the above");
        boolean shouldIgnoreQuestion = false;
        for(String option : optionsList){
            if(option == null){
                shouldIgnoreQuestion=true;
                break;
            }
            else if(option.trim().isEmpty()){
                shouldIgnoreQuestion=true;
                break;
            }
            else if(option.trim().equals("None")){
                shouldIgnoreQuestion=true;
                break;
            }
        }
        if(!shouldIgnoreQuestion){
            // Unlike the word-options builder, data here is the word and answer is the content
            // string.
            Question question = new Question(questions.size() + 1,word, optionsList.toArray(new String[5]),correctIndex, content, questionType);
            questions.add(question);
        }
    }
}
