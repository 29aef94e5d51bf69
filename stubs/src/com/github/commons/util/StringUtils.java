/*
 * Stand-in for com.github.commons (not served): number text helpers.
 */
package com.github.commons.util;

import androidx.annotation.NonNull;

public final class StringUtils {
    private StringUtils() {
    }

    /**
     * Drops the trailing zeros of a decimal number's fraction, and the dot when nothing is left of
     * it: "12.50" gives "12.5", "12.00" gives "12"; text without a dot stays as it is.
     */
    @NonNull
    public static String subZeroAndDot(@NonNull String number) {
        if (number.indexOf('.') < 0) {
            return number;
        }
        return number.replaceAll("0+$", "").replaceAll("\\.$", "");
    }
}
