/*
 * Reports whether two int bit sets share any set bit.
 */
package com.obtavel.android.editor.subject;

public class FlagUtils {

    public static boolean hasFlag(int source, int target) {
        return (source & target) != 0;
    }

}
