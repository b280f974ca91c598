package com.obtavel.android.util;

import android.text.TextUtils;
import android.widget.TextView;

import com.obtavel.android.parser.SearchUtils;
import com.obtavel.android.search.model.SearchKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Boyer–Moore search algorithm
 */
public class SearchHighlighter {

    private int lookupOr(String key, Map<String, Integer> table, int defaultValue) {
        Integer v = table.get(key);
        return v != null ? v : defaultValue;
    }

    public static SearchHighlighter create() {
        return new SearchHighlighter();
    }

    /**
     * Bad-character shift, meaning the distance from a character's rightmost occurrence to the
     * end, with the last character excluded. For "ABCA": C=1, B=2, A=3.
     */
    private void fillShiftTable(String pattern, int patternLen, Map<String, Integer> table) {
        for (int i = patternLen - 2; i >= 0; i--) {
            if (!table.containsKey(String.valueOf(pattern.charAt(i)))) {
                // Putting the first entry for the character from the end of the string,
                // it ensures the rightmost occurrence is used
                table.put(String.valueOf(pattern.charAt(i)), patternLen - i - 1);
            }
        }
    }

    /**
     * Good-suffix shift for each mismatch position, built from buildSuffixLengths. It must run
     * after that table is filled.
     */
    private void buildGoodSuffix(String pattern, int patternLen, int[] good) {
        // allocate buffer
        int[] suffixes = new int[patternLen];

        buildSuffixLengths(pattern, patternLen, suffixes);

        // initialize the buffer
        for (int i = 0; i < patternLen; i++) {
            good[i] = patternLen;
        }

        // handle the case of a suffix that is also a prefix
        // Cnd is short for candidate - this loop identifies suffixes of pattern that are also prefixes
        // Since we can use such leading suffix anywhere in the text, it's good to fill in the table
        // with their *lengths* (that's Cnd), which applied once the mismatched char is found
        int cnd = 0;
        for (int i = patternLen - 1; i >= 0; i--) {
            if (suffixes[i] == i + 1) {
                for (; cnd < patternLen - 1 - i; cnd++) {
                    if (good[cnd] == patternLen) {
                        good[cnd] = patternLen - 1 - i;
                    }
                }
            }
        }

        // process the rest
        for (int i = 0; i < patternLen - 1; i++) {
            good[patternLen - 1 - suffixes[i]] = patternLen - 1 - i;
        }
    }

    /**
     * suffixes[i] is the length of the longest substring ending at i that is also a suffix of the
     * pattern. "ABAB" gives [0,2,0,4].
     */
    private void buildSuffixLengths(String pattern, int patternLen, int[] suffixes) {
        if (!TextUtils.isEmpty(pattern) && patternLen != 0 && suffixes != null) {
            suffixes[patternLen - 1] = patternLen;
            for (int i = patternLen - 2; i >= 0; i--) {
                int j = i;
                while (j >= 0 && pattern.charAt(j) == pattern.charAt(patternLen - 1 - i + j)) {
                    j--;
                }
                suffixes[i] = i - j;
            }
        }
    }

    /**
     * Text is upper-cased but the pattern is not, so callers pass an upper-case, non-empty
     * pattern; empty would make good[0] fail. Matches are appended to list as SearchKey(pattern,
     * offset into the upper-cased text).
     */
    public ArrayList<SearchKey> search(String pattern, String text, ArrayList<SearchKey> list) {
        final int patternLen = pattern.length();
        final int textLen = text.length();
        final String textUC = text.toUpperCase();

        /*
         * Allocate the tables.
         */
        final Map<String, Integer> table = new HashMap<String, Integer>();
        final int[] good = new int[patternLen];

        // Initialize the table
        fillShiftTable(pattern, patternLen, table);
        buildGoodSuffix(pattern, patternLen, good);

        // Search
        // The main point to note is the "skipping" logic at the end of the outer loop
        int so = 0;
        int o;
        while (so <= textLen - patternLen) {
            o = patternLen - 1;
            while (o >= 0 && pattern.charAt(o) == textUC.charAt(o + so)) {
                o--;
            }
            if (o < 0) {
                list.add(new SearchKey(pattern, so));
                // After a full match the window moves by good[0], so overlapping matches may be
                // skipped.
                so += good[0]; // skipping logic - #1
            } else {
                // A character absent from the table gets patternLen, giving a shift of o + 1. With
                // patternLen 4 and a mismatch at o = 3, the window moves 4.
                int shift = lookupOr(String.valueOf(textUC.charAt(o + so)), table, patternLen) - patternLen + 1 + o;
                so += Math.max(good[o], shift); // skipping logic - #2
            }
        }

        return list;
    }

    public void highlightMatches(String searchKey, String text, final TextView textView) {
        if (textView != null) {
            // The plain text is set first, so an empty key or text still shows it unhighlighted.
            textView.setText(text);
        }
        if (TextUtils.isEmpty(searchKey) || TextUtils.isEmpty(text)) {
            return;
        }
        // Splits on single spaces. Empty pieces from repeated spaces are skipped, and all keywords
        // add to one list.
        String[] arrTitle = searchKey.split(" ");
        ArrayList<SearchKey> list = new ArrayList<>();
        if (arrTitle != null) {
            for (int i = 0; i < arrTitle.length; i++) {
                String keyWord = arrTitle[i].toUpperCase().trim();
                if (!TextUtils.isEmpty(keyWord)) {
                    list = search(keyWord, text, list);
                }
            }
        }
        SearchUtils.setHighlightText(list, textView, text);
    }

    /**
     * Same matching as highlightMatches, but returns the matches instead of highlighting them.
     */
    public ArrayList<SearchKey> searchKeys(String searchKey, String text, final TextView textView) {
        ArrayList<SearchKey> list = new ArrayList<>();
        if (textView != null) {
            textView.setText(text);
        }
        if (TextUtils.isEmpty(searchKey) || TextUtils.isEmpty(text)) {
            return list;
        }
        String[] arrTitle = searchKey.split(" ");
        if (arrTitle != null) {
            for (int i = 0; i < arrTitle.length; i++) {
                String keyWord = arrTitle[i].toUpperCase().trim();
                if (!TextUtils.isEmpty(keyWord)) {
                    list = search(keyWord, text, list);
                }
            }
        }
        return list;
    }
}
