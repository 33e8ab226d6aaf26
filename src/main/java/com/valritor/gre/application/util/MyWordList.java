/*
 * Holds a list of MyWord items that callers read back through getItems.
 */
package com.valritor.gre.application.util;

import java.util.List;

public class MyWordList {
    List<MyWord> items;

    public List<MyWord> getItems() {
        return items;
    }
}
