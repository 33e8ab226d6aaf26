/*
 * Event carrying an int position for the flashcard search.
 */
package com.valritor.gre.application.events;

public class FlashcardSearchPositionChangedEvent {
    public int position;

    public FlashcardSearchPositionChangedEvent(int position) {
        this.position = position;
    }
}
