/*
 * Enum constants in declaration order: INVISIBLE has ordinal 0 and VISIBLE_FIRST_ANIME has ordinal
 * 1.
 */
package fb;

/**
 * How a list's rows are shown: hidden, or the first time with the entrance animation.
 */
public enum ViewStatus {
    INVISIBLE,
    VISIBLE_FIRST_ANIME
}
