// Stand-in for com.turingtechnologies.materialscrollbar.INameableAdapter from the
// MaterialScrollBar library, which is not served on Maven Central.
package com.turingtechnologies.materialscrollbar;

/**
 * An adapter that names each row by a letter, which AlphabetIndicator shows while the list
 * scrolls.
 */
public interface INameableAdapter {

    Character getCharacterForElement(int element);
}
