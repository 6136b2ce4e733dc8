/*
 * Joins its parts with +, so a null part shows up as the text "null".
 */
package util;

public final class StringFormatHelper {
    private StringFormatHelper() {
    }

    public static String concat(String text, int value) {
        return text + value;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
