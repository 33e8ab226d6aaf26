/*
 * Lets the user send free-text feedback. The send button checks for non-blank text, disables
 * itself and starts a SendFeedbackTask. The outcome comes back as a SendFeedbackEvent on the main
 * thread, which shows a success or failure toast and enables the button again. Delivery depends on
 * registering with the event bus in onStart and unregistering in onStop.
 */
package com.valritor.gre.application;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.valritor.gre.application.async.SendFeedbackTask;
import com.valritor.gre.application.events.SendFeedbackEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HelpAndFeedbackFragment extends Fragment {
    /**
     * Kept as a field so the event handler can enable it again once a result arrives.
     */
    Button feedbackSendButton;
    public HelpAndFeedbackFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_help_and_feedback, container, false);
        final EditText feedbackEditText = (EditText) rootView.findViewById(R.id.feedback_edittext);
        feedbackSendButton = (Button) rootView.findViewById(R.id.feedback_send_button);
        feedbackSendButton.setEnabled(true);

        feedbackSendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String message = feedbackEditText.getText().toString();
                // Text that is empty or only whitespace shows a prompt and sends nothing.
                if(message == null || message.trim().isEmpty()) {
                    Toast.makeText(rootView.getContext(), "Please enter some text", Toast.LENGTH_SHORT).show();
                }
                else {
                    // The button stays disabled until the result event arrives, so repeated taps
                    // do not start a second task.
                    feedbackSendButton.setEnabled(false);
                    Toast.makeText(rootView.getContext(), "Sending feedback...", Toast.LENGTH_SHORT).show();
                    new SendFeedbackTask(getContext(), message).execute();
                }
            }
        });
        return rootView;
    }

    /**
     * Delivered while this fragment is between onStart and onStop. A result posted while stopped
     * is sticky, so it arrives when the fragment starts again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSendFeedbackEvent(SendFeedbackEvent event) {
        // The sticky event is removed first so the same result is not shown again at the next
        // registration.
        EventBus.getDefault().removeStickyEvent(event);
        boolean status = event.status;
        if(status) {
            Toast.makeText(getContext(), "Thank you for your feedback :-)",Toast.LENGTH_LONG).show();
        }
        else {
            Toast.makeText(getContext(), "Unable to send feedback. Please retry after some time",Toast.LENGTH_LONG).show();
        }
        feedbackSendButton.setEnabled(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
}
