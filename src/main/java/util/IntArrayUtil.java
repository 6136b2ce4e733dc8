/*
 * Codes run from 1 to n while stored values run from 0 to n-1, so values(3) gives {1, 2, 3} and
 * getValue(3) gives 2. A count of 0 gives an empty array, and a negative count throws.
 */
package util;

/**
 * Helpers for int-coded enums whose values run from 1 to n.
 */
public final class IntArrayUtil {
    private IntArrayUtil() {
    }

    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /** The stored 0-based value of a code. */
    public static int getValue(int code) {
        return code - 1;
    }

    public static boolean matches(int code, int other) {
        return code == other;
    }
}
