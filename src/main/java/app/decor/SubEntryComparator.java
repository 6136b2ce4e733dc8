/*
 * Holds one shared comparator that orders named menu entries by ascending order; entries with
 * equal orders compare as ties.
 */
package app.decor;

import java.util.Comparator;

import app.model.MenuEntries;

/**
 * Orders FC menu entries by their display order.
 */
public final class SubEntryComparator {
    public static final Comparator<MenuEntries.NamedMenuEntry> BOTTOM_SUB_ORDER = Comparator.comparingInt(entry -> entry.order);
}
