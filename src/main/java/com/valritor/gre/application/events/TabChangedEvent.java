/*
 * Empty marker event with no payload, named for a tab change.
 */
package com.valritor.gre.application.events;

public class TabChangedEvent {
    public TabChangedEvent() {
    }
}
