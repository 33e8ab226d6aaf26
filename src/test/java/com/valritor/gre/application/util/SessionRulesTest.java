/*
 * Checks question generation, when stored questions are reused, and the hiding of the asked word.
 * The helpers build sessions whose every word part contains the word, plus cursors with matching
 * rows, so each question can be traced back to its word. The reuse test shares default shared
 * preferences across its calls, so its steps must run in the order written: each getQuestionsList
 * call sees what the previous one stored and sets the flag that newSessionFlag reads.
 */
package com.valritor.gre.application.util;

import android.app.Application;
import android.database.MatrixCursor;
import android.preference.PreferenceManager;

import com.valritor.gre.application.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The rules the practice test rests on: the questions QuestionGenerator builds, when
 * SessionUtils.getQuestionsList reuses the stored questions, and the hiding of the asked word.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionRulesTest {

    /**
     * Five words, the fewest the generator accepts; the first test shows that four throw.
     */
    private static final List<String> FIVE = Arrays.asList("abase", "abate", "aberrant", "abscond", "acumen");
    /**
     * For these types the options are word content and the data is the word itself.
     */
    private static final List<Question.Type> CONTENT_OPTION_TYPES = Arrays.asList(
            Question.Type.SYNONYMS_TYPE1, Question.Type.ANTONYMS_TYPE1, Question.Type.MEANINGS_TYPE1);

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void questionsNeedFiveWordsAndEachHasFiveOptionsPointingAtItsAnswer() {
        // A four-word session must throw from the constructor; reaching fail means it did not.
        try {
            new QuestionGenerator(session(FIVE.subList(0, 4)));
            fail("four words made questions");
        } catch (RuntimeException expected) {
        }
        // Ten runs, so the checks hold across repeated generation rather than for a single output.
        for (int run = 0; run < 10; run++) {
            List<Question> questions = new QuestionGenerator(session(FIVE)).generateQuestions();
            // Eight questions per word: five words give 40.
            assertEquals(8 * FIVE.size(), questions.size());
            assertAboutTheirWords(questions, FIVE);
            // Every meanings option is joined alike, so the form gives no answer away.
            for (Question q : questions) {
                // Only options 0 to 3 are checked, because option 4 is always "None of the above".
                for (int i = 0; q.getType() == Question.Type.MEANINGS_TYPE1 && i < 4; i++) {
                    // session() gives every word two meanings, so each meanings option must show
                    // them joined with "; ".
                    assertTrue(q.toString(), q.getOptions()[i].contains("; "));
                }
            }
        }
    }

    @Test
    public void joiningAnEmptyListGivesEmptyText() {
        // Both joiners return "" for an empty list, whatever the limits.
        assertEquals("", StringUtils.getCommaSeparatedValuesRestrictByLength(Collections.<String>emptyList(), 100));
        assertEquals("", StringUtils.getSemicolonSeparatedValuesRestrictByLength(Collections.<String>emptyList(), 200, 1));
    }

    @Test
    public void storedQuestionsServeTheSameSessionAndANewSessionGetsNewOnes() {
        // With nothing stored for these words, a fresh list is built and isNewSessionAvailable
        // becomes true.
        List<Question> first = SessionUtils.getQuestionsList(session(FIVE), app, cursor(FIVE));
        assertTrue(newSessionFlag());
        assertAboutTheirWords(first, FIVE);

        // As a wrong answer does, the stored list changes; the same session gets it back.
        ArrayList<Question> changed = new ArrayList<>(first.subList(0, 3));
        changed.add(first.get(0));
        SessionUtils.saveQuestionList(changed, app);
        // Lists are compared through describe, so the test does not depend on how Question defines
        // equality.
        assertEquals(describe(changed), describe(SessionUtils.getQuestionsList(session(FIVE), app, cursor(FIVE))));
        // Reusing the stored list leaves the flag false.
        assertFalse(newSessionFlag());

        // Same count, one word changed (acumen to admonish): still a new session with 40 fresh
        // questions.
        List<String> swapped = Arrays.asList("abase", "abate", "aberrant", "abscond", "admonish");
        List<Question> forSwapped = SessionUtils.getQuestionsList(session(swapped), app, cursor(swapped));
        assertTrue(newSessionFlag());
        assertEquals(8 * swapped.size(), forSwapped.size());
        assertAboutTheirWords(forSwapped, swapped);

        // Adding a sixth word also makes a new session, with 8 × 6 = 48 questions.
        List<String> six = new ArrayList<>(swapped);
        six.add("alacrity");
        List<Question> forSix = SessionUtils.getQuestionsList(session(six), app, cursor(six));
        assertTrue(newSessionFlag());
        assertEquals(8 * six.size(), forSix.size());
    }

    @Test
    public void theAskedWordAndItsDerivativesAreHidden() {
        // Inflected forms are blanked too: abating for abate, admonition for admonish, Abasement
        // despite its capital.
        assertEquals("The storm was _____ by evening", SessionUtils.hideWordDerivativesFromLine("The storm was abating by evening", "abate"));
        assertEquals("A mild _____ was enough", SessionUtils.hideWordDerivativesFromLine("A mild admonition was enough", "admonish"));
        assertEquals("_____ is no virtue", SessionUtils.hideWordDerivativesFromLine("Abasement is no virtue", "abase"));
        // Surrounding punctuation is kept, and only the word inside it is replaced.
        assertEquals("(he would not _____ himself)", SessionUtils.hideWordDerivativesFromLine("(he would not abase himself)", "abase"));

        // Every example and sentence in the ten raw word lists must come out with a blank.
        int[] lists = {R.raw.evnormal1, R.raw.evnormal2, R.raw.evnormal3, R.raw.evnormal4, R.raw.evnormal5,
                R.raw.evnormal6, R.raw.evnormal7, R.raw.evnormal8, R.raw.evnormal9, R.raw.evnormal10};
        for (int list : lists) {
            for (MyWord word : Utility.readNormalWordlistJson(app, list)) {
                List<String> lines = new ArrayList<>(word.getExamples());
                lines.addAll(word.getSentences());
                for (String line : lines) {
                    String hidden = SessionUtils.hideWordDerivativesFromLine(line, word.getName());
                    assertTrue(hidden, hidden.contains(SessionUtils.BLANK));
                    // For abase, the lowercased result must not contain "abas", which catches
                    // leftover derivatives.
                    assertFalse(hidden, hidden.toLowerCase().contains(word.getName().substring(0, 4)));
                }
            }
        }
    }

    /**
     * Each question is about one session word (its data for the content-option types, its answer
     * otherwise), the other side is that word's own content, and correctOption points at the
     * answer or, when the answer is not among the options, at "None of the above".
     */
    private static void assertAboutTheirWords(List<Question> questions, List<String> words) {
        for (Question q : questions) {
            boolean contentOptions = CONTENT_OPTION_TYPES.contains(q.getType());
            // For a synonyms question, for example, the data is "abase" and the answer is
            // "like-abase".
            String word = contentOptions ? q.getData() : q.getAnswer();
            String content = contentOptions ? q.getAnswer() : q.getData();
            assertTrue(q.toString(), words.contains(word));
            // This holds because session() embeds the name in every content string.
            assertTrue(q.toString(), content.contains(word));
            String[] options = q.getOptions();
            assertEquals(q.toString(), 5, options.length);
            assertEquals(q.toString(), "None of the above", options[4]);
            // Index 4 is correct only when the answer is missing from options 0 to 3.
            if (q.getCorrectOption() == 4) {
                assertFalse(q.toString(), Arrays.asList(options).subList(0, 4).contains(q.getAnswer()));
            } else {
                assertEquals(q.toString(), q.getAnswer(), options[q.getCorrectOption()]);
            }
        }
    }

    /** Words whose every part names the word, so a question can be traced to its word. */
    private static SessionWordData session(List<String> names) {
        ArrayList<SessionWord> words = new ArrayList<>();
        for (String name : names) {
            // Each word gets the meanings "what N means" and "its sense", the synonym "like-N" and
            // the antonym "unlike-N", plus two more lists that also contain N.
            words.add(new SessionWord(name, Arrays.asList("what " + name + " means", "its sense"),
                    Collections.singletonList("like-" + name), Collections.singletonList("unlike-" + name),
                    Collections.singletonList("to " + name + " it"), Collections.singletonList("They " + name + " it.")));
        }
        return new SessionWordData(words);
    }

    /** The session's rows as the practice cursor gives them: the word in column 2. */
    private static MatrixCursor cursor(List<String> names) {
        // Ids start at 1, and the word sits at column index 2.
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "word_id", "word"});
        for (int i = 0; i < names.size(); i++) {
            cursor.addRow(new Object[]{i + 1, i + 1, names.get(i)});
        }
        return cursor;
    }

    private boolean newSessionFlag() {
        // Reads false when the preference has never been written.
        return PreferenceManager.getDefaultSharedPreferences(app).getBoolean("isNewSessionAvailable", false);
    }

    private static List<String> describe(List<Question> questions) {
        List<String> descriptions = new ArrayList<>();
        for (Question q : questions) {
            // Id, data and options together identify a question well enough to compare two lists
            // by content.
            descriptions.add(q.getId() + " " + q.getData() + " " + Arrays.toString(q.getOptions()));
        }
        return descriptions;
    }
}
