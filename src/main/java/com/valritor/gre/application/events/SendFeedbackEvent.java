/*
 * Event carrying a boxed Boolean status, which may therefore be null.
 */
package com.valritor.gre.application.events;

public class SendFeedbackEvent {
    public Boolean status;

    public SendFeedbackEvent(Boolean status) {
        this.status = status;
    }
}
