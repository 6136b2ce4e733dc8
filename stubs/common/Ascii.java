// Stands in for Guava's Ascii.toUpperCase (only a-z change).
package common;

public final class Ascii {
    public static String toUpperCase(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] >= 'a' && chars[i] <= 'z') chars[i] -= 32;
        }
        return new String(chars);
    }
}
