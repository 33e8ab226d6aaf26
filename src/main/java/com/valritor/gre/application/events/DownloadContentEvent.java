/*
 * Carries the three word lists fetched for the user; WordDataTask posts it sticky with lists that
 * are never null.
 */
package com.valritor.gre.application.events;

import java.util.List;

public class DownloadContentEvent {
    public List<String> userFavorites;
    public List<String> userBonusWords;
    public List<String> userMasteredWords;

    public DownloadContentEvent(List<String> userFavorites, List<String> userBonusWords, List<String> userMasteredWords) {
        this.userFavorites = userFavorites;
        this.userBonusWords = userBonusWords;
        this.userMasteredWords = userMasteredWords;
    }
}
