/*
 * Event carrying three status flags, one each for favorites, bonus words and updates.
 */
package com.valritor.gre.application.events;

public class SyncDataEvent {
    /**
     * These fields are package-private, so only classes in the events package can read them.
     */
    boolean favoritesSyncStatus;
    boolean bonusWordsSyncStatus;
    boolean updatesSyncStatus;

    public SyncDataEvent(boolean favoritesSyncStatus, boolean bonusWordsSyncStatus, boolean updatesSyncStatus) {
        this.favoritesSyncStatus = favoritesSyncStatus;
        this.bonusWordsSyncStatus = bonusWordsSyncStatus;
        this.updatesSyncStatus = updatesSyncStatus;
    }
}
