package com.velrodor.sportpie.utils;

public class NumberUtil {

    /**
     * Whether a typed amount parses as a number, so an empty field or a lone "." counts as no
     * amount instead of failing in Double.valueOf.
     */
    public static boolean isNumber(String text) {
        try {
            Double.valueOf(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
