/*
 * Event carrying one MyWord, the bonus word, to any subscribers.
 */
package com.valritor.gre.application.events;

import com.valritor.gre.application.util.MyWord;

public class FetchBonusWordEvent {
    public MyWord bonusWord;

    public FetchBonusWordEvent(MyWord bonusWord) {
        this.bonusWord = bonusWord;
    }
}
