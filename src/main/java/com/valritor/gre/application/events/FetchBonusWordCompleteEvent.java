/*
 * Empty marker event with no payload, signalling that a bonus word fetch finished.
 */
package com.valritor.gre.application.events;

public class FetchBonusWordCompleteEvent {

    public FetchBonusWordCompleteEvent() {
    }
}
