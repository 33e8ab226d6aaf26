/*
 * Event carrying a search query string to any subscribers.
 */
package com.valritor.gre.application.events;

public class SearchWordEvent {
    public String searchQuery;

    public SearchWordEvent(String searchQuery) {
        this.searchQuery = searchQuery;
    }
}
