/*
 * Event carrying a submitted search query string to subscribers.
 */
package com.valritor.gre.application.events;

public class SearchWordSubmitEvent {
    public String searchQuery;

    public SearchWordSubmitEvent(String searchQuery) {
        this.searchQuery = searchQuery;
    }
}
