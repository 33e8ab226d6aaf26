/*
 * Empty marker posted sticky by WordDataTask when fetching the user content fails.
 */
package com.valritor.gre.application.events;

public class DownloadContentFailedEvent {

    public DownloadContentFailedEvent() {
    }

}
