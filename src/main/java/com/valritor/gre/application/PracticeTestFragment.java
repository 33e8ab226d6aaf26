/*
 * Runs a multiple-choice test over the practice session's words, stepping through a list of
 * Question objects by index. loadTest builds or resumes that list when the view is created and on
 * each sticky TabChangedEvent while started. It either shows a message or calls showQuestion,
 * which fills the views for the current index. checkAnswer scores the choice, re-queues a wrong
 * question, advances the index and saves progress. The Check and Next buttons take turns being
 * enabled, so each question is scored once before the next is shown.
 */
package com.valritor.gre.application;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.valritor.gre.application.events.TabChangedEvent;
import com.valritor.gre.application.helper.DBHelper;
import com.valritor.gre.application.util.Question;
import com.valritor.gre.application.util.SessionUtils;
import com.valritor.gre.application.util.SessionWordData;
import com.valritor.gre.application.util.ToastMessage;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Asks the questions of the current practice session one at a time. A wrong answer puts the
 * question again at the end of the list. The position and the score are kept in shared
 * preferences and start over when the session changes.
 */
public class PracticeTestFragment extends Fragment {

    /**
     * Sessions with fewer words than this get a message instead of questions.
     */
    private static final int MINIMUM_SESSION_SIZE = 5;

    private TextView messageTextView;
    private TextView scoreTextView;
    private View questionContainer;
    private TextView headerTextView;
    private TextView dataTextView;
    private RadioGroup optionsRadioGroup;
    private TextView resultTextView;
    private Button checkButton;
    private Button nextButton;

    /**
     * Set to null when the session is too small. The question container is hidden then, so Check
     * and Next cannot reach this list.
     */
    private ArrayList<Question> questions;
    /**
     * Index of the question shown, or of the next one once the shown one is checked.
     */
    private int position;
    private int numCorrect;
    private int numIncorrect;

    public PracticeTestFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_practice_test, container, false);
        messageTextView = (TextView) rootView.findViewById(R.id.practice_test_message_textview);
        scoreTextView = (TextView) rootView.findViewById(R.id.practice_test_score_textview);
        questionContainer = rootView.findViewById(R.id.practice_test_question_container);
        headerTextView = (TextView) rootView.findViewById(R.id.practice_test_header_textview);
        dataTextView = (TextView) rootView.findViewById(R.id.practice_test_data_textview);
        optionsRadioGroup = (RadioGroup) rootView.findViewById(R.id.practice_test_options_radiogroup);
        resultTextView = (TextView) rootView.findViewById(R.id.practice_test_result_textview);
        checkButton = (Button) rootView.findViewById(R.id.practice_test_check_button);
        nextButton = (Button) rootView.findViewById(R.id.practice_test_next_button);

        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkAnswer();
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showQuestion();
            }
        });
        // The sticky TabChangedEvent may not have been posted yet, so the test loads here too.
        loadTest();
        return rootView;
    }

    /**
     * Sticky, so a session started while this tab was stopped shows when it starts again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onTabChangedEvent(TabChangedEvent event) {
        loadTest();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering a sticky subscriber delivers the latest TabChangedEvent at once, so loadTest
        // can run again right after onCreateView's own call.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Unregistered before super, so no event arrives while stopped. The sticky event stays
        // posted and is delivered on the next register.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    //----------------------------------------------------------------------------------------------
    private void loadTest() {
        Cursor cursor = DBHelper.getInstance().getPracticeSessionWordsCursor(getContext());
        // The cursor may be null here; the size check below closes it only when present.
        SessionWordData sessionWordData = DBHelper.getInstance().getSessionWordDataFromCursor(cursor);
        if (sessionWordData.size() < MINIMUM_SESSION_SIZE) {
            if (cursor != null) cursor.close();
            questions = null;
            showMessage("Start a session of at least " + MINIMUM_SESSION_SIZE + " words in the Session tab");
            scoreTextView.setVisibility(View.GONE);
            return;
        }
        // The cursor is handed to getQuestionsList before it is closed on the next line.
        questions = SessionUtils.getQuestionsList(sessionWordData, getContext(), cursor);
        cursor.close();
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getContext());
        // getQuestionsList sets this flag when it made a new list, so the test starts over.
        if (sharedPref.getBoolean(Constants.SHARED_PREF_IS_NEW_SESSION_AVAILABLE_EXTRA, false)) {
            // Zeros are saved at once, so a later load without the new-session flag resumes from
            // the start and not from old progress.
            position = numCorrect = numIncorrect = 0;
            saveProgress();
        } else {
            position = sharedPref.getInt(Constants.SHARED_PREF_QUESTION_POSITION_EXTRA, 0);
            numCorrect = sharedPref.getInt(Constants.SHARED_PREF_QUESTION_SESSION_NUM_CORRECT_EXTRA, 0);
            numIncorrect = sharedPref.getInt(Constants.SHARED_PREF_QUESTION_SESSION_NUM_INCORRECT_EXTRA, 0);
        }
        showQuestion();
    }

    private void showQuestion() {
        showScore();
        // Wrong answers lengthen the list. With 5 questions and one wrong answer the list grows to
        // 6, and the test ends when position reaches 6. A saved position at or past the end also
        // lands here.
        if (position >= questions.size()) {
            showMessage("Test complete");
            return;
        }
        showMessage(null);
        Question question = questions.get(position);
        headerTextView.setText(question.getHeader());
        String data = question.getData();
        // For these two question types, the data line and the answer go through
        // hideWordDerivativesFromLine before display.
        if (question.getType() == Question.Type.EXAMPLES_TYPE2 || question.getType() == Question.Type.SENTENCES_TYPE2) {
            data = SessionUtils.hideWordDerivativesFromLine(data, question.getAnswer());
        }
        dataTextView.setText(data);
        // Clears the previous question's choice. checkAnswer relies on -1 to detect that nothing
        // was picked.
        optionsRadioGroup.clearCheck();
        // Needs at least as many options as radio children, or the array index goes out of bounds.
        for (int i = 0; i < optionsRadioGroup.getChildCount(); i++) {
            ((RadioButton) optionsRadioGroup.getChildAt(i)).setText(question.getOptions()[i]);
        }
        resultTextView.setText("");
        // Only Check is usable until the shown question is answered.
        checkButton.setEnabled(true);
        nextButton.setEnabled(false);
    }

    private void checkAnswer() {
        int checkedId = optionsRadioGroup.getCheckedRadioButtonId();
        // RadioGroup reports -1 when no button is checked.
        if (checkedId == -1) {
            Toast.makeText(getContext(), "Please choose an option", Toast.LENGTH_SHORT).show();
            return;
        }
        Question question = questions.get(position);
        // Compares the child index of the checked button with the correct option index, so the
        // radio buttons' order in the group must match the options array.
        if (optionsRadioGroup.indexOfChild(optionsRadioGroup.findViewById(checkedId)) == question.getCorrectOption()) {
            numCorrect++;
            resultTextView.setText("Correct!");
        } else {
            numIncorrect++;
            resultTextView.setText("Wrong. Answer: " + question.getOptions()[question.getCorrectOption()]);
            // The same Question is appended and the lengthened list is passed to saveQuestionList,
            // so the retry comes after every question already queued.
            questions.add(question);
            SessionUtils.saveQuestionList(questions, getContext());
            Toast.makeText(getContext(), ToastMessage.WILL_SEE_AGAIN, Toast.LENGTH_SHORT).show();
        }
        // Advances on both outcomes, so Next shows the following entry.
        position++;
        // Saved after every check, so leaving and returning resumes at the next question with the
        // same counts.
        saveProgress();
        showScore();
        // Disabling Check stops the same question from being scored twice.
        checkButton.setEnabled(false);
        nextButton.setEnabled(true);
    }

    /**
     * Shows the message in place of the question, or the question when message is null.
     */
    private void showMessage(String message) {
        messageTextView.setText(message);
        // The message and the question container are never shown together.
        messageTextView.setVisibility(message == null ? View.GONE : View.VISIBLE);
        questionContainer.setVisibility(message == null ? View.VISIBLE : View.GONE);
    }

    private void showScore() {
        scoreTextView.setText("Correct: " + numCorrect + "  Wrong: " + numIncorrect);
        scoreTextView.setVisibility(View.VISIBLE);
    }

    private void saveProgress() {
        // commit writes synchronously, unlike apply, so the saved values are in place before this
        // returns.
        PreferenceManager.getDefaultSharedPreferences(getContext()).edit()
                .putInt(Constants.SHARED_PREF_QUESTION_POSITION_EXTRA, position)
                .putInt(Constants.SHARED_PREF_QUESTION_SESSION_NUM_CORRECT_EXTRA, numCorrect)
                .putInt(Constants.SHARED_PREF_QUESTION_SESSION_NUM_INCORRECT_EXTRA, numIncorrect)
                .commit();
    }
}
