package com.obtavel.android.equip.goscore;

/**
 * Number parsing for the review ("go score") fields of the equipment lists, where the server
 * sends ids, scores and the bought flag as text or nullable numbers.
 */
public final class GoScoreUtil {

    private GoScoreUtil() {
    }

    /** A subject id as a number; blank or non-numeric text gives 0. */
    public static int parseInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A review score as a number; blank or non-numeric text gives 0. */
    public static float parseScore(String value) {
        try {
            return value == null ? 0F : Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return 0F;
        }
    }

    /** The bought flag (1 bought, else 0) from the review list's text. */
    public static int boughtValue(String value) {
        return parseInt(value) == 1 ? 1 : 0;
    }

    /** The bought flag (1 bought, else 0) from a product's nullable number. */
    public static int boughtValue(Integer value) {
        return value != null && value == 1 ? 1 : 0;
    }
}
