/*
 * Joins lists of strings into one display string, using comma, semicolon or newline separators,
 * optional quotes or prefix, and limits by item count or by total characters. Each joiner builds
 * the text in a StringBuilder, trims it and, for the comma and semicolon forms, cuts one trailing
 * separator, so a null list gives "". The plain joiners write a null element as "null". The
 * count-plus-random and semicolon-by-length forms append a random choice from the leftover values,
 * using distinct offsets from Utility.getFloydRandomSample. The length-limited forms first pick
 * which values fit, then pass that list to the plain comma or semicolon joiner.
 */
package com.valritor.gre.application.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class StringUtils {

    /**
     * Each value gets ", " after it, and trim() drops the final space along with any leading
     * whitespace of the first value, leaving one comma to cut. E.g. ["a","b"] builds "a, b, ",
     * trims to "a, b," and returns "a, b"; an empty list returns "".
     */
    public static String getCommaSeparatedValues(List<String> listValues) {
        String commaSeparatedValues = "";
        if (listValues == null) {
            return commaSeparatedValues;
        }
        StringBuilder vals = new StringBuilder("");
        for (final String value : listValues) {
            vals.append(value + ", ");
        }
        commaSeparatedValues = vals.toString().trim();
        if (!commaSeparatedValues.isEmpty() && commaSeparatedValues.endsWith(",")) {
            commaSeparatedValues = commaSeparatedValues.substring(0, commaSeparatedValues.length()-1);
        }
        return commaSeparatedValues;
    }

    /**
     * Same scheme as the comma form with "; ", so ["a","b"] gives "a; b".
     */
    public static String getSemicolonSeparatedValues(List<String> listValues) {
        String semicolonSeparatedValues = "";
        if (listValues == null) {
            return semicolonSeparatedValues;
        }
        StringBuilder vals = new StringBuilder("");
        for (final String value : listValues) {
            vals.append(value + "; ");
        }
        semicolonSeparatedValues = vals.toString().trim();
        if (!semicolonSeparatedValues.isEmpty() && semicolonSeparatedValues.endsWith(";")) {
            semicolonSeparatedValues = semicolonSeparatedValues.substring(0, semicolonSeparatedValues.length()-1);
        }
        return semicolonSeparatedValues;
    }

    /**
     * No space follows each comma, so trim() leaves the end alone and the last comma is cut
     * directly: ["a","b"] builds "a,b," and returns "a,b".
     */
    public static String getCommaSeparatedValuesNoSpace(List<String> listValues) {
        String commaSeparatedValues = "";
        if (listValues == null) {
            return commaSeparatedValues;
        }
        StringBuilder vals = new StringBuilder("");
        for (final String value : listValues) {
            vals.append(value + ",");
        }
        commaSeparatedValues = vals.toString().trim();
        if (!commaSeparatedValues.isEmpty() && commaSeparatedValues.endsWith(",")) {
            commaSeparatedValues = commaSeparatedValues.substring(0, commaSeparatedValues.length()-1);
        }
        return commaSeparatedValues;
    }

    /**
     * Wraps each value in single quotes: ["a","b"] gives "'a', 'b'".
     */
    public static String getCommaSeparatedValuesWithSingleQuotes(List<String> listValues) {
        String commaSeparatedValues = "";
        if (listValues == null) {
            return commaSeparatedValues;
        }
        StringBuilder vals = new StringBuilder("");
        for (final String value : listValues) {
            vals.append("'" + value + "', ");
        }
        commaSeparatedValues = vals.toString().trim();
        if (!commaSeparatedValues.isEmpty() && commaSeparatedValues.endsWith(",")) {
            commaSeparatedValues = commaSeparatedValues.substring(0, commaSeparatedValues.length()-1);
        }
        return commaSeparatedValues;
    }

    public static String getCommaSeparatedValuesRestrictByCount(List<String> listValues, int count) {
        String commaSeparatedValues = "";
        if (listValues == null) {
            return commaSeparatedValues;
        }
        StringBuilder vals = new StringBuilder("");
        int listSize = 0;
        // Takes the first min(size, count) values; a count of zero or less joins nothing and
        // returns "". With 5 values and count 3, indices 0..2 are joined.
        if (listValues.size() < count) {
            listSize = listValues.size();
        }
        else {
            listSize = count;
        }
        for (int i = 0; i < listSize; i++) {
            String value = listValues.get(i);
            vals.append(value + ", ");
        }
        commaSeparatedValues = vals.toString().trim();
        if (!commaSeparatedValues.isEmpty() && commaSeparatedValues.endsWith(",")) {
            commaSeparatedValues = commaSeparatedValues.substring(0, commaSeparatedValues.length()-1);
        }
        return commaSeparatedValues;
    }

    public static String getCommaSeparatedValuesRestrictByCountPlusRandomValues(List<String> listValues, int count, int randomCount) {
        String commaSeparatedValues = "";
        if (listValues == null) {
            return commaSeparatedValues;
        }
        StringBuilder vals = new StringBuilder("");
        int listSize = 0;
        if (listValues.size() < count) {
            listSize = listValues.size();
        }
        else {
            listSize = count;
        }
        for (int i = 0; i < listSize; i++) {
            String value = listValues.get(i);
            vals.append(value + ", ");
        }
        // Values past the first count form the pool for random picks. E.g. 10 values, count 3,
        // randomCount 2: the first three are joined, the pool holds 7, and two distinct offsets
        // from 0..6 are shifted by count to list indices 3..9.
        int remainingListSize = listValues.size() - count;
        if (remainingListSize > 0) {
            int rndSize = 0;
            // Clamping rndSize to the pool size keeps the request to getFloydRandomSample within
            // 0..n, which that sampler needs.
            if (remainingListSize < randomCount) {
                rndSize = remainingListSize;
            }
            else {
                rndSize = randomCount;
            }
            if (rndSize > 0) {
                Set<Integer> rndSet = Utility.getFloydRandomSample(remainingListSize, rndSize);
                // Random picks come in the set's iteration order, not list order, and never repeat
                // an index.
                for (Integer index : rndSet) {
                    String value = listValues.get(index + count);
                    vals.append(value + ", ");
                }
            }
        }
        commaSeparatedValues = vals.toString().trim();
        if (!commaSeparatedValues.isEmpty() && commaSeparatedValues.endsWith(",")) {
            commaSeparatedValues = commaSeparatedValues.substring(0, commaSeparatedValues.length()-1);
        }
        return commaSeparatedValues;
    }

    /**
     * Keeps leading values while the running sum of their lengths stays strictly below charLength;
     * separators are not counted. E.g. ["abc","de","fgh"] with charLength 6: sums 3 and 5 fit, 8
     * stops the loop, giving "abc, de".
     */
    public static String getCommaSeparatedValuesRestrictByLength(List<String> listValues, int charLength) {
        if (listValues == null || listValues.isEmpty()) {
            return "";
        }
        int runningLength = 0;
        List<String> filterList = new ArrayList<>();
        for (int i = 0; i < listValues.size(); i++) {
            String word = listValues.get(i);
            int wordLength = word.length();
            runningLength += wordLength;
            // A value that brings the sum exactly to charLength is left out, and so is every later
            // value, however short.
            if (runningLength < charLength) {
                filterList.add(word);
            }
            else {
                break;
            }
        }
        // If even the first value is too long it is kept anyway, so a non-empty list never yields
        // "".
        if (filterList.size() == 0) {
            filterList.add(listValues.get(0));
        }
        return getCommaSeparatedValues(filterList);
    }

    /**
     * Applies the same length cut as the comma form, then appends up to randomCount random values
     * from the part that did not fit, and joins all with "; ".
     */
    public static String getSemicolonSeparatedValuesRestrictByLength(List<String> listValues, int charLength, int randomCount) {
        if (listValues == null || listValues.isEmpty()) {
            return "";
        }
        int runningLength = 0;
        int overflowIndex = 0;
        List<String> filterList = new ArrayList<>();
        for (int i = 0; i < listValues.size(); i++) {
            String word = listValues.get(i);
            int wordLength = word.length();
            runningLength += wordLength;
            if (runningLength < charLength) {
                filterList.add(word);
            }
            else {
                // overflowIndex marks the first value that did not fit; it stays 0 when all values
                // fit or when the very first one overflows, and in both cases no random values are
                // added.
                overflowIndex = i;
                break;
            }
        }
        if (filterList.size() == 0) {
            filterList.add(listValues.get(0));
        }
        if (overflowIndex > 0) {
            // The pool runs from overflowIndex to the end, so the value that first overflowed can
            // itself be picked. E.g. lengths 3, 2, 3, 4, 5, charLength 6, randomCount 2: indices 0
            // and 1 are kept, overflowIndex is 2, the pool holds 3, and two of indices 2..4 are
            // added.
            int remainingListSize = listValues.size() - overflowIndex;
            if (remainingListSize > 0) {
                int rndSize = 0;
                if (remainingListSize < randomCount) {
                    rndSize = remainingListSize;
                }
                else {
                    rndSize = randomCount;
                }
                if (rndSize > 0) {
                    Set<Integer> rndSet = Utility.getFloydRandomSample(remainingListSize, rndSize);
                    for (Integer index : rndSet) {
                        String value = listValues.get(index + overflowIndex);
                        filterList.add(value);
                    }
                }
            }
        }
        return getSemicolonSeparatedValues(filterList);
    }

    /**
     * Puts "\n" after each value and trims, so no newline trails; trim() also strips leading
     * whitespace of the first value and trailing whitespace of the last, and empty values at
     * either end vanish.
     */
    public static String getNewlineSeparatedValues(List<String> listValues) {
        String newlineSeparatedValues = "";
        if (listValues == null) {
            return newlineSeparatedValues;
        }
        StringBuilder vals = new StringBuilder("");
        for (final String value : listValues) {
            vals.append(value + "\n");
        }
        newlineSeparatedValues = vals.toString().trim();
        return newlineSeparatedValues;
    }

    /**
     * The prefix goes before every value, but trim() removes leading whitespace of the prefix on
     * the first line only: prefix " - " with ["a","b"] gives "- a\n - b".
     */
    public static String getNewlineSeparatedValuesWithPrefix(List<String> listValues, String prefix) {
        String newlineSeparatedValues = "";
        if (listValues == null) {
            return newlineSeparatedValues;
        }
        StringBuilder vals = new StringBuilder("");
        for (final String value : listValues) {
            vals.append(prefix + value + "\n");
        }
        newlineSeparatedValues = vals.toString().trim();
        return newlineSeparatedValues;
    }

    /**
     * Joins the first min(size, count) values with newlines; a count of zero or less returns "".
     */
    public static String getNewlineSeparatedValuesRestrictByCount(List<String> listValues, int count) {
        String newlineSeparatedValues = "";
        if (listValues == null) {
            return newlineSeparatedValues;
        }
        StringBuilder vals = new StringBuilder("");
        int listSize = 0;
        if (listValues.size() < count) {
            listSize = listValues.size();
        }
        else {
            listSize = count;
        }
        for (int i = 0; i < listSize; i++) {
            String value = listValues.get(i);
            vals.append(value + "\n");
        }
        newlineSeparatedValues = vals.toString().trim();
        return newlineSeparatedValues;
    }

    /**
     * Combines the count limit above with the prefix handling of
     * getNewlineSeparatedValuesWithPrefix, including its first-line trim.
     */
    public static String getNewlineSeparatedValuesWithPrefixRestrictByCount(List<String> listValues, String prefix, int count) {
        String newlineSeparatedValues = "";
        if (listValues == null) {
            return newlineSeparatedValues;
        }
        StringBuilder vals = new StringBuilder("");
        int listSize = 0;
        if (listValues.size() < count) {
            listSize = listValues.size();
        }
        else {
            listSize = count;
        }
        for (int i = 0; i < listSize; i++) {
            String value = listValues.get(i);
            vals.append(prefix + value + "\n");
        }
        newlineSeparatedValues = vals.toString().trim();
        return newlineSeparatedValues;
    }

    /**
     * Picks one value uniformly with a new Random per call and trims it. A null list gives "",
     * while an empty list makes nextInt(0) throw IllegalArgumentException, so callers must pass at
     * least one value.
     */
    public static String getRandomEntryFromList(List<String> listValues) {
        String entry = "";
        if (listValues == null) {
            return entry;
        }
        Random rand = new Random();
        int randomIndex = rand.nextInt(listValues.size());
        entry = listValues.get(randomIndex).trim();
        return entry;
    }
}
