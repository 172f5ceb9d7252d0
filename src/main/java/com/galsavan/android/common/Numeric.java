/*
 * Parses decimal text to an int, falling back to a default instead of throwing.
 */
package com.galsavan.android.common;

public class Numeric {

    /**
     * The number that value spells, or dft when it spells none.
     */
    public static int convertToNumber(String value, int dft) {
        try {
            // Null, "", "12a" and "3000000000" (past int range) all throw NumberFormatException
            // and so give dft.
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return dft;
        }
    }
}
