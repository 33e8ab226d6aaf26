/*
 * Event carrying one flag telling subscribers whether a sync succeeded.
 */
package com.valritor.gre.application.events;

public class SyncDataCompleteEvent {
    public boolean isSyncSuccessful;

    public SyncDataCompleteEvent(boolean isSyncSuccessful) {
        this.isSyncSuccessful = isSyncSuccessful;
    }
}
