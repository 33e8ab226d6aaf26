/*
 * Exercises the Practice screen: starting a session of a chosen size from a start word, the words
 * it lists and its flashcard position, and the Test tab. The tests read the questions the app
 * saved for the session through SessionUtils and compare each one with what the Test tab shows.
 * They answer by selecting a radio option and pressing Check, then follow the result text, the
 * score and the re-asking of a missed question. startSession resets the toast shadow first, so its
 * wait ends only on the toast from that start.
 */
package com.valritor.gre.application;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valritor.gre.application.util.Question;
import com.valritor.gre.application.util.SessionUtils;
import com.valritor.gre.application.util.ToastMessage;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Practice: a session of N words from a start word, its List and Flashcards, and the Test
 * tab's questions, checked answers and a wrong one asked again.
 */
public class PracticeJobTest extends AppTestCase {

    /**
     * A six-word session from abase must list exactly these words in this order, and a four-word
     * session the first four of them.
     */
    private static final List<String> SIX_FROM_ABASE =
            Arrays.asList("abase", "abate", "aberrant", "abscond", "acumen", "admonish");

    @Test
    public void sessionWordsAreListedAndTooSmallASessionHasNoTest() throws Exception {
        final PracticeActivity practice = openPractice();
        final RecyclerView list = (RecyclerView) practice.findViewById(R.id.recyclerview);
        // Before any session the list is empty and its empty view is shown.
        waitFor(() -> list.getAdapter().getItemCount() == 0
                && practice.findViewById(R.id.recyclerview_list_empty).getVisibility() == View.VISIBLE);

        startSession(practice, "6", "abase");
        assertEquals(SIX_FROM_ABASE, listedWords(practice));
        // The flashcard tab starts on card one of the six.
        waitFor(() -> "1/6".equals(text(practice, R.id.flashcard_navigation_position_textview)));

        // Four words is below the minimum of five that the message names, so the Test tab shows
        // the message and hides its question container.
        startSession(practice, "4", "abase");
        assertEquals(SIX_FROM_ABASE.subList(0, 4), listedWords(practice));
        assertEquals(View.VISIBLE, practice.findViewById(R.id.practice_test_message_textview).getVisibility());
        assertTrue(text(practice, R.id.practice_test_message_textview).contains("at least 5 words"));
        assertEquals(View.GONE, practice.findViewById(R.id.practice_test_question_container).getVisibility());
    }

    @Test
    public void testAsksAboutTheSessionAndAsksAWrongAnswerAgainAtTheEnd() throws Exception {
        PracticeActivity practice = openPractice();
        startSession(practice, "6", "abase");
        final List<Question> stored = storedQuestions();
        // There are at least as many questions as session words. Each one must be about a session
        // word, either as its answer or as its data.
        assertTrue(stored.size() >= SIX_FROM_ABASE.size());
        for (Question question : stored) {
            assertTrue(question.toString(), SIX_FROM_ABASE.contains(question.getAnswer())
                    || SIX_FROM_ABASE.contains(question.getData()));
        }
        assertShows(practice, stored.get(0));

        answer(practice, stored.get(0).getCorrectOption());
        assertEquals("Correct!", text(practice, R.id.practice_test_result_textview));
        assertEquals("Correct: 1  Wrong: 0", text(practice, R.id.practice_test_score_textview));

        practice.findViewById(R.id.practice_test_next_button).performClick();
        Question missed = stored.get(1);
        assertShows(practice, missed);
        // (correct + 1) % 5 picks another of the five options and wraps at the end. A correct
        // option of 4 gives option 0.
        answer(practice, (missed.getCorrectOption() + 1) % 5);
        assertEquals("Wrong. Answer: " + missed.getOptions()[missed.getCorrectOption()],
                text(practice, R.id.practice_test_result_textview));
        assertEquals("Correct: 1  Wrong: 1", text(practice, R.id.practice_test_score_textview));
        assertEquals(ToastMessage.WILL_SEE_AGAIN, ShadowToast.getTextOfLatestToast());

        // The rest answered right: the missed question comes last, then the test is complete.
        for (int i = 2; i < stored.size(); i++) {
            practice.findViewById(R.id.practice_test_next_button).performClick();
            assertShows(practice, stored.get(i));
            answer(practice, stored.get(i).getCorrectOption());
        }
        practice.findViewById(R.id.practice_test_next_button).performClick();
        assertShows(practice, missed);
        answer(practice, missed.getCorrectOption());
        // Correct count traced: 1 for the first question, stored.size() - 2 for the rest after the
        // miss, and 1 for the retry. That totals stored.size(), with the single miss still counted
        // as wrong.
        assertEquals("Correct: " + stored.size() + "  Wrong: 1", text(practice, R.id.practice_test_score_textview));
        practice.findViewById(R.id.practice_test_next_button).performClick();
        assertEquals("Test complete", text(practice, R.id.practice_test_message_textview));
    }

    /** Signs in, then opens Practice from Home as its drawer item does. */
    private PracticeActivity openPractice() throws Exception {
        HomeActivity home = signInToHome();
        // Practice is started directly with an intent from Home instead of through the drawer.
        home.startActivity(new Intent(home, PracticeActivity.class));
        return next(home, PracticeActivity.class);
    }

    /** Fills in the Session tab, presses Start and waits for the session to be saved. */
    private void startSession(final PracticeActivity practice, String size, String startWord) throws Exception {
        ShadowToast.reset();
        ((EditText) practice.findViewById(R.id.practice_session_size_edittext)).setText(size);
        ((EditText) practice.findViewById(R.id.practice_session_start_word_edittext)).setText(startWord);
        practice.findViewById(R.id.practice_session_start_button).performClick();
        // The toast was reset above, so this wait ends only on the toast from this start. Its text
        // must name the requested size.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Session ready: " + size + " words", ShadowToast.getTextOfLatestToast());
        final RecyclerView list = (RecyclerView) practice.findViewById(R.id.recyclerview);
        final int count = Integer.parseInt(size);
        // The list is then waited on until it holds as many rows as the requested size, parsed
        // from the same text.
        waitFor(() -> list.getAdapter().getItemCount() == count);
    }

    private List<Question> storedQuestions() {
        // The questions as saved in shared preferences when the session started.
        return SessionUtils.getSessionQuestionsFromSharedPreferences(app).getQuestions();
    }

    private static void assertShows(PracticeActivity practice, Question question) {
        assertEquals(View.VISIBLE, practice.findViewById(R.id.practice_test_question_container).getVisibility());
        assertEquals(question.getHeader(), text(practice, R.id.practice_test_header_textview));
        String data = text(practice, R.id.practice_test_data_textview);
        // The two fill-in-the-blank types show their data with a blank in place of a word, so only
        // the blank marker is checked for them.
        if (question.getType() == Question.Type.EXAMPLES_TYPE2 || question.getType() == Question.Type.SENTENCES_TYPE2) {
            assertTrue(data, data.contains(SessionUtils.BLANK));
        } else {
            assertEquals(question.getData(), data);
        }
        RadioGroup options = (RadioGroup) practice.findViewById(R.id.practice_test_options_radiogroup);
        // The radio group's first five children must show the question's five options in order.
        for (int i = 0; i < 5; i++) {
            assertEquals(question.getOptions()[i], ((TextView) options.getChildAt(i)).getText().toString());
        }
    }

    private static void answer(PracticeActivity practice, int option) {
        ((RadioGroup) practice.findViewById(R.id.practice_test_options_radiogroup)).getChildAt(option).performClick();
        practice.findViewById(R.id.practice_test_check_button).performClick();
    }
}
